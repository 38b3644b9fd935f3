/*
 * Holds an exposure quality summary: a total price, a hit flag and the list of per-type
 * AdsExposureQualityItem entries. writeTo encodes them under tags 0, 1 and 2, and readFrom decodes
 * them from those same tags. The tag numbers are the contract with the peer, so the two methods
 * must keep them paired, and the field order inside each method follows the tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsExposureQualityInfo extends JceStruct {
    static ArrayList<AdsExposureQualityItem> cache_vExposureQualityItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public boolean bHit = false;
    public double dTotalExposureQualityPrice = 0.0d;
    public ArrayList<AdsExposureQualityItem> vExposureQualityItem = null;

    public AdsExposureQualityInfo() {
    }

    public AdsExposureQualityInfo(double dTotalExposureQualityPrice) {
        this.dTotalExposureQualityPrice = dTotalExposureQualityPrice;
    }

    public AdsExposureQualityInfo(double dTotalExposureQualityPrice, boolean bHit) {
        this.dTotalExposureQualityPrice = dTotalExposureQualityPrice;
        this.bHit = bHit;
    }

    public AdsExposureQualityInfo(double dTotalExposureQualityPrice, boolean bHit, ArrayList<AdsExposureQualityItem> vExposureQualityItem) {
        this.dTotalExposureQualityPrice = dTotalExposureQualityPrice;
        this.bHit = bHit;
        this.vExposureQualityItem = vExposureQualityItem;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.dTotalExposureQualityPrice, 0);
        baseAdapterPlugin.write(this.bHit, 1);
        // Only the list is optional on output: a null list leaves tag 2 out, while the price and
        // flag are always written.
        ArrayList arrayList = this.vExposureQualityItem;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // A missing price or flag tag leaves the field at the value it held before the call,
        // because that value is the default given to read.
        this.dTotalExposureQualityPrice = baseData.read(this.dTotalExposureQualityPrice, 0, false);
        this.bHit = baseData.read(this.bHit, 1, false);
        this.vExposureQualityItem = (ArrayList) baseData.read((Object) cache_vExposureQualityItem, 2, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vExposureQualityItem.add(new AdsExposureQualityItem());
    }
}
