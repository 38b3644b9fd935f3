/*
 * Response struct with a return code at tag 0, a message string at tag 1 and bd_openid at tag 2,
 * all optional on decode. The constructors take the fields in that tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWXQbOpenIdToBdOpenIdRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String bd_openid = "";
    public String errmsg = "";
    public int ret = 0;

    public SWXQbOpenIdToBdOpenIdRsp() {
    }

    /**
     * Fields left out by the shorter constructors stay at their initial values: empty strings and
     * a ret of 0.
     */
    public SWXQbOpenIdToBdOpenIdRsp(int ret) {
        this.ret = ret;
    }

    public SWXQbOpenIdToBdOpenIdRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SWXQbOpenIdToBdOpenIdRsp(int ret, String errmsg, String bd_openid) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bd_openid = bd_openid;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // ret falls back to its current value when tag 0 is missing, which is 0 on a fresh object.
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
        this.bd_openid = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // ret is always written, and the two strings only when they are non-null, so a null errmsg
        // leaves tag 1 out while tag 2 can still follow.
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
        if (this.bd_openid != null) {
            outputStream.write(this.bd_openid, 2);
        }
    }
}
