package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Refund reply: ret under number 0 and errmsg under number 1.
 */
public final class SRefundComicVoucherRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SRefundComicVoucherRsp() {
    }

    public SRefundComicVoucherRsp(int ret) {
        this.ret = ret;
    }

    public SRefundComicVoucherRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // ret is an int and is always written, even when it is 0. Only errmsg can be left out, and
        // only when it is null.
        output.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // The current ret is passed as the fallback for a reply without number 0.
        this.ret = input.O000000o(this.ret, 0, false);
        this.errmsg = input.O000000o(1, false);
    }
}
