/*
 * Encodes a result code at tag 0 and an optional error message at tag 1; decoding reads the same
 * tags, and neither one is required.
 */
package com.tencent.dorlevel.wns.protocols.push;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAppInfoRsp extends JceStruct {

    public SReportAppInfoRsp() {
        ret = 0;
        errmsg = "";
    }

    public SReportAppInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public int ret;

    public String errmsg;

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(ret, 0);
        // A null message is omitted from the stream instead of being encoded.
        if (null != errmsg) {
            jce.write(errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jce) {
        ret = jce.read(ret, 0, false);
        errmsg = jce.readString(1, false);
    }
}
