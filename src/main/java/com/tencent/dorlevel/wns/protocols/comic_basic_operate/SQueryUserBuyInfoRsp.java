/*
 * Carries a status code and message, a list of SComicBuyInfo entries, two integer lists and
 * further string and integer values, and converts them to and from the JCE tagged format under
 * tags 0 to 7. writeTo always emits the three int tags and emits strings and lists only when
 * non-null. readFrom decodes the same tags, all optional, and relies on three static template
 * lists. The static block fills these templates once at class load, so they are ready before any
 * decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryUserBuyInfoRsp extends JceStruct  {
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    public ArrayList<SComicBuyInfo> userBuyList;
    public int userType;
    /**
     * batchNum and batchDiscount are separate integer lists on tags 4 and 5; nothing in this class
     * ties their lengths or positions together.
     */
    public ArrayList<Integer> batchNum;
    public ArrayList<Integer> batchDiscount;
    public String payWording;
    public int payActType;
    /**
     * Each template list is shared by all instances and passed only to the decoder, which uses its
     * first element to pick the element type of the matching tag.
     */
    static ArrayList<SComicBuyInfo> cache_userBuyList = new ArrayList();
    static ArrayList<Integer> cache_batchNum;
    static ArrayList<Integer> cache_batchDiscount;

    /**
     * Strings start as "" and lists as null, so writeTo writes both string tags but skips tags 2,
     * 4 and 5 until those lists are set.
     */
    public SQueryUserBuyInfoRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
    }

    /**
     * Each constructor resets every field, then assigns a prefix of the fields in tag order. For
     * example, new SQueryUserBuyInfoRsp(1, "x") sets ret and errmsg but leaves userBuyList null,
     * userType 0 and payWording "".
     */
    public SQueryUserBuyInfoRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg, ArrayList<SComicBuyInfo> userBuyList) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.userBuyList = userBuyList;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg, ArrayList<SComicBuyInfo> userBuyList, int userType) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.userBuyList = userBuyList;
        this.userType = userType;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg, ArrayList<SComicBuyInfo> userBuyList, int userType, ArrayList<Integer> batchNum) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.batchNum = batchNum;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg, ArrayList<SComicBuyInfo> userBuyList, int userType, ArrayList<Integer> batchNum, ArrayList<Integer> batchDiscount) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.batchNum = batchNum;
        this.batchDiscount = batchDiscount;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg, ArrayList<SComicBuyInfo> userBuyList, int userType, ArrayList<Integer> batchNum, ArrayList<Integer> batchDiscount, String payWording) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.batchNum = batchNum;
        this.batchDiscount = batchDiscount;
        this.payWording = payWording;
    }

    public SQueryUserBuyInfoRsp(int ret, String errmsg, ArrayList<SComicBuyInfo> userBuyList, int userType, ArrayList<Integer> batchNum, ArrayList<Integer> batchDiscount, String payWording, int payActType) {
        this.ret = 0;
        this.errmsg = "";
        this.userBuyList = null;
        this.userType = 0;
        this.batchNum = null;
        this.batchDiscount = null;
        this.payWording = "";
        this.payActType = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.batchNum = batchNum;
        this.batchDiscount = batchDiscount;
        this.payWording = payWording;
        this.payActType = payActType;
    }

    /**
     * ret, userType and payActType are written every time, even when 0. Null strings and lists are
     * skipped, so the receiver sees those tags as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }

        if (this.userBuyList != null) {
            _os.write(this.userBuyList, 2);
        }

        _os.write(this.userType, 3);
        if (this.batchNum != null) {
            _os.write(this.batchNum, 4);
        }

        if (this.batchDiscount != null) {
            _os.write(this.batchDiscount, 5);
        }

        if (this.payWording != null) {
            _os.write(this.payWording, 6);
        }

        _os.write(this.payActType, 7);
    }

    /**
     * Every tag is optional. Absent int tags keep the current field values, so decoding into a
     * reused object can leave numbers from an earlier message. Absent string and list tags come
     * back null.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.userBuyList = (ArrayList)_is.read(cache_userBuyList, 2, false);
        this.userType = _is.read(this.userType, 3, false);
        // The Integer held by cache_batchNum makes the decoder build Integer elements for tag 4;
        // cache_batchDiscount plays the same role for tag 5.
        this.batchNum = (ArrayList)_is.read(cache_batchNum, 4, false);
        this.batchDiscount = (ArrayList)_is.read(cache_batchDiscount, 5, false);
        this.payWording = _is.readString(6, false);
        this.payActType = _is.read(this.payActType, 7, false);
    }

    static {
        // The two integer templates are created here rather than where they are declared, so they
        // are null until this block runs. Class initialization finishes it before any readFrom
        // call can use them.
        SComicBuyInfo buyInfoTemplate = new SComicBuyInfo();
        cache_userBuyList.add(buyInfoTemplate);
        cache_batchNum = new ArrayList();
        Integer element = 0;
        cache_batchNum.add(element);
        cache_batchDiscount = new ArrayList();
        element = 0;
        cache_batchDiscount.add(element);
    }
}
