package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * JCE struct written from its callers: it carries only the fields the code uses; field numbers
 * follow declaration order.
 */
public final class AdsAdDataUI extends JceStruct {
    private static final long serialVersionUID = 0;
    static AdsAppInfo cache_stAdsAppInfo = new AdsAppInfo();
    public AdsAppInfo stAdsAppInfo = null;
    static AdsCommodityInfo cache_stAdsCommodityInfo = new AdsCommodityInfo();
    public AdsCommodityInfo stAdsCommodityInfo = null;

    public AdsAdDataUI() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stAdsAppInfo != null) {
            out.write(this.stAdsAppInfo, 0);
        }
        if (this.stAdsCommodityInfo != null) {
            out.write(this.stAdsCommodityInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.stAdsAppInfo = (AdsAppInfo) in.read((JceStruct) cache_stAdsAppInfo, 0, false);
        this.stAdsCommodityInfo = (AdsCommodityInfo) in.read((JceStruct) cache_stAdsCommodityInfo, 1, false);
    }
}
