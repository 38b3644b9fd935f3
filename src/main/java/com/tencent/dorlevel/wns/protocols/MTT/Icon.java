package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A named byte blob. Both fields are always written and are read with the flag true, unlike the
 * null-checked fields in IPListRsp or ImgRsp.
 */
public final class Icon extends O0000Oo0 {
    static byte[] cache_sData;
    private static final long serialVersionUID = 0;
    public String sName = "";
    public byte[] sData = null;

    static {
        // A one-byte sample array that tells readFrom to expect a byte array for field 1.
        byte[] data = new byte[1];
        cache_sData = data;
        data[0] = 0;
    }

    public Icon() {
    }

    public Icon(String sName) {
        this.sName = sName;
    }

    public Icon(String sName, byte[] sData) {
        this.sName = sName;
        this.sData = sData;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.sName, 0);
        out.O000000o(this.sData, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.sName = in.O000000o(0, true);
        this.sData = (byte[]) in.O000000o(cache_sData, 1, true);
    }
}
