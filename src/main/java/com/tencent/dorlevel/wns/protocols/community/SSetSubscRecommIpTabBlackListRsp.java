/*
 * Holds the reply to the blacklist-setting request: an int ret at JCE tag 0 and an errmsg string
 * at tag 1. writeTo emits ret unconditionally and errmsg only when it is not null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetSubscRecommIpTabBlackListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg;
    public int ret;

    public SSetSubscRecommIpTabBlackListRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    /**
     * A constructor given only ret still leaves errmsg as an empty string. An empty string is not
     * null, so it is still written at tag 1.
     */
    public SSetSubscRecommIpTabBlackListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SSetSubscRecommIpTabBlackListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            out.write(errmsg, 1);
        }
    }
}
