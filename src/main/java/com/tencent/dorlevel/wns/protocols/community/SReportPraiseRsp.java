/*
 * Holds the reply to a praise report: a result code at tag 0 and an optional error message at tag
 * 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportPraiseRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SReportPraiseRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportPraiseRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportPraiseRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        bo.write(this.ret, 0);
        // Only errmsg can be absent from the output; ret is always written, even when 0.
        if (this.errmsg != null) {
            bo.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bs) {
        this.ret = bs.read(this.ret, 0, false);
        // When tag 0 is missing, ret keeps its current value, 0 for a fresh object.
        this.errmsg = bs.readString(1, false);
    }
}
