/*
 * Has the same report shape as AdReportActionInfo, but tag 0 carries the common stats as an
 * AdsStatCommInfo struct instead of a string. Both tags are optional, and writeTo does not write
 * null fields.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdReportInfo extends JceStruct {
    static ArrayList<AdActionInfo> cache_vAdActionInfo = new ArrayList<>();
    static AdsStatCommInfo cache_stAdsStatCommInfo = new AdsStatCommInfo();
    private static final long serialVersionUID = 0;
    /**
     * The list is declared first, yet it is written and read at tag 1, after the stats struct at
     * tag 0.
     */
    public ArrayList<AdActionInfo> vAdActionInfo = null;
    public AdsStatCommInfo stAdsStatCommInfo = null;

    public AdReportInfo() {
    }

    public AdReportInfo(AdsStatCommInfo adsStatCommInfo) {
        this.stAdsStatCommInfo = adsStatCommInfo;
    }

    public AdReportInfo(AdsStatCommInfo adsStatCommInfo, ArrayList<AdActionInfo> vAdActionInfo) {
        this.stAdsStatCommInfo = adsStatCommInfo;
        this.vAdActionInfo = vAdActionInfo;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.stAdsStatCommInfo != null) {
            outputStream.write(this.stAdsStatCommInfo, 0);
        }
        if (this.vAdActionInfo != null) {
            outputStream.write(this.vAdActionInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // cache_stAdsStatCommInfo is passed only as a type prototype for tag 0.
        this.stAdsStatCommInfo = (AdsStatCommInfo) inputStream.read(cache_stAdsStatCommInfo, 0, false);
        this.vAdActionInfo = (ArrayList) inputStream.read((Object) cache_vAdActionInfo, 1, false);
    }

    static {
        cache_vAdActionInfo.add(new AdActionInfo());
    }
}
