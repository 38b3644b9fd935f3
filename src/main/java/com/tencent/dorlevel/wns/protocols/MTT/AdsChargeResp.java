package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Response with the result code at tag 0 and an optional map at tag 1. writeTo and readFrom must
 * keep the same tag numbers.
 */
public final class AdsChargeResp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared read prototype for tag 1. Java erases generic types, so its one sample entry is what
     * gives the key and value types at runtime.
     */
    static Map<AdsRealtimeStaticKey, AdsStaticInfo> cache_mpChargeInfo = new HashMap<>();
    public int iRet = 0;
    public Map<AdsRealtimeStaticKey, AdsStaticInfo> mpChargeInfo = null;

    public AdsChargeResp() {
    }

    public AdsChargeResp(int iRet) {
        this.iRet = iRet;
    }

    public AdsChargeResp(int iRet, Map<AdsRealtimeStaticKey, AdsStaticInfo> map) {
        this.iRet = iRet;
        this.mpChargeInfo = map;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iRet, 0);
        // A null map is left out of the output rather than written as empty.
        if (this.mpChargeInfo != null) {
            baseAdapterPlugin.O000000o(this.mpChargeInfo, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iRet = baseData.O000000o(this.iRet, 0, false);
        this.mpChargeInfo = (Map) baseData.O000000o((Object) cache_mpChargeInfo, 1, false);
    }

    static {
        AdsRealtimeStaticKey adsRealtimeStaticKey = new AdsRealtimeStaticKey();
        AdsStaticInfo adsStaticInfo = new AdsStaticInfo();
        cache_mpChargeInfo.put(adsRealtimeStaticKey, adsStaticInfo);
    }
}
