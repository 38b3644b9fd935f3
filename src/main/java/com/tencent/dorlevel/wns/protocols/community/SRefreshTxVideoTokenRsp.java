/*
 * Holds the reply to a video-token refresh as a JCE struct with a result code, an error message
 * and an optional nested token at tags 0, 1 and 2. writeTo always writes the code and writes the
 * other two only when they are non-null. readFrom reads them back by tag and decodes the nested
 * token through the shared cache_token prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRefreshTxVideoTokenRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype that tells the reader which struct type to build for tag 2. It is shared by every
     * instance and created once in the static block.
     */
    static STxVideoInnerToken cache_token;
    public int ret;
    public String err_msg;
    public STxVideoInnerToken token;

    public SRefreshTxVideoTokenRsp() {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
    }

    public SRefreshTxVideoTokenRsp(int ret) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.ret = ret;
    }

    public SRefreshTxVideoTokenRsp(int ret, String err_msg) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public SRefreshTxVideoTokenRsp(int ret, String err_msg, STxVideoInnerToken token) {
        this.ret = 0;
        this.err_msg = "";
        this.token = null;
        this.ret = ret;
        this.err_msg = err_msg;
        this.token = token;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.err_msg != null) {
            jceOutputStream.write(this.err_msg, 1);
        }
        if (this.token != null) {
            jceOutputStream.write(this.token, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is missing, ret keeps its current value because that value is passed as the
        // default. err_msg and token are always replaced by whatever the reader returns.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.err_msg = jceInputStream.readString(1, false);
        this.token = (STxVideoInnerToken) jceInputStream.read(cache_token, 2, false);
    }

    static {
        cache_token = new STxVideoInnerToken();
    }
}
