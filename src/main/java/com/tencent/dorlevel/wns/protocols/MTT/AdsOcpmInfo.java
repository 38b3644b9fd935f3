/*
 * Holds a minimum price, a maximum price and an int code, encoded at JCE tags 0, 1 and 2. All
 * three are primitives, so writeTo emits every tag unconditionally. readFrom falls back to the
 * current field value for any tag that is absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsOcpmInfo extends JceStruct {
    static int cache_eAdsOcpmAim = 0;
    private static final long serialVersionUID = 0;
    public double dMinPrice = 0.0;
    public double dMaxPrice = 0.0;
    public int eAdsOcpmAim = 0;

    public AdsOcpmInfo() {
    }

    /**
     * Each shorter constructor sets a leading prefix of the fields; the rest keep their defaults
     * of 0.0 or 0.
     */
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.dMinPrice, 0);
        baseAdapterPlugin.write(this.dMaxPrice, 1);
        baseAdapterPlugin.write(this.eAdsOcpmAim, 2);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Reading in ascending tag order mirrors writeTo. For example, a stream that has only tags
        // 0 and 2 leaves dMaxPrice at its current value.
        this.dMinPrice = baseData.read(this.dMinPrice, 0, false);
        this.dMaxPrice = baseData.read(this.dMaxPrice, 1, false);
        this.eAdsOcpmAim = baseData.read(this.eAdsOcpmAim, 2, false);
    }
}
