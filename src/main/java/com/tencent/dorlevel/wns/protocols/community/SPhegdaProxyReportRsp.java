/*
 * Wraps a single RetInfo result as a JCE struct under tag 0; writeTo omits it when null and
 * readFrom decodes it using the static RetInfo prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPhegdaProxyReportRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static RetInfo cache_ret_info = new RetInfo();
    public RetInfo ret_info = null;

    public SPhegdaProxyReportRsp() {
    }

    public SPhegdaProxyReportRsp(RetInfo retInfo) {
        this.ret_info = retInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        RetInfo retInfo = this.ret_info;
        if (retInfo != null) {
            out.write(retInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is read as optional (false), so a stream without it is accepted.
        this.ret_info = (RetInfo) in.read(cache_ret_info, 0, false);
    }
}
