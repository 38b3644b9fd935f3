/*
 * Response with a result code, message, int status and two URL strings at tags 0 to 4. Each
 * constructor takes a longer prefix of that field order, so the three-argument form sets ret,
 * errMsg and status and keeps both URLs as empty strings.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryIfAppStoreScoreRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";
    public int status = 0;
    public String boodoUrl = "";
    public String helpUrl = "";

    public SQueryIfAppStoreScoreRsp(int ret) {
        this.ret = ret;
    }

    public SQueryIfAppStoreScoreRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SQueryIfAppStoreScoreRsp(int ret, String errMsg, int status) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.status = status;
    }

    public SQueryIfAppStoreScoreRsp(int ret, String errMsg, int status, String boodoUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.status = status;
        this.boodoUrl = boodoUrl;
    }

    public SQueryIfAppStoreScoreRsp(int ret, String errMsg, int status, String boodoUrl, String helpUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.status = status;
        this.boodoUrl = boodoUrl;
        this.helpUrl = helpUrl;
    }

    public SQueryIfAppStoreScoreRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        out.write(this.status, 2);
        // The three strings are each skipped when null; the two ints always go out, so tags 0 and
        // 2 are present in every encoding.
        if (this.boodoUrl != null) {
            out.write(this.boodoUrl, 3);
        }
        if (this.helpUrl != null) {
            out.write(this.helpUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        this.status = in.read(this.status, 2, false);
        // Strings are read with no fallback argument, so their empty-string defaults do not carry
        // through a read; the value comes from readString alone.
        this.boodoUrl = in.readString(3, false);
        this.helpUrl = in.readString(4, false);
    }
}
