/*
 * Describes one commodity item (type, item id, price, link, title, comment, image link and a
 * string-to-string extension map) and encodes it as JCE tags 0 to 7. Every constructor first
 * resets all fields to empty strings, 0.0 and null, then overwrites a growing prefix of them in
 * tag order, so any field not passed keeps its empty default. writeTo skips null strings and a
 * null map, and readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdsCommodityInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype for tag 7. Its one entry, put in the static block, gives the stream the String key
     * and value types when decoding the map.
     */
    static Map<String, String> cache_mAdsCommodityInfoExt = new HashMap<>();
    /**
     * Stays null unless the eight-argument constructor or readFrom sets it, and a null map writes
     * no tag 7.
     */
    public Map<String, String> mAdsCommodityInfoExt;
    public double dFoucedPrice;
    public String sComment;
    public String sImgUrl;
    public String sItemID;
    public String sTitle;
    public String sUrl;
    /**
     * iType is the only field with an initializer at its declaration; each constructor sets the
     * others explicitly.
     */
    public int iType = 0;

    public AdsCommodityInfo() {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
    }

    /**
     * Like every overload below, this repeats the full reset before assigning its arguments.
     * Passing a null string replaces the empty default, and writeTo then leaves that tag out.
     */
    public AdsCommodityInfo(int iType) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
    }

    public AdsCommodityInfo(int iType, String sItemID) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
    }

    public AdsCommodityInfo(int iType, String sItemID, double dFoucedPrice) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
        this.dFoucedPrice = dFoucedPrice;
    }

    public AdsCommodityInfo(int iType, String sItemID, double dFoucedPrice, String sUrl) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
        this.dFoucedPrice = dFoucedPrice;
        this.sUrl = sUrl;
    }

    public AdsCommodityInfo(int iType, String sItemID, double dFoucedPrice, String sUrl, String sTitle) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
        this.dFoucedPrice = dFoucedPrice;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
    }

    public AdsCommodityInfo(int iType, String sItemID, double dFoucedPrice, String sUrl, String sTitle, String sComment) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
        this.dFoucedPrice = dFoucedPrice;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
        this.sComment = sComment;
    }

    public AdsCommodityInfo(int iType, String sItemID, double dFoucedPrice, String sUrl, String sTitle, String sComment, String sImgUrl) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
        this.dFoucedPrice = dFoucedPrice;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
        this.sComment = sComment;
        this.sImgUrl = sImgUrl;
    }

    public AdsCommodityInfo(int iType, String sItemID, double dFoucedPrice, String sUrl, String sTitle, String sComment, String sImgUrl, Map<String, String> map) {
        this.sItemID = "";
        this.dFoucedPrice = 0.0d;
        this.sUrl = "";
        this.sTitle = "";
        this.sComment = "";
        this.sImgUrl = "";
        this.mAdsCommodityInfoExt = null;
        this.iType = iType;
        this.sItemID = sItemID;
        this.dFoucedPrice = dFoucedPrice;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
        this.sComment = sComment;
        this.sImgUrl = sImgUrl;
        this.mAdsCommodityInfoExt = map;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // iType and dFoucedPrice (tags 0 and 2) are primitives and are always written. The
        // reference fields are written only when non-null, so tags may be absent from the stream
        // but keep their order.
        baseAdapterPlugin.write(this.iType, 0);
        if (this.sItemID != null) {
            baseAdapterPlugin.write(this.sItemID, 1);
        }
        baseAdapterPlugin.write(this.dFoucedPrice, 2);
        if (this.sUrl != null) {
            baseAdapterPlugin.write(this.sUrl, 3);
        }
        if (this.sTitle != null) {
            baseAdapterPlugin.write(this.sTitle, 4);
        }
        if (this.sComment != null) {
            baseAdapterPlugin.write(this.sComment, 5);
        }
        if (this.sImgUrl != null) {
            baseAdapterPlugin.write(this.sImgUrl, 6);
        }
        if (this.mAdsCommodityInfoExt != null) {
            baseAdapterPlugin.write(this.mAdsCommodityInfoExt, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iType = baseData.read(this.iType, 0, false);
        // The string reads take no fallback argument. The primitive reads at tags 0 and 2 pass the
        // current value as their fallback.
        this.sItemID = baseData.readString(1, false);
        this.dFoucedPrice = baseData.read(this.dFoucedPrice, 2, false);
        this.sUrl = baseData.readString(3, false);
        this.sTitle = baseData.readString(4, false);
        this.sComment = baseData.readString(5, false);
        this.sImgUrl = baseData.readString(6, false);
        this.mAdsCommodityInfoExt = (Map) baseData.read((Object) cache_mAdsCommodityInfoExt, 7, false);
    }

    static {
        // The empty key and value only fix the map's types for decoding; they are not commodity
        // data.
        cache_mAdsCommodityInfoExt.put("", "");
    }
}
