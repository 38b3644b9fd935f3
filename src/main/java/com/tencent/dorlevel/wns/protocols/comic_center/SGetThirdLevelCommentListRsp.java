/*
 * Holds a reply listing third-level comments and converts it to and from JCE tags 0 through 4. It
 * mirrors the second-level reply but has no nested comment object, so the list moves up to tag 2
 * and totalNum and isEnd move to tags 3 and 4. A static one-element list, shared across instances,
 * tells the input stream how to decode each list entry.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetThirdLevelCommentListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static and shared; its only element, added in the static block, is the decoding template for
     * tag 2.
     */
    static ArrayList<STCommentInfo> cache_list = new ArrayList<>();
    public int ret;
    public String errmsg;
    public ArrayList<STCommentInfo> list;
    public int totalNum;
    public int isEnd;

    /**
     * list starts as null, so a default instance writes no tag 2 at all rather than an empty list.
     */
    public SGetThirdLevelCommentListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
    }

    public SGetThirdLevelCommentListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
    }

    public SGetThirdLevelCommentListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetThirdLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetThirdLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list, int totalNum) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.totalNum = totalNum;
    }

    public SGetThirdLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list, int totalNum, int isEnd) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.totalNum = totalNum;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }

        // A null list is omitted, while an empty non-null list is still written under tag 2.
        if (this.list != null) {
            _os.write(this.list, 2);
        }

        _os.write(this.totalNum, 3);
        _os.write(this.isEnd, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read falls back to the field's current value when its tag is absent, since
        // required is false.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // Tag 2 is decoded against cache_list and then cast to ArrayList without a type check.
        this.list = (ArrayList)_is.read((Object)cache_list, 2, false);
        this.totalNum = _is.read(this.totalNum, 3, false);
        this.isEnd = _is.read(this.isEnd, 4, false);
    }

    static {
        cache_list.add(new STCommentInfo());
    }
}
