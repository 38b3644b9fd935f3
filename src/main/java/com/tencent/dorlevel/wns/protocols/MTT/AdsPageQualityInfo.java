package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A double at field 0 and a boolean at field 1. Both are primitives, so both are always written,
 * defaults included.
 */
public final class AdsPageQualityInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public double dTotalPageQualityPrice = 0.0;
    public boolean bHit = false;

    public AdsPageQualityInfo() {
    }

    public AdsPageQualityInfo(double dTotalPageQualityPrice) {
        this.dTotalPageQualityPrice = dTotalPageQualityPrice;
    }

    public AdsPageQualityInfo(double dTotalPageQualityPrice, boolean bHit) {
        this.dTotalPageQualityPrice = dTotalPageQualityPrice;
        this.bHit = bHit;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.dTotalPageQualityPrice, 0);
        baseAdapterPlugin.O000000o(this.bHit, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.dTotalPageQualityPrice = baseData.O000000o(this.dTotalPageQualityPrice, 0, false);
        // Field 1 is read after field 0, in the same order as writeTo.
        this.bHit = baseData.O000000o(this.bHit, 1, false);
    }
}
