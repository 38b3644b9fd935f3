/*
 * Response carrying an int ret under tag 0, an errmsg string under tag 1 and a shortUrl string
 * under tag 2, written and read with JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMakeShortUrlRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";
    public String shortUrl = "";

    public SMakeShortUrlRsp(int ret) {
        this.ret = ret;
    }

    public SMakeShortUrlRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SMakeShortUrlRsp(int ret, String errmsg, String shortUrl) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.shortUrl = shortUrl;
    }

    public SMakeShortUrlRsp() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // ret is always written, so a zero code still appears in the encoding; the two strings are
        // written only when non-null.
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
        if (this.shortUrl != null) {
            outputStream.write(this.shortUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // When tag 0 is absent, ret falls back to its current value, so decoding into a new
        // instance yields 0.
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
        this.shortUrl = inputStream.readString(2, false);
    }
}
