/*
 * Response struct pairing an int result code ret at tag 0 with an errmsg string at tag 1; ret is
 * always written, while errmsg is written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRefundComicVoucherRsp extends JceStruct {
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
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Passing the current ret as the default keeps it, 0 for a fresh object, when tag 0 is
        // absent.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
    }
}
