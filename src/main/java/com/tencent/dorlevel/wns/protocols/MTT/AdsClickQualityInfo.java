/*
 * Holds a double price total and a boolean hit flag, written as JCE tags 0 and 1 in that order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsClickQualityInfo extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.dTotalClickQualityPrice, 0);
        baseAdapterPlugin.write(this.bHit, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Both reads are optional and pass the current field value as the fallback. A new instance
        // read from a stream that lacks these tags keeps 0.0 and false.
        this.dTotalClickQualityPrice = baseData.read(this.dTotalClickQualityPrice, 0, false);
        this.bHit = baseData.read(this.bHit, 1, false);
    }
}
