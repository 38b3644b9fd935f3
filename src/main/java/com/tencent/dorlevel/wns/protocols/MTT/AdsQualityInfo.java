/*
 * Groups three quality sub-structs, exposure, click and page, and moves them through the JCE
 * tagged format. Each sub-struct has a fixed tag, exposure 0, click 1 and page 2, used the same
 * way by readFrom and writeTo. The static cache_ instances only tell the reader which struct type
 * to decode for each tag. Any of the three may be null: writeTo omits a null one and readFrom
 * marks no tag as required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsQualityInfo extends JceStruct {
    static AdsClickQualityInfo cache_stAdsClickQualityInfo = new AdsClickQualityInfo();
    static AdsExposureQualityInfo cache_stAdsExposureQualityInfo = new AdsExposureQualityInfo();
    static AdsPageQualityInfo cache_stAdsPageQualityInfo = new AdsPageQualityInfo();
    private static final long serialVersionUID = 0;
    public AdsClickQualityInfo stAdsClickQualityInfo = null;
    public AdsExposureQualityInfo stAdsExposureQualityInfo = null;
    public AdsPageQualityInfo stAdsPageQualityInfo = null;

    public AdsQualityInfo() {
    }

    /**
     * Constructor arguments follow tag order, so the shorter forms leave the later sub-structs
     * null, for example the one-argument form sets only the exposure info.
     */
    public AdsQualityInfo(AdsExposureQualityInfo adsExposureQualityInfo) {
        this.stAdsExposureQualityInfo = adsExposureQualityInfo;
    }

    public AdsQualityInfo(AdsExposureQualityInfo adsExposureQualityInfo, AdsClickQualityInfo adsClickQualityInfo) {
        this.stAdsExposureQualityInfo = adsExposureQualityInfo;
        this.stAdsClickQualityInfo = adsClickQualityInfo;
    }

    public AdsQualityInfo(AdsExposureQualityInfo adsExposureQualityInfo, AdsClickQualityInfo adsClickQualityInfo, AdsPageQualityInfo adsPageQualityInfo) {
        this.stAdsExposureQualityInfo = adsExposureQualityInfo;
        this.stAdsClickQualityInfo = adsClickQualityInfo;
        this.stAdsPageQualityInfo = adsPageQualityInfo;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads go in ascending tag order, the same order in which writeTo emits them.
        this.stAdsExposureQualityInfo = (AdsExposureQualityInfo) inputStream.read(cache_stAdsExposureQualityInfo, 0, false);
        this.stAdsClickQualityInfo = (AdsClickQualityInfo) inputStream.read(cache_stAdsClickQualityInfo, 1, false);
        this.stAdsPageQualityInfo = (AdsPageQualityInfo) inputStream.read(cache_stAdsPageQualityInfo, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        AdsExposureQualityInfo adsExposureQualityInfo = this.stAdsExposureQualityInfo;
        if (adsExposureQualityInfo != null) {
            outputStream.write(adsExposureQualityInfo, 0);
        }
        AdsClickQualityInfo adsClickQualityInfo = this.stAdsClickQualityInfo;
        if (adsClickQualityInfo != null) {
            outputStream.write(adsClickQualityInfo, 1);
        }
        AdsPageQualityInfo adsPageQualityInfo = this.stAdsPageQualityInfo;
        if (adsPageQualityInfo != null) {
            outputStream.write(adsPageQualityInfo, 2);
        }
    }
}
