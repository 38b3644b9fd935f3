/*
 * Bundles six sub-structures (AdsAdDataComm, AdsAdDataUI, AdsExInfo, AdsForwardInfo, AdsOcpmInfo
 * and AdsRtbInfo) into one JCE record using tags 0 to 5 in that order. Each constructor fills a
 * prefix of those fields and leaves the rest null. writeTo emits only the non-null ones. readFrom
 * reads each tag as optional, passing a static prototype of the matching type so the stream knows
 * which struct to decode.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsDataEx extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static prototypes, one per tag, shared by every instance. readFrom passes them so the stream
     * can build values of the right struct type, and they do not hold message data.
     */
    static AdsAdDataComm cache_stAdsAdDataComm = new AdsAdDataComm();
    static AdsAdDataUI cache_stAdsAdDataUI = new AdsAdDataUI();
    static AdsExInfo cache_stAdsExInfo = new AdsExInfo();
    static AdsForwardInfo cache_stAdsForwardInfo = new AdsForwardInfo();
    static AdsOcpmInfo cache_stAdsOcpmInfo = new AdsOcpmInfo();
    static AdsRtbInfo cache_stAdsRtbInfo = new AdsRtbInfo();
    /**
     * All six fields start null, so a default-constructed instance writes an empty record.
     */
    public AdsAdDataComm stAdsAdDataComm = null;
    public AdsAdDataUI stAdsAdDataUI = null;
    public AdsExInfo stAdsExInfo = null;
    public AdsForwardInfo stAdsForwardInfo = null;
    public AdsOcpmInfo stAdsOcpmInfo = null;
    public AdsRtbInfo stAdsRtbInfo = null;

    public AdsDataEx() {
    }

    /**
     * The overloads take arguments in tag order. To set a later field such as stAdsRtbInfo without
     * the earlier ones, pass null for those, and writeTo then skips them.
     */
    public AdsDataEx(AdsAdDataComm adsAdDataComm) {
        this.stAdsAdDataComm = adsAdDataComm;
    }

    public AdsDataEx(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
    }

    public AdsDataEx(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI, AdsExInfo adsExInfo) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
        this.stAdsExInfo = adsExInfo;
    }

    public AdsDataEx(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI, AdsExInfo adsExInfo, AdsForwardInfo adsForwardInfo) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
        this.stAdsExInfo = adsExInfo;
        this.stAdsForwardInfo = adsForwardInfo;
    }

    public AdsDataEx(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI, AdsExInfo adsExInfo, AdsForwardInfo adsForwardInfo, AdsOcpmInfo adsOcpmInfo) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
        this.stAdsExInfo = adsExInfo;
        this.stAdsForwardInfo = adsForwardInfo;
        this.stAdsOcpmInfo = adsOcpmInfo;
    }

    public AdsDataEx(AdsAdDataComm adsAdDataComm, AdsAdDataUI adsAdDataUI, AdsExInfo adsExInfo, AdsForwardInfo adsForwardInfo, AdsOcpmInfo adsOcpmInfo, AdsRtbInfo adsRtbInfo) {
        this.stAdsAdDataComm = adsAdDataComm;
        this.stAdsAdDataUI = adsAdDataUI;
        this.stAdsExInfo = adsExInfo;
        this.stAdsForwardInfo = adsForwardInfo;
        this.stAdsOcpmInfo = adsOcpmInfo;
        this.stAdsRtbInfo = adsRtbInfo;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // Every write is guarded by a null check. The tag numbers here must match those in
        // readFrom, so a new field needs a new tag rather than a renumbering.
        if (this.stAdsAdDataComm != null) {
            baseAdapterPlugin.write(this.stAdsAdDataComm, 0);
        }
        if (this.stAdsAdDataUI != null) {
            baseAdapterPlugin.write(this.stAdsAdDataUI, 1);
        }
        if (this.stAdsExInfo != null) {
            baseAdapterPlugin.write(this.stAdsExInfo, 2);
        }
        if (this.stAdsForwardInfo != null) {
            baseAdapterPlugin.write(this.stAdsForwardInfo, 3);
        }
        if (this.stAdsOcpmInfo != null) {
            baseAdapterPlugin.write(this.stAdsOcpmInfo, 4);
        }
        if (this.stAdsRtbInfo != null) {
            baseAdapterPlugin.write(this.stAdsRtbInfo, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Each cast matches the type of the prototype passed for that tag. Because every tag is
        // read with the required flag false, a missing sub-structure does not stop decoding of the
        // others.
        this.stAdsAdDataComm = (AdsAdDataComm) baseData.read(cache_stAdsAdDataComm, 0, false);
        this.stAdsAdDataUI = (AdsAdDataUI) baseData.read(cache_stAdsAdDataUI, 1, false);
        this.stAdsExInfo = (AdsExInfo) baseData.read(cache_stAdsExInfo, 2, false);
        this.stAdsForwardInfo = (AdsForwardInfo) baseData.read(cache_stAdsForwardInfo, 3, false);
        this.stAdsOcpmInfo = (AdsOcpmInfo) baseData.read(cache_stAdsOcpmInfo, 4, false);
        this.stAdsRtbInfo = (AdsRtbInfo) baseData.read(cache_stAdsRtbInfo, 5, false);
    }
}
