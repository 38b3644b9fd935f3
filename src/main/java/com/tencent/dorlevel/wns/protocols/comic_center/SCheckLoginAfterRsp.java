/*
 * Carries a result code under tag 0 and an error message under tag 1, both optional on decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 返回错误码
 */
public final class SCheckLoginAfterRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    private static final long serialVersionUID = 0L;

    public SCheckLoginAfterRsp() {
    }

    public SCheckLoginAfterRsp(int ret) {
        this.ret = ret;
    }

    public SCheckLoginAfterRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.ret, 0);
        // A null message is omitted, while the code at tag 0 is always written.
        if (null != this.errmsg) {
            paramJceOutputStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // If tag 0 is missing, ret keeps its current value, because that value is passed as the
        // default; for a new object it is 0.
        this.ret = paramJceInputStream.read(this.ret, 0, false);
        this.errmsg = paramJceInputStream.readString(1, false);
    }
}
