/*
 * Result code at tag 0 and an optional error message at tag 1, encoded and decoded as a JCE
 * struct.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportVideoPlayCountRsp extends JceStruct {

    public SReportVideoPlayCountRsp() {
        ret = 0;
        errmsg = "";
    }

    public SReportVideoPlayCountRsp(int ret, String errmsg) {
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
        // Neither tag is required; a missing ret tag keeps the value already in the field.
        ret = jce.read(ret, 0, false);
        errmsg = jce.readString(1, false);
    }
}
