/*
 * Carries an int result code and an optional map from AdsRealtimeStaticKey to AdsStaticInfo in the
 * JCE tagged binary format. writeTo and readFrom must agree on the tags: 0 for iRet and 1 for the
 * map.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdsChargeResp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type prototype for decoding tag 1. The static block gives it one default entry so the stream
     * can learn the key and value types. It is shared by every instance and holds no message data.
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iRet, 0);
        // A null map is left out of the stream. readFrom tolerates that because it reads tag 1 as
        // optional.
        if (this.mpChargeInfo != null) {
            baseAdapterPlugin.write(this.mpChargeInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iRet = baseData.read(this.iRet, 0, false);
        this.mpChargeInfo = (Map) baseData.read((Object) cache_mpChargeInfo, 1, false);
    }

    static {
        AdsRealtimeStaticKey adsRealtimeStaticKey = new AdsRealtimeStaticKey();
        AdsStaticInfo adsStaticInfo = new AdsStaticInfo();
        cache_mpChargeInfo.put(adsRealtimeStaticKey, adsStaticInfo);
    }
}
