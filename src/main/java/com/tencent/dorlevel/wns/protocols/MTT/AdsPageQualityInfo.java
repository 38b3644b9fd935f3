/*
 * Pairs a double price total with a boolean flag under JCE tags 0 and 1. Both are primitives, so
 * writeTo always emits both tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsPageQualityInfo extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.dTotalPageQualityPrice, 0);
        baseAdapterPlugin.write(this.bHit, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Each read takes the field's current value as its fallback. On a fresh instance, an
        // absent bHit stays false and an absent dTotalPageQualityPrice stays 0.0.
        this.dTotalPageQualityPrice = baseData.read(this.dTotalPageQualityPrice, 0, false);
        this.bHit = baseData.read(this.bHit, 1, false);
    }
}
