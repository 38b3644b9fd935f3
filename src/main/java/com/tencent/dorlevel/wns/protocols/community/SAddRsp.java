/*
 * Carries a result code and an error message as JCE tags 0 and 1; writeTo skips a null message
 * while readFrom reads both tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;

    public SAddRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SAddRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SAddRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errmsg != null) {
            baseAdapterPlugin.write(this.errmsg, 1);
        }
    }

    /**
     * ret passes its current value as the fallback, so an absent tag 0 keeps it, whereas errmsg is
     * replaced by whatever readString returns.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errmsg = baseData.readString(1, false);
    }
}
