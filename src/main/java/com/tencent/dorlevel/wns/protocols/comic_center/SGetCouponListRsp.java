/*
 * Reply for the coupon list, encoded as a JCE struct with eleven tagged fields, tags 0 through 10.
 * writeTo and readFrom must use the same tag for each field, and both walk the tags in ascending
 * order. Primitive ints are always written. Strings and the coupon list are written only when
 * non-null. The static cache_coupon sample list lets the reader build CouponList elements for tag
 * 5. All tags are optional on read, so a reply carrying only ret and errmsg still decodes, with
 * the other fields left at their prior values or whatever the reader returns.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCouponListRsp extends JceStruct {
    /**
     * One-element CouponList sample list, filled once in the static block and shared by all
     * instances. readFrom passes it to the reader as the template for decoding tag 5.
     */
    static ArrayList<CouponList> cache_coupon;
    private static final long serialVersionUID = 0;
    public int actType = 0;
    public ArrayList<CouponList> coupon = null;
    public String errmsg = "";
    public int isFirst = 0;
    public int leftBb = 0;
    public int leftZb = 0;
    public String offerId = "";
    public String payWording = "";
    public String payWording2 = "";
    public int rcPrice = 0;
    public int ret = 0;

    static {
        cache_coupon = new ArrayList();
        cache_coupon.add(new CouponList());
    }

    public SGetCouponListRsp() {
    }

    /**
     * Each longer constructor adds one field, in the order ret, errmsg, isFirst, offerId,
     * payWording, coupon, leftBb, rcPrice, leftZb, actType, payWording2. Any field not passed
     * keeps its declared default: 0 for ints, "" for strings and null for coupon.
     */
    public SGetCouponListRsp(int ret) {
        this.ret = ret;
    }

    public SGetCouponListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording, ArrayList<CouponList> coupon) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
        this.coupon = coupon;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording, ArrayList<CouponList> coupon, int leftBb) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
        this.coupon = coupon;
        this.leftBb = leftBb;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording, ArrayList<CouponList> coupon, int leftBb, int rcPrice) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
        this.coupon = coupon;
        this.leftBb = leftBb;
        this.rcPrice = rcPrice;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording, ArrayList<CouponList> coupon, int leftBb, int rcPrice, int leftZb) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
        this.coupon = coupon;
        this.leftBb = leftBb;
        this.rcPrice = rcPrice;
        this.leftZb = leftZb;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording, ArrayList<CouponList> coupon, int leftBb, int rcPrice, int leftZb, int actType) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
        this.coupon = coupon;
        this.leftBb = leftBb;
        this.rcPrice = rcPrice;
        this.leftZb = leftZb;
        this.actType = actType;
    }

    public SGetCouponListRsp(int ret, String errmsg, int isFirst, String offerId, String payWording, ArrayList<CouponList> coupon, int leftBb, int rcPrice, int leftZb, int actType, String payWording2) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirst = isFirst;
        this.offerId = offerId;
        this.payWording = payWording;
        this.coupon = coupon;
        this.leftBb = leftBb;
        this.rcPrice = rcPrice;
        this.leftZb = leftZb;
        this.actType = actType;
        this.payWording2 = payWording2;
    }

    /**
     * Tags here are wire identifiers, not positions in the constructor. For example, coupon is the
     * sixth constructor argument and goes under tag 5, and payWording2 goes under tag 10.
     * Renumbering a tag breaks decoding by any peer that uses the old numbers.
     */
    public void writeTo(JceOutputStream bodyWriter) {
        bodyWriter.write(this.ret, 0);
        // Null strings are skipped rather than written, so the receiver sees the tag as absent.
        if (this.errmsg != null) {
            bodyWriter.write(this.errmsg, 1);
        }
        // isFirst, leftBb, rcPrice, leftZb and actType are primitives, so they are always written,
        // zeros included. A receiver cannot tell a sent 0 from a default 0.
        bodyWriter.write(this.isFirst, 2);
        if (this.offerId != null) {
            bodyWriter.write(this.offerId, 3);
        }
        if (this.payWording != null) {
            bodyWriter.write(this.payWording, 4);
        }
        // A null coupon list leaves tag 5 out entirely. An empty list is still written under tag
        // 5.
        if (this.coupon != null) {
            bodyWriter.write(this.coupon, 5);
        }
        bodyWriter.write(this.leftBb, 6);
        bodyWriter.write(this.rcPrice, 7);
        bodyWriter.write(this.leftZb, 8);
        bodyWriter.write(this.actType, 9);
        if (this.payWording2 != null) {
            bodyWriter.write(this.payWording2, 10);
        }
    }

    /**
     * The int reads pass the field's current value as the default. On a fresh instance a missing
     * tag 6, for example, leaves leftBb at 0, but on a reused instance it leaves the earlier
     * value.
     */
    public void readFrom(JceInputStream bodyReader) {
        this.ret = bodyReader.read(this.ret, 0, false);
        this.errmsg = bodyReader.readString(1, false);
        this.isFirst = bodyReader.read(this.isFirst, 2, false);
        this.offerId = bodyReader.readString(3, false);
        this.payWording = bodyReader.readString(4, false);
        // The returned list is assigned directly. cache_coupon only acts as the element template.
        this.coupon = (ArrayList) bodyReader.read(cache_coupon, 5, false);
        this.leftBb = bodyReader.read(this.leftBb, 6, false);
        this.rcPrice = bodyReader.read(this.rcPrice, 7, false);
        this.leftZb = bodyReader.read(this.leftZb, 8, false);
        this.actType = bodyReader.read(this.actType, 9, false);
        // payWording2 has the highest tag, 10, so it is read last, matching the write order.
        this.payWording2 = bodyReader.readString(10, false);
    }
}
