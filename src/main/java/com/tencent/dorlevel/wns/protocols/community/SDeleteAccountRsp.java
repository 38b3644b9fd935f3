/*
 * Carries a reply made of ret and errMsg, written under JCE tags 0 and 1 and read back from the
 * same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteAccountRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errMsg;
    public int ret;

    public SDeleteAccountRsp() {
        this.ret = 0;
        this.errMsg = "";
    }

    public SDeleteAccountRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
    }

    public SDeleteAccountRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errMsg leaves tag 1 out of the output. The one-argument constructor keeps errMsg
        // as "", which is written.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // ret is passed as its own fallback, so it keeps its current value when tag 0 is missing.
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
    }
}
