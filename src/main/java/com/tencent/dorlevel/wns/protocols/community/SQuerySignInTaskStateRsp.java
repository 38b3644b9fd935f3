/*
 * Response with a result code, message and two booleans, has_signtask and completed, at tags 0 to
 * 3. Both booleans start as true, so any constructor that stops before them leaves them true.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQuerySignInTaskStateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";
    public boolean has_signtask = true;
    public boolean completed = true;

    public SQuerySignInTaskStateRsp(int ret) {
        this.ret = ret;
    }

    public SQuerySignInTaskStateRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SQuerySignInTaskStateRsp(int ret, String errMsg, boolean has_signtask) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.has_signtask = has_signtask;
    }

    public SQuerySignInTaskStateRsp(int ret, String errMsg, boolean has_signtask, boolean completed) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.has_signtask = has_signtask;
        this.completed = completed;
    }

    public SQuerySignInTaskStateRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        // Both flags are written unconditionally, so even a default instance sends true for tags 2
        // and 3.
        out.write(this.has_signtask, 2);
        out.write(this.completed, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        // The current field value is the fallback, so a flag whose tag is missing stays as it was,
        // which is true on a fresh instance.
        this.has_signtask = in.read(this.has_signtask, 2, false);
        this.completed = in.read(this.completed, 3, false);
    }
}
