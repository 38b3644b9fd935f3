/*
 * Response with an int code at tag 0 and a message at tag 1. writeTo skips a null message, and
 * readFrom requires the code but accepts a stream without the message.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateMedalRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret_code = 0;
    public String errmsg = "";

    public CreateMedalRsp() {
    }

    public CreateMedalRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public CreateMedalRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret_code, 0);
        if (this.errmsg != null) {
            baseOutputStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.ret_code = baseInputStream.read(this.ret_code, 0, true);
        // No "" default is given, so an absent tag 1 does not leave the field at its initial
        // value.
        this.errmsg = baseInputStream.readString(1, false);
    }
}
