package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two prices and an int at field numbers 0, 1 and 2. They are primitives, so all three are always
 * written.
 */
public final class AdsOcpmInfo extends O0000Oo0 {
    static int cache_eAdsOcpmAim = 0;
    private static final long serialVersionUID = 0;
    public double dMinPrice = 0.0;
    public double dMaxPrice = 0.0;
    public int eAdsOcpmAim = 0;

    public AdsOcpmInfo() {
    }

    public AdsOcpmInfo(double dMinPrice) {
        this.dMinPrice = dMinPrice;
    }

    public AdsOcpmInfo(double dMinPrice, double dMaxPrice) {
        this.dMinPrice = dMinPrice;
        this.dMaxPrice = dMaxPrice;
    }

    public AdsOcpmInfo(double dMinPrice, double dMaxPrice, int eAdsOcpmAim) {
        this.dMinPrice = dMinPrice;
        this.dMaxPrice = dMaxPrice;
        this.eAdsOcpmAim = eAdsOcpmAim;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.dMinPrice, 0);
        baseAdapterPlugin.O000000o(this.dMaxPrice, 1);
        baseAdapterPlugin.O000000o(this.eAdsOcpmAim, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Each read passes the field's current value along with its number, in the same 0 to 2
        // order as writeTo.
        this.dMinPrice = baseData.O000000o(this.dMinPrice, 0, false);
        this.dMaxPrice = baseData.O000000o(this.dMaxPrice, 1, false);
        this.eAdsOcpmAim = baseData.O000000o(this.eAdsOcpmAim, 2, false);
    }
}
