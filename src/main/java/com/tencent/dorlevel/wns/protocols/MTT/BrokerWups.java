package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Wrapper with four tagged fields. writeTo and readFrom must agree on tags 0 to 3.
 */
public final class BrokerWups extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static byte[] cache_vbMDataKey = new byte[1];
    static byte[] cache_vbMData = new byte[1];
    public byte cEncryptType = 0;
    public int iPKeyId = 0;
    public byte[] vbMDataKey = null;
    public byte[] vbMData = null;

    public BrokerWups() {
    }

    public BrokerWups(byte cEncryptType2) {
        this.cEncryptType = cEncryptType2;
    }

    public BrokerWups(byte cEncryptType2, int iPKeyId2) {
        this.cEncryptType = cEncryptType2;
        this.iPKeyId = iPKeyId2;
    }

    public BrokerWups(byte cEncryptType2, int iPKeyId2, byte[] vbMDataKey2) {
        this.cEncryptType = cEncryptType2;
        this.iPKeyId = iPKeyId2;
        this.vbMDataKey = vbMDataKey2;
    }

    public BrokerWups(byte cEncryptType2, int iPKeyId2, byte[] vbMDataKey2, byte[] vbMData2) {
        this.cEncryptType = cEncryptType2;
        this.iPKeyId = iPKeyId2;
        this.vbMDataKey = vbMDataKey2;
        this.vbMData = vbMData2;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O00000Oo(this.cEncryptType, 0);
        baseAdapterPlugin.O000000o(this.iPKeyId, 1);
        // Tag 2 is the only tag skipped when null, and readFrom reads it with false. Tag 3 is
        // always written and is read with true.
        if (this.vbMDataKey != null) {
            baseAdapterPlugin.O000000o(this.vbMDataKey, 2);
        }
        baseAdapterPlugin.O000000o(this.vbMData, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.cEncryptType = baseData.O000000o(this.cEncryptType, 0, true);
        // iPKeyId is written on every call yet read with false, unlike tag 0, which passes true.
        this.iPKeyId = baseData.O000000o(this.iPKeyId, 1, false);
        this.vbMDataKey = (byte[]) baseData.O000000o(cache_vbMDataKey, 2, false);
        this.vbMData = (byte[]) baseData.O000000o(cache_vbMData, 3, true);
    }
}
