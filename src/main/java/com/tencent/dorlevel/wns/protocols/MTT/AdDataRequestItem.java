/*
 * Holds one ad-fetch request entry and converts it to and from the tagged JCE format. writeTo
 * emits tags 0 to 8 in ascending order and skips any reference field left null, while iAdCount and
 * lUIType are always written. readFrom reads the same tags back, and every tag is optional. The
 * static cache_ objects are type prototypes that tell the reader which struct or list element to
 * decode, and every instance shares them.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 拉取广告的数据结构
 */
public final class AdDataRequestItem extends JceStruct {
    /**
     * Prototype passed to readFrom for tag 0, so the reader knows which struct type to build.
     */
    static AdsAdRuleKey cache_stAdsAdRuleKey = new AdsAdRuleKey();
    static ComExtendInfo cache_stComExtendInfo;
    static AdsSourceExInfo cache_stExInfo;
    /**
     * List prototypes need exactly one element, added in the static block, because the reader
     * takes the element type from it.
     */
    static ArrayList<String> cache_vAdid = new ArrayList<>();
    static ArrayList<String> cache_vMustAdIds;
    static ArrayList<AdsExpItem> cache_vAdsExpItem;
    static ArrayList<Long> cache_vUIType;
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 1, so a request built with the no-argument or one-argument constructor asks for
     * a single ad.
     */
    public int iAdCount = 1;
    public long lUIType = 0;
    public AdsAdRuleKey stAdsAdRuleKey = null;
    public ComExtendInfo stComExtendInfo = null;
    public AdsSourceExInfo stExInfo = null;
    public ArrayList<String> vAdid = null;
    public ArrayList<String> vMustAdIds = null;
    public ArrayList<AdsExpItem> vAdsExpItem = null;
    public ArrayList<Long> vUIType = null;

    public AdDataRequestItem() {
    }

    /**
     * The constructors form a ladder: each one takes the previous one's parameters plus the field
     * of the next tag, in tag order, and leaves the rest at their defaults.
     */
    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey) {
        this.stAdsAdRuleKey = adsAdRuleKey;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType, ArrayList<String> vAdid) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
        this.vAdid = vAdid;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType, ArrayList<String> vAdid, AdsSourceExInfo stExInfo) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
        this.vAdid = vAdid;
        this.stExInfo = stExInfo;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType, ArrayList<String> vAdid, AdsSourceExInfo stExInfo, ArrayList<AdsExpItem> vAdsExpItem) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
        this.vAdid = vAdid;
        this.stExInfo = stExInfo;
        this.vAdsExpItem = vAdsExpItem;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType, ArrayList<String> vAdid, AdsSourceExInfo stExInfo, ArrayList<AdsExpItem> vAdsExpItem, ComExtendInfo stComExtendInfo) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
        this.vAdid = vAdid;
        this.stExInfo = stExInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.stComExtendInfo = stComExtendInfo;
    }

    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType, ArrayList<String> vAdid, AdsSourceExInfo stExInfo, ArrayList<AdsExpItem> vAdsExpItem, ComExtendInfo stComExtendInfo, ArrayList<String> vMustAdIds) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
        this.vAdid = vAdid;
        this.stExInfo = stExInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.stComExtendInfo = stComExtendInfo;
        this.vMustAdIds = vMustAdIds;
    }

    /**
     * Only this constructor sets vUIType at tag 8. It is a separate field from the single lUIType
     * at tag 2, and both are written when set.
     */
    public AdDataRequestItem(AdsAdRuleKey adsAdRuleKey, int iAdCount, long lUIType, ArrayList<String> vAdid, AdsSourceExInfo stExInfo, ArrayList<AdsExpItem> vAdsExpItem, ComExtendInfo stComExtendInfo, ArrayList<String> vMustAdIds, ArrayList<Long> vUIType) {
        this.stAdsAdRuleKey = adsAdRuleKey;
        this.iAdCount = iAdCount;
        this.lUIType = lUIType;
        this.vAdid = vAdid;
        this.stExInfo = stExInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.stComExtendInfo = stComExtendInfo;
        this.vMustAdIds = vMustAdIds;
        this.vUIType = vUIType;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // An unset reference field is simply absent from the output. The primitives at tags 1 and
        // 2 have no such check and are always emitted.
        if (this.stAdsAdRuleKey != null) {
            outputStream.write(this.stAdsAdRuleKey, 0);
        }
        // Tag numbers must match readFrom and any peer that decodes this struct; renumbering them
        // changes the wire format.
        outputStream.write(this.iAdCount, 1);
        outputStream.write(this.lUIType, 2);
        if (this.vAdid != null) {
            outputStream.write(this.vAdid, 3);
        }
        if (this.stExInfo != null) {
            outputStream.write(this.stExInfo, 4);
        }
        if (this.vAdsExpItem != null) {
            outputStream.write(this.vAdsExpItem, 5);
        }
        if (this.stComExtendInfo != null) {
            outputStream.write(this.stComExtendInfo, 6);
        }
        if (this.vMustAdIds != null) {
            outputStream.write(this.vMustAdIds, 7);
        }
        if (this.vUIType != null) {
            outputStream.write(this.vUIType, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every read passes false, so any tag may be missing. For iAdCount and lUIType the current
        // value is the fallback, so on a fresh instance a missing tag 1 leaves iAdCount at 1.
        this.stAdsAdRuleKey = (AdsAdRuleKey) inputStream.read(cache_stAdsAdRuleKey, 0, false);
        this.iAdCount = inputStream.read(this.iAdCount, 1, false);
        this.lUIType = inputStream.read(this.lUIType, 2, false);
        this.vAdid = (ArrayList) inputStream.read((Object) cache_vAdid, 3, false);
        this.stExInfo = (AdsSourceExInfo) inputStream.read(cache_stExInfo, 4, false);
        this.vAdsExpItem = (ArrayList) inputStream.read((Object) cache_vAdsExpItem, 5, false);
        this.stComExtendInfo = (ComExtendInfo) inputStream.read(cache_stComExtendInfo, 6, false);
        this.vMustAdIds = (ArrayList) inputStream.read((Object) cache_vMustAdIds, 7, false);
        this.vUIType = (ArrayList) inputStream.read((Object) cache_vUIType, 8, false);
    }

    static {
        // Static initializers run in source order, so this block runs after the inline fields. It
        // fills each list prototype with one placeholder of its element type: an empty string, a
        // default struct, or 0L.
        cache_vAdid.add("");
        cache_stExInfo = new AdsSourceExInfo();
        cache_vAdsExpItem = new ArrayList<>();
        cache_vAdsExpItem.add(new AdsExpItem());
        cache_stComExtendInfo = new ComExtendInfo();
        cache_vMustAdIds = new ArrayList<>();
        cache_vMustAdIds.add("");
        cache_vUIType = new ArrayList<>();
        cache_vUIType.add(0L);
    }
}
