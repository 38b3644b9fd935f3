/*
 * Reply struct with a single int result code, written and read at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportDownloadBoodoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret;

    public SReportDownloadBoodoRsp() {
        this.ret = 0;
    }

    public SReportDownloadBoodoRsp(int ret) {
        this.ret = 0;
        this.ret = ret;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is absent, the current ret is kept, which is 0 unless a constructor set it.
        this.ret = jceInputStream.read(this.ret, 0, false);
    }
}
