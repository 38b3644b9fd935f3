/*
 * Pairs two nested structs, AdsStatCommInfo under tag 0 and AdsRtbInfo under tag 1. Each is
 * written only when non-null and read back as optional. Static empty instances of both types serve
 * as read prototypes, so readFrom knows which struct class to decode for each tag.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsRtbStatInfo extends JceStruct {
    /**
     * Shared across all instances and used here only as read prototypes.
     */
    static AdsRtbInfo cache_stAdsRtbInfo;
    static AdsStatCommInfo cache_stAdsStatCommInfo;
    private static final long serialVersionUID = 0;
    public AdsRtbInfo stAdsRtbInfo = null;
    public AdsStatCommInfo stAdsStatCommInfo = null;

    static {
        cache_stAdsStatCommInfo = new AdsStatCommInfo();
        cache_stAdsRtbInfo = new AdsRtbInfo();
    }

    public AdsRtbStatInfo() {
    }

    /**
     * Sets only the common-info part, so stAdsRtbInfo stays null and tag 1 is not written.
     */
    public AdsRtbStatInfo(AdsStatCommInfo adsStatCommInfo) {
        this.stAdsStatCommInfo = adsStatCommInfo;
    }

    public AdsRtbStatInfo(AdsStatCommInfo adsStatCommInfo, AdsRtbInfo adsRtbInfo) {
        this.stAdsStatCommInfo = adsStatCommInfo;
        this.stAdsRtbInfo = adsRtbInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        AdsStatCommInfo adsStatCommInfo = this.stAdsStatCommInfo;
        if (adsStatCommInfo != null) {
            output.write((JceStruct) adsStatCommInfo, 0);
        }
        AdsRtbInfo adsRtbInfo = this.stAdsRtbInfo;
        if (adsRtbInfo != null) {
            output.write((JceStruct) adsRtbInfo, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.stAdsStatCommInfo = (AdsStatCommInfo) input.read((JceStruct) cache_stAdsStatCommInfo, 0, false);
        this.stAdsRtbInfo = (AdsRtbInfo) input.read((JceStruct) cache_stAdsRtbInfo, 1, false);
    }
}
