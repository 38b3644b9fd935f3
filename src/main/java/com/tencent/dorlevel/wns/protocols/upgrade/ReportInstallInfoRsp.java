/*
 * Minimal JCE response holding an int result code at tag 0 and a message string at tag 1, with the
 * message skipped on write when it is null.
 */
package com.tencent.dorlevel.wns.protocols.upgrade;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportInstallInfoRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";

    public ReportInstallInfoRsp() {}

    public ReportInstallInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        // The empty-string default is not passed in, so when tag 1 is absent the message is
        // whatever readString returns.
        this.errmsg = jceInputStream.readString(1, false);
    }
}
