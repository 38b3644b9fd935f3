package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * One priced entry: a type code under tag 0 and its price under tag 1, both always written since
 * neither can be null.
 */
public final class AdsExposureQualityItem extends O0000Oo0 {
    static int cache_eExposureQualityType = 0;
    private static final long serialVersionUID = 0;
    public double dExposureQualityPrice = 0.0d;
    public int eExposureQualityType = 0;

    public AdsExposureQualityItem() {
    }

    public AdsExposureQualityItem(int eExposureQualityType) {
        this.eExposureQualityType = eExposureQualityType;
    }

    public AdsExposureQualityItem(int eExposureQualityType, double dExposureQualityPrice) {
        this.eExposureQualityType = eExposureQualityType;
        this.dExposureQualityPrice = dExposureQualityPrice;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.eExposureQualityType, 0);
        baseAdapterPlugin.O000000o(this.dExposureQualityPrice, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Each read passes the field's current value with the same tag writeTo used for it.
        this.eExposureQualityType = baseData.O000000o(this.eExposureQualityType, 0, false);
        this.dExposureQualityPrice = baseData.O000000o(this.dExposureQualityPrice, 1, false);
    }
}
