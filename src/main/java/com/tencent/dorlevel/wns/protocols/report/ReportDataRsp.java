/*
 * Result code and error message exchanged as a JCE struct, with ret at tag 0 and errmsg at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportDataRsp extends JceStruct {

    public ReportDataRsp() {
        ret = 0;
        errmsg = "";
    }

    public ReportDataRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public int ret;

    public String errmsg;

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(ret, 0);
        if (null != errmsg) {
            jce.write(errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // Both reads are optional; a missing tag 0 keeps the current ret because it is passed as
        // the default value.
        ret = jce.read(ret, 0, false);
        errmsg = jce.readString(1, false);
    }
}
