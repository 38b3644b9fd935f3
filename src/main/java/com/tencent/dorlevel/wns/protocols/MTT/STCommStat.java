package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * The tag numbers used in writeTo and readFrom must stay paired: 0 is iDataType and 1 is vData.
 */
public final class STCommStat extends O0000Oo0 {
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
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iDataType, 0);
        // Tag 1 is left out of the output entirely whenever vData is null.
        if (this.vData != null) {
            out.O000000o(this.vData, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Both reads here pass false, unlike every other struct in this package.
        this.iDataType = in.O000000o(this.iDataType, 0, false);
        this.vData = (byte[]) in.O000000o(defaultVData, 1, false);
    }
}
