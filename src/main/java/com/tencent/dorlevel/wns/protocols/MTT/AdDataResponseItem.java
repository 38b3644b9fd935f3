/*
 * Holds one ad-fetch result and converts it to and from the JCE tagged format. Tag 0 is the rule
 * key struct, tag 1 a list of ad data structs, and tag 2 a list of strings. writeTo leaves out
 * null fields, and readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 拉取广告结果结构体
 */
public final class AdDataResponseItem extends JceStruct {
    /**
     * These are shared prototypes for readFrom. The static block gives each list one placeholder
     * element so the reader can tell its element type.
     */
    static AdsAdRuleKey cache_stAdsAdRuleKey = new AdsAdRuleKey();
    static ArrayList<AdsDataEx> cache_vstAdsData = new ArrayList<>();
    static ArrayList<String> cache_vNoAdvertisingUrl;
    private static final long serialVersionUID = 0;
    public AdsAdRuleKey stAdsAdRuleKey = null;
    public ArrayList<AdsDataEx> vstAdsData = null;
    public ArrayList<String> vNoAdvertisingUrl = null;

    public AdDataResponseItem() {
    }

    public AdDataResponseItem(AdsAdRuleKey adsAdRuleKey) {
        this.stAdsAdRuleKey = adsAdRuleKey;
    }

    public AdDataResponseItem(AdsAdRuleKey adsAdRuleKey, ArrayList<AdsDataEx> vstAdsData) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.vstAdsData = vstAdsData;
    }

    public AdDataResponseItem(AdsAdRuleKey adsAdRuleKey, ArrayList<AdsDataEx> vstAdsData, ArrayList<String> vNoAdvertisingUrl) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.vstAdsData = vstAdsData;
        this.vNoAdvertisingUrl = vNoAdvertisingUrl;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.stAdsAdRuleKey != null) {
            outputStream.write(this.stAdsAdRuleKey, 0);
        }
        if (this.vstAdsData != null) {
            outputStream.write(this.vstAdsData, 1);
        }
        if (this.vNoAdvertisingUrl != null) {
            outputStream.write(this.vNoAdvertisingUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tag numbers must stay equal to those in writeTo and on the sending side.
        this.stAdsAdRuleKey = (AdsAdRuleKey) inputStream.read(cache_stAdsAdRuleKey, 0, false);
        this.vstAdsData = (ArrayList) inputStream.read((Object) cache_vstAdsData, 1, false);
        this.vNoAdvertisingUrl = (ArrayList) inputStream.read((Object) cache_vNoAdvertisingUrl, 2, false);
    }

    static {
        cache_vstAdsData.add(new AdsDataEx());
        cache_vNoAdvertisingUrl = new ArrayList<>();
        cache_vNoAdvertisingUrl.add("");
    }
}
