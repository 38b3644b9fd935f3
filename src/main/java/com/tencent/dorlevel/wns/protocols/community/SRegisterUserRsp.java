/*
 * Reply struct with an int result code at tag 0 and an error message at tag 1, encoded and decoded
 * with JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRegisterUserRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errMsg;
    public int ret;

    public SRegisterUserRsp() {
        this.ret = 0;
        this.errMsg = "";
    }

    public SRegisterUserRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
    }

    public SRegisterUserRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // A null errMsg is skipped rather than written, so the reader finds no tag 1.
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        // The assignment is unconditional, so the "" set by the constructors does not carry over a
        // read.
        this.errMsg = jceInputStream.readString(1, false);
    }
}
