/*
 * Reports usage for one ad flow key: exposures used, clicks, downloads in progress, amount used
 * and a list of premium flow entries. writeTo emits tags 0 to 5 in order, and readFrom reads the
 * same tags back. The nested AdsFlowKey and the AdsPremiunFlowInfo list are encoded as JCE
 * sub-structures. The type is the element type of AdsFlowResp's list, and the static prototypes
 * tell the reader which classes to build for tag 0 and for the elements of tag 3.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsFlowInfo extends JceStruct {
    /**
     * Sample instance for decoding tag 0; unlike the list prototype it needs no static block,
     * because it carries no element.
     */
    static AdsFlowKey cache_stAdsFlowKey = new AdsFlowKey();
    static ArrayList<AdsPremiunFlowInfo> cache_vAdsPremiunFlowInfo = new ArrayList();
    private static final long serialVersionUID = 0;
    public int iClickCount = 0;
    public int iDownloadingCount = 0;
    public int iExposureUsedCount = 0;
    public double dUsedAmount = 0.0d;
    public AdsFlowKey stAdsFlowKey = null;
    public ArrayList<AdsPremiunFlowInfo> vAdsPremiunFlowInfo = null;

    public AdsFlowInfo() {
    }

    /**
     * Each longer constructor adds the next field in tag order (key 0, exposures 1, clicks 2, list
     * 3, downloads 4, amount 5). Fields a constructor does not take keep their declared zero or
     * null defaults.
     */
    public AdsFlowInfo(AdsFlowKey stAdsFlowKey) {
        this.stAdsFlowKey = stAdsFlowKey;
    }

    public AdsFlowInfo(AdsFlowKey stAdsFlowKey, int iExposureUsedCount) {
        this.stAdsFlowKey = stAdsFlowKey;
        this.iExposureUsedCount = iExposureUsedCount;
    }

    public AdsFlowInfo(AdsFlowKey stAdsFlowKey, int iExposureUsedCount, int iClickCount) {
        this.stAdsFlowKey = stAdsFlowKey;
        this.iExposureUsedCount = iExposureUsedCount;
        this.iClickCount = iClickCount;
    }

    public AdsFlowInfo(AdsFlowKey stAdsFlowKey, int iExposureUsedCount, int iClickCount, ArrayList<AdsPremiunFlowInfo> vAdsPremiunFlowInfo) {
        this.stAdsFlowKey = stAdsFlowKey;
        this.iExposureUsedCount = iExposureUsedCount;
        this.iClickCount = iClickCount;
        this.vAdsPremiunFlowInfo = vAdsPremiunFlowInfo;
    }

    public AdsFlowInfo(AdsFlowKey stAdsFlowKey, int iExposureUsedCount, int iClickCount, ArrayList<AdsPremiunFlowInfo> vAdsPremiunFlowInfo, int iDownloadingCount) {
        this.stAdsFlowKey = stAdsFlowKey;
        this.iExposureUsedCount = iExposureUsedCount;
        this.iClickCount = iClickCount;
        this.vAdsPremiunFlowInfo = vAdsPremiunFlowInfo;
        this.iDownloadingCount = iDownloadingCount;
    }

    public AdsFlowInfo(AdsFlowKey stAdsFlowKey, int iExposureUsedCount, int iClickCount, ArrayList<AdsPremiunFlowInfo> vAdsPremiunFlowInfo, int iDownloadingCount, double dUsedAmount) {
        this.stAdsFlowKey = stAdsFlowKey;
        this.iExposureUsedCount = iExposureUsedCount;
        this.iClickCount = iClickCount;
        this.vAdsPremiunFlowInfo = vAdsPremiunFlowInfo;
        this.iDownloadingCount = iDownloadingCount;
        this.dUsedAmount = dUsedAmount;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A null key or list is left out of the output rather than written, so the reader sees tag
        // 0 or tag 3 as absent; the four numeric fields are written on every call.
        AdsFlowKey adsFlowKey = this.stAdsFlowKey;
        if (adsFlowKey != null) {
            baseAdapterPlugin.write(adsFlowKey, 0);
        }
        baseAdapterPlugin.write(this.iExposureUsedCount, 1);
        baseAdapterPlugin.write(this.iClickCount, 2);
        ArrayList arrayList = this.vAdsPremiunFlowInfo;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 3);
        }
        baseAdapterPlugin.write(this.iDownloadingCount, 4);
        baseAdapterPlugin.write(this.dUsedAmount, 5);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.stAdsFlowKey = (AdsFlowKey) baseData.read(cache_stAdsFlowKey, 0, false);
        // A missing numeric tag leaves that field at its value before the call, because the
        // current value is passed as read's default.
        this.iExposureUsedCount = baseData.read(this.iExposureUsedCount, 1, false);
        this.iClickCount = baseData.read(this.iClickCount, 2, false);
        this.vAdsPremiunFlowInfo = (ArrayList) baseData.read((Object) cache_vAdsPremiunFlowInfo, 3, false);
        this.iDownloadingCount = baseData.read(this.iDownloadingCount, 4, false);
        this.dUsedAmount = baseData.read(this.dUsedAmount, 5, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vAdsPremiunFlowInfo.add(new AdsPremiunFlowInfo());
    }
}
