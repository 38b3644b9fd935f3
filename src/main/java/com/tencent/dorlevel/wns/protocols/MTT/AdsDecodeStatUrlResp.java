/*
 * Response that carries an int result code at JCE tag 0 and an optional AdsStatCommInfo at tag 1.
 * The code is always written; the struct is written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsDecodeStatUrlResp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype that tells readFrom which struct type to decode at tag 1. It holds no
     * response data.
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iRet, 0);
        if (this.stAdsStatCommInfo != null) {
            baseAdapterPlugin.write(this.stAdsStatCommInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The current iRet is passed as the fallback, so for a freshly built instance a missing
        // tag 0 leaves it at 0.
        this.iRet = baseData.read(this.iRet, 0, false);
        this.stAdsStatCommInfo = (AdsStatCommInfo) baseData.read(cache_stAdsStatCommInfo, 1, false);
    }
}
