/*
 * Carries a reply made of ret and errmsg, encoded in the JCE tagged format as tag 0 and tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDelRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SDelRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SDelRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SDelRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errmsg leaves tag 1 out of the output, while ret is written even when it holds
        // the default 0.
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // ret is passed as its own fallback, so it keeps its current value if tag 0 is absent.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }
}
