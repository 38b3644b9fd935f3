/*
 * Response carrying a result code under tag 0 and an error message under tag 1. Both are written
 * unconditionally and required on read, so decoding fails when either tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAdExplosionRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SReportAdExplosionRsp() {
    }

    public SReportAdExplosionRsp(int ret) {
        this.ret = ret;
    }

    public SReportAdExplosionRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // With no null check here, errmsg must be non-null when writeTo runs.
        jceOutputStream.write(this.errmsg, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
    }
}
