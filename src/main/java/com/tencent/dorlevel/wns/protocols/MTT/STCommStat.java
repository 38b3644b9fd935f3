/*
 * Carries a type code and a raw byte payload, written and read through JCE under tags 0 and 1,
 * which writeTo and readFrom must keep in step.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STCommStat extends JceStruct {
    private static final long serialVersionUID = 0;
    static int defaultIDataType = 0;
    static byte[] defaultVData = new byte[1];
    public byte[] vData = null;
    public int iDataType = 0;

    static {
        defaultVData[0] = 0;
    }

    public STCommStat() {
    }

    public STCommStat(int iDataType) {
        this.iDataType = iDataType;
    }

    public STCommStat(int iDataType, byte[] vData) {
        this.iDataType = iDataType;
        this.vData = vData;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iDataType, 0);
        // A null payload is skipped, so tag 1 may be absent from the stream, and readFrom reads it
        // as not required.
        if (this.vData != null) {
            out.write(this.vData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Not required: if tag 0 is absent, the current value is kept.
        this.iDataType = in.read(this.iDataType, 0, false);
        this.vData = (byte[]) in.read(defaultVData, 1, false);
    }
}
