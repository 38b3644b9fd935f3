/*
 * Wraps a single int result code as a one-field JCE struct under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportAdActionInfoResp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iRet = 0;

    public ReportAdActionInfoResp() {}

    public ReportAdActionInfoResp(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is optional on read: if it is absent, the current iRet is passed back unchanged,
        // so a fresh instance decodes to 0.
        this.iRet = in.read(this.iRet, 0, false);
    }
}
