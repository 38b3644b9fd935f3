/*
 * Holds the reply to a follow report: a result code at tag 0 and an error message at tag 1, both
 * optional when decoding.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportFollowRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SReportFollowRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportFollowRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportFollowRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        bo.write(this.ret, 0);
        // errmsg defaults to an empty string but can be set to null through the constructor; a
        // null message is skipped instead of written.
        if (this.errmsg != null) {
            bo.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bs) {
        this.ret = bs.read(this.ret, 0, false);
        // errmsg is replaced by the result of readString for tag 1, whether or not that tag is
        // present, unlike ret, which keeps its value when tag 0 is missing.
        this.errmsg = bs.readString(1, false);
    }
}
