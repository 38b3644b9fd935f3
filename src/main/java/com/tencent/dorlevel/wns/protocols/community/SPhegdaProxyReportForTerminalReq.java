/*
 * Wraps a single SPhegdaProxyReportReq under tag 0 as a JCE struct. It is written only when
 * non-null and read back as optional, with a static instance giving the type to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPhegdaProxyReportForTerminalReq extends JceStruct {
    static SPhegdaProxyReportReq cache_reportReq = new SPhegdaProxyReportReq();
    private static final long serialVersionUID = 0;
    public SPhegdaProxyReportReq reportReq = null;

    public SPhegdaProxyReportForTerminalReq() {
    }

    public SPhegdaProxyReportForTerminalReq(SPhegdaProxyReportReq reportReq) {
        this.reportReq = reportReq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reportReq produces an encoding with no tags.
        if (this.reportReq != null) {
            _os.write(this.reportReq, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reportReq = (SPhegdaProxyReportReq) _is.read(cache_reportReq, 0, false);
    }
}
