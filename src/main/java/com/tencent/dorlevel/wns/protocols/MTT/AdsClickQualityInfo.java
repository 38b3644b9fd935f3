package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Both fields are primitives, so writeTo always emits tags 0 and 1 with no null check.
 */
public final class AdsClickQualityInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public boolean bHit = false;
    public double dTotalClickQualityPrice = 0.0d;

    public AdsClickQualityInfo() {
    }

    public AdsClickQualityInfo(double dTotalClickQualityPrice) {
        this.dTotalClickQualityPrice = dTotalClickQualityPrice;
    }

    public AdsClickQualityInfo(double dTotalClickQualityPrice, boolean bHit) {
        this.dTotalClickQualityPrice = dTotalClickQualityPrice;
        this.bHit = bHit;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.dTotalClickQualityPrice, 0);
        baseAdapterPlugin.O000000o(this.bHit, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // These tags must stay 0 and 1, matching writeTo.
        this.dTotalClickQualityPrice = baseData.O000000o(this.dTotalClickQualityPrice, 0, false);
        this.bHit = baseData.O000000o(this.bHit, 1, false);
    }
}
