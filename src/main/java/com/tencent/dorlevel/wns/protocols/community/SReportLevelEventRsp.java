/*
 * Holds the reply to a level event report: an int result at tag 0 and an error message at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportLevelEventRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SReportLevelEventRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportLevelEventRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportLevelEventRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        bo.write(this.ret, 0);
        // A null errmsg, possible only through the two-argument constructor or direct assignment,
        // is left out, so the stream then carries tag 0 alone.
        if (this.errmsg != null) {
            bo.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bs) {
        this.ret = bs.read(this.ret, 0, false);
        // errmsg always takes the value readString returns for tag 1, replacing the empty-string
        // default.
        this.errmsg = bs.readString(1, false);
    }
}
