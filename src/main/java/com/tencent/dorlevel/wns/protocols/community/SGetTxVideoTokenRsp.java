/*
 * Carries a token response in the JCE format: ret (tag 0), err_msg (tag 1), an STxVideoInnerToken
 * (tag 2) and the boolean b_new (tag 3). Constructors fill a leading run of these fields. writeTo
 * skips err_msg and token when they are null, and readFrom reads every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTxVideoTokenRsp extends JceStruct {
    /**
     * Sample struct for decoding tag 2. Being static, it is shared by all instances.
     */
    static STxVideoInnerToken cache_token = new STxVideoInnerToken();
    private static final long serialVersionUID = 0;
    public boolean b_new;
    public String err_msg;
    public int ret;
    public STxVideoInnerToken token;

    /**
     * With these defaults, writeTo emits tags 0, 1 and 3 and leaves out tag 2 because token is
     * null.
     */
    public SGetTxVideoTokenRsp() {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.b_new = false;
    }

    public SGetTxVideoTokenRsp(int ret) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.b_new = false;
        this.ret = ret;
    }

    public SGetTxVideoTokenRsp(int ret, String err_msg) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.b_new = false;
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public SGetTxVideoTokenRsp(int ret, String err_msg, STxVideoInnerToken token) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.b_new = false;
        this.ret = ret;
        this.err_msg = err_msg;
        this.token = token;
    }

    public SGetTxVideoTokenRsp(int ret, String err_msg, STxVideoInnerToken token, boolean b_new) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.b_new = false;
        this.ret = ret;
        this.err_msg = err_msg;
        this.token = token;
        this.b_new = b_new;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.err_msg != null) {
            outputStream.write(this.err_msg, 1);
        }
        if (this.token != null) {
            outputStream.write(this.token, 2);
        }
        // b_new is a primitive, so it is always written, even when false.
        outputStream.write(this.b_new, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.err_msg = inputStream.readString(1, false);
        this.token = (STxVideoInnerToken) inputStream.read(cache_token, 2, false);
        // The current b_new value is passed as the fallback, so a missing tag 3 keeps the value
        // the instance already had.
        this.b_new = inputStream.read(this.b_new, 3, false);
    }
}
