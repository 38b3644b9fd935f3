package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with the result code at tag 0, always written, and an optional stat struct at tag 1,
 * written only when non-null.
 */
public final class AdsDecodeStatUrlResp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared read prototype that gives the struct type for tag 1.
     */
    static AdsStatCommInfo cache_stAdsStatCommInfo = new AdsStatCommInfo();
    public int iRet = 0;
    public AdsStatCommInfo stAdsStatCommInfo = null;

    public AdsDecodeStatUrlResp() {
    }

    public AdsDecodeStatUrlResp(int iRet) {
        this.iRet = iRet;
    }

    public AdsDecodeStatUrlResp(int iRet, AdsStatCommInfo adsStatCommInfo) {
        this.iRet = iRet;
        this.stAdsStatCommInfo = adsStatCommInfo;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iRet, 0);
        if (this.stAdsStatCommInfo != null) {
            baseAdapterPlugin.O000000o(this.stAdsStatCommInfo, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iRet = baseData.O000000o(this.iRet, 0, false);
        this.stAdsStatCommInfo = (AdsStatCommInfo) baseData.O000000o(cache_stAdsStatCommInfo, 1, false);
    }
}
