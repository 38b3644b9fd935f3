/*
 * Result of a gift claim: an int ret at tag 0 and a message string, named errmsg here, at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReceiveGiftRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SReceiveGiftRsp(int ret) {
        this.ret = ret;
    }

    public SReceiveGiftRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SReceiveGiftRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errmsg omits tag 1; ret is always written.
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        // No fallback is passed for the string, so the read value replaces the empty default.
        this.errmsg = in.readString(1, false);
    }
}
