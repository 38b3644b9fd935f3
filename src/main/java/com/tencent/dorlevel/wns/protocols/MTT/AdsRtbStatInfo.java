package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Wraps two nested structs. Tag 0 is stAdsStatCommInfo and tag 1 is stAdsRtbInfo, matching
 * constructor parameter order rather than declaration order.
 */
public final class AdsRtbStatInfo extends O0000Oo0 {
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

    public AdsRtbStatInfo(AdsStatCommInfo adsStatCommInfo) {
        this.stAdsStatCommInfo = adsStatCommInfo;
    }

    public AdsRtbStatInfo(AdsStatCommInfo adsStatCommInfo, AdsRtbInfo adsRtbInfo) {
        this.stAdsStatCommInfo = adsStatCommInfo;
        this.stAdsRtbInfo = adsRtbInfo;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        AdsStatCommInfo adsStatCommInfo = this.stAdsStatCommInfo;
        if (adsStatCommInfo != null) {
            // The cast fixes which write overload Java selects at compile time for the nested
            // struct.
            output.O000000o((O0000Oo0) adsStatCommInfo, 0);
        }
        AdsRtbInfo adsRtbInfo = this.stAdsRtbInfo;
        if (adsRtbInfo != null) {
            output.O000000o((O0000Oo0) adsRtbInfo, 1);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        // The result is cast back to the template's class, so the call must return that type or
        // this line throws ClassCastException.
        this.stAdsStatCommInfo = (AdsStatCommInfo) input.O000000o((O0000Oo0) cache_stAdsStatCommInfo, 0, false);
        this.stAdsRtbInfo = (AdsRtbInfo) input.O000000o((O0000Oo0) cache_stAdsRtbInfo, 1, false);
    }
}
