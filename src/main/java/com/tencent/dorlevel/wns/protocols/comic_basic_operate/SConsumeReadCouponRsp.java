/*
 * Carries a status code, two message strings, a boolean flag, a timing value and two voucher
 * counts on JCE tags 0 to 6, in declaration order. writeTo omits the two strings when they are
 * null and emits the numeric and boolean fields unconditionally. readFrom treats every tag as
 * optional. Its numeric and boolean reads pass the current field value as the fallback, so an
 * absent tag keeps whatever the instance already held.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConsumeReadCouponRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public String consumeToast = "";
    /**
     * The only field here with a non-zero default, so a payload lacking tag 3 that is decoded into
     * a fresh instance reports true.
     */
    public boolean bHasReadCoupon = true;
    public int nextTicketTime = 0;
    public int costComicVoucher = 0;
    public int leftComicVoucher = 0;

    public SConsumeReadCouponRsp() {
    }

    /**
     * The constructors telescope: each sets a leading run of fields in tag order, and the
     * remaining ones keep their defaults of 0, the empty string or true.
     */
    public SConsumeReadCouponRsp(int ret) {
        this.ret = ret;
    }

    public SConsumeReadCouponRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SConsumeReadCouponRsp(int ret, String errmsg, String consumeToast) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.consumeToast = consumeToast;
    }

    public SConsumeReadCouponRsp(int ret, String errmsg, String consumeToast, boolean bHasReadCoupon) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.consumeToast = consumeToast;
        this.bHasReadCoupon = bHasReadCoupon;
    }

    public SConsumeReadCouponRsp(int ret, String errmsg, String consumeToast, boolean bHasReadCoupon, int nextTicketTime) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.consumeToast = consumeToast;
        this.bHasReadCoupon = bHasReadCoupon;
        this.nextTicketTime = nextTicketTime;
    }

    public SConsumeReadCouponRsp(int ret, String errmsg, String consumeToast, boolean bHasReadCoupon, int nextTicketTime, int costComicVoucher) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.consumeToast = consumeToast;
        this.bHasReadCoupon = bHasReadCoupon;
        this.nextTicketTime = nextTicketTime;
        this.costComicVoucher = costComicVoucher;
    }

    public SConsumeReadCouponRsp(int ret, String errmsg, String consumeToast, boolean bHasReadCoupon, int nextTicketTime, int costComicVoucher, int leftComicVoucher) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.consumeToast = consumeToast;
        this.bHasReadCoupon = bHasReadCoupon;
        this.nextTicketTime = nextTicketTime;
        this.costComicVoucher = costComicVoucher;
        this.leftComicVoucher = leftComicVoucher;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is written at tag 0 even when it is 0, so the status tag is present in every encoded
        // message.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.consumeToast != null) {
            _os.write(this.consumeToast, 2);
        }
        _os.write(this.bHasReadCoupon, 3);
        _os.write(this.nextTicketTime, 4);
        _os.write(this.costComicVoucher, 5);
        _os.write(this.leftComicVoucher, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read here passes the field's current value; for example, an instance whose
        // ret was set to 5 keeps 5 if tag 0 is missing.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.consumeToast = _is.readString(2, false);
        this.bHasReadCoupon = _is.read(this.bHasReadCoupon, 3, false);
        this.nextTicketTime = _is.read(this.nextTicketTime, 4, false);
        this.costComicVoucher = _is.read(this.costComicVoucher, 5, false);
        this.leftComicVoucher = _is.read(this.leftComicVoucher, 6, false);
    }
}
