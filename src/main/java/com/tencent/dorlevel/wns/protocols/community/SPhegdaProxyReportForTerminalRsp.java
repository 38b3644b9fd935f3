/*
 * Wraps a single SPhegdaProxyReportRsp under tag 0 as a JCE struct, so the inner response travels
 * as a nested struct at that tag. It is written only when non-null and read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPhegdaProxyReportForTerminalRsp extends JceStruct {
    /**
     * Shared static instance passed to the stream so that tag 0 decodes as an
     * SPhegdaProxyReportRsp.
     */
    static SPhegdaProxyReportRsp cache_reportRsp = new SPhegdaProxyReportRsp();
    private static final long serialVersionUID = 0;
    public SPhegdaProxyReportRsp reportRsp = null;

    public SPhegdaProxyReportForTerminalRsp() {
    }

    public SPhegdaProxyReportForTerminalRsp(SPhegdaProxyReportRsp reportRsp) {
        this.reportRsp = reportRsp;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.reportRsp != null) {
            _os.write(this.reportRsp, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reportRsp = (SPhegdaProxyReportRsp) _is.read(cache_reportRsp, 0, false);
    }
}
