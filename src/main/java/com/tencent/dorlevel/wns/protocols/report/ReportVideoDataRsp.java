/*
 * Result code plus an optional error message for a JCE exchange, under tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportVideoDataRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public ReportVideoDataRsp() {
        ret = 0;
        errmsg = "";
    }

    /**
     * errmsg keeps its field initializer value "" because only ret is assigned here.
     */
    public ReportVideoDataRsp(int ret) {
        this.ret = ret;
    }

    public ReportVideoDataRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public int ret = 0;

    public String errmsg = "";

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(ret, 0);
        if (null != errmsg) {
            jce.write(errmsg, 1);
        }
    }


    @Override
    public void readFrom(JceInputStream jce) {
        // ret is passed as its own default, so an absent tag 0 leaves the value set by the
        // constructor.
        ret = jce.read(ret, 0, false);
        errmsg = jce.readString(1, false);
    }
}
