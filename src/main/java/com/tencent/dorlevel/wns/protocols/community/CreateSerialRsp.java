/*
 * Response with an int result at tag 0 and a message at tag 1. Unlike the other responses here,
 * readFrom treats the result as optional too, so a stream lacking tag 0 still decodes without
 * error.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateSerialRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";

    public CreateSerialRsp() {
    }

    public CreateSerialRsp(int ret) {
        this.ret = ret;
    }

    public CreateSerialRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        // A null message is not written, which leaves tag 1 absent.
        if (this.errMsg != null) {
            baseOutputStream.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.ret = baseInputStream.read(this.ret, 0, false);
        this.errMsg = baseInputStream.readString(1, false);
    }
}
