/*
 * Holds a result code and an error message for a JCE exchange, with ret under tag 0 and errmsg
 * under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.push;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginOutReportAppInfoRsp extends JceStruct {

    public SLoginOutReportAppInfoRsp() {
        ret = 0;
        errmsg = "";
    }

    public SLoginOutReportAppInfoRsp(int ret, String errmsg) {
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
        // The current ret is passed as the fallback, so a stream without tag 0 leaves it
        // unchanged, which is 0 after the no-arg constructor.
        ret = jce.read(ret, 0, false);
        errmsg = jce.readString(1, false);
    }
}
