/*
 * Encodes one exposure quality entry as a JCE struct, with a type code at tag 0 and a price at tag
 * 1; it is the element type of AdsExposureQualityInfo's item list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsExposureQualityItem extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // Both fields are primitives, so every call emits both tags and no null check is needed.
        baseAdapterPlugin.write(this.eExposureQualityType, 0);
        baseAdapterPlugin.write(this.dExposureQualityPrice, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // An absent tag keeps the current field value, which is 0 and 0.0 for a freshly built
        // item.
        this.eExposureQualityType = baseData.read(this.eExposureQualityType, 0, false);
        this.dExposureQualityPrice = baseData.read(this.dExposureQualityPrice, 1, false);
    }
}
