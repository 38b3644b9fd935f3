/*
 * Describes one section price option as a JCE struct with twelve fields: eight ints, a text
 * string, two string lists and a list of ComicDiscountType entries. writeTo emits them as tags 0
 * to 11, and readFrom reads the same tags back. The tags follow the longest constructor's
 * parameter order rather than the order in which the fields are declared. Three static sample
 * lists, each completed by the static block, tell readFrom which element types to expect under
 * tags 8, 9 and 11.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSectionPriceInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Declared null here and assigned in the static block, which runs after these initialisers, so
     * by the time any instance exists all three templates hold exactly one sample element.
     */
    static ArrayList<ComicDiscountType> comicDiscoutsDefault = null;
    static ArrayList<String> payIdsDefault = null;
    /**
     * Created at declaration, unlike the other two templates; the static block only adds its
     * sample element.
     */
    static ArrayList<String> sectionNameDefault = new ArrayList<>();
    /**
     * List fields default to null rather than empty, so unless a caller sets them, tags 8, 9 and
     * 11 are left out of the output.
     */
    public ArrayList<ComicDiscountType> comicDiscouts = null;
    public int defaultRecommendFlag = 0;
    public int disCoin = 0;
    public int disNum = 0;
    public int disPrice = 0;
    public int ids = 0;
    public ArrayList<String> payIds = null;
    public int payCoupon = 0;
    public ArrayList<String> sectionName = null;
    public int orgPrice = 0;
    public String text = "";
    public int subCount = 0;

    static {
        // The single element in each template carries no data; it only shows the stream the
        // element type: an empty string for the two string lists and a blank ComicDiscountType for
        // tag 11.
        sectionNameDefault.add("");
        payIdsDefault = new ArrayList<>();
        payIdsDefault.add("");
        comicDiscoutsDefault = new ArrayList<>();
        comicDiscoutsDefault.add(new ComicDiscountType());
    }

    public SSectionPriceInfo() {
    }

    public SSectionPriceInfo(int ids) {
        this.ids = ids;
    }

    public SSectionPriceInfo(int ids, int disNum) {
        this.ids = ids;
        this.disNum = disNum;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon, int subCount) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
        this.subCount = subCount;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon, int subCount, String text) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
        this.subCount = subCount;
        this.text = text;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon, int subCount, String text, ArrayList<String> sectionName) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
        this.subCount = subCount;
        this.text = text;
        this.sectionName = sectionName;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon, int subCount, String text, ArrayList<String> sectionName, ArrayList<String> payIds) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
        this.subCount = subCount;
        this.text = text;
        this.sectionName = sectionName;
        this.payIds = payIds;
    }

    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon, int subCount, String text, ArrayList<String> sectionName, ArrayList<String> payIds, int defaultRecommendFlag) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
        this.subCount = subCount;
        this.text = text;
        this.sectionName = sectionName;
        this.payIds = payIds;
        this.defaultRecommendFlag = defaultRecommendFlag;
    }

    /**
     * Each longer constructor adds one field to the previous one, and a parameter's position here
     * equals its tag number, ids being tag 0 and comicDiscouts tag 11; lists are stored by
     * reference, so later changes by the caller show up in what writeTo sends.
     */
    public SSectionPriceInfo(int ids, int disNum, int orgPrice, int disPrice, int disCoin, int payCoupon, int subCount, String text, ArrayList<String> sectionName, ArrayList<String> payIds, int defaultRecommendFlag, ArrayList<ComicDiscountType> comicDiscouts) {
        this.ids = ids;
        this.disNum = disNum;
        this.orgPrice = orgPrice;
        this.disPrice = disPrice;
        this.disCoin = disCoin;
        this.payCoupon = payCoupon;
        this.subCount = subCount;
        this.text = text;
        this.sectionName = sectionName;
        this.payIds = payIds;
        this.defaultRecommendFlag = defaultRecommendFlag;
        this.comicDiscouts = comicDiscouts;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The seven ints at tags 0 to 6 are written unconditionally, zero values included.
        _os.write(this.ids, 0);
        _os.write(this.disNum, 1);
        _os.write(this.orgPrice, 2);
        _os.write(this.disPrice, 3);
        _os.write(this.disCoin, 4);
        _os.write(this.payCoupon, 5);
        _os.write(this.subCount, 6);
        // Text and the lists are written only when non-null; for example, an instance built with
        // the eight-argument constructor writes tags 0 to 7 and 10 but skips 8, 9 and 11.
        String textValue = this.text;
        if (textValue != null) {
            _os.write(textValue, 7);
        }
        ArrayList<String> sectionNameValue = this.sectionName;
        if (sectionNameValue != null) {
            _os.write(sectionNameValue, 8);
        }
        ArrayList<String> payIdsValue = this.payIds;
        if (payIdsValue != null) {
            _os.write(payIdsValue, 9);
        }
        // Written unconditionally, even though it sits between the optional list tags.
        _os.write(this.defaultRecommendFlag, 10);
        ArrayList<ComicDiscountType> comicDiscoutsValue = this.comicDiscouts;
        if (comicDiscoutsValue != null) {
            _os.write(comicDiscoutsValue, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ids = _is.read(this.ids, 0, false);
        this.disNum = _is.read(this.disNum, 1, false);
        this.orgPrice = _is.read(this.orgPrice, 2, false);
        this.disPrice = _is.read(this.disPrice, 3, false);
        this.disCoin = _is.read(this.disCoin, 4, false);
        this.payCoupon = _is.read(this.payCoupon, 5, false);
        this.subCount = _is.read(this.subCount, 6, false);
        // Text is replaced by readString's result even when tag 7 is absent, so the "" set at
        // construction is not kept as a fallback the way the int fields keep theirs.
        this.text = _is.readString(7, false);
        // The raw ArrayList casts are unchecked, so the String element type rests only on the
        // template's sample element; the same holds for tags 9 and 11.
        this.sectionName = (ArrayList) _is.read((Object) sectionNameDefault, 8, false);
        this.payIds = (ArrayList) _is.read((Object) payIdsDefault, 9, false);
        this.defaultRecommendFlag = _is.read(this.defaultRecommendFlag, 10, false);
        this.comicDiscouts = (ArrayList) _is.read((Object) comicDiscoutsDefault, 11, false);
    }
}
