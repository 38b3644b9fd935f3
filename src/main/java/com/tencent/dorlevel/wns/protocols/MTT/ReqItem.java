/*
 * Holds one request entry and converts it to and from the JCE tagged binary format under fixed
 * tags 0 to 9. The entry is made of a position key, a count, a stat string, several id lists, a
 * list of AdsExpItem, a ComExtendInfo and a string map. writeTo emits each non-null field and
 * always emits the count, and readFrom pulls every tag back as optional. Reference-typed tags are
 * decoded against static sample objects, one per tag, which fix the struct or element types the
 * reader builds. Constructors fill a leading run of fields in declaration order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告请求参数
 */
@SuppressWarnings("all")
public final class ReqItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    public AdsPosKey stAdsPosKey = null;
    /**
     * Defaults to 1, not 0. Since readFrom passes the current value as the fallback, a fresh
     * ReqItem decoded from a stream without tag 1 ends with iAdCount 1.
     */
    public int iAdCount = 1;
    /**
     * Empty by default, so tag 2 is written unless set to null.
     */
    public String sStatCId = "";
    /**
     * Every list and map field, like stAdsPosKey and stComExtendInfo, starts as null, and its tag
     * is left out of the output until a value is assigned.
     */
    public ArrayList<String> vRejectAdIds = null;
    public ComExtendInfo stComExtendInfo = null;
    public ArrayList<AdsExpItem> vAdsExpItem = null;
    public ArrayList<String> vMustAdIds = null;
    public ArrayList<AdUniqueId> vRetrieveAdIds = null;
    public ArrayList<AdUniqueId> vExcludeAdIds = null;
    public Map<String, String> mapExtParam = null;

    /**
     * Leaves every field at its declared default, ready for readFrom to fill.
     */
    public ReqItem() {
    }

    /**
     * Each overload sets the first N fields in declaration order and stores the arguments as
     * given. Fields past N keep their defaults, so new ReqItem(key) still writes iAdCount as 1
     * under tag 1 and an empty sStatCId under tag 2.
     */
    public ReqItem(AdsPosKey stAdsPosKey) {
        this.stAdsPosKey = stAdsPosKey;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds, ComExtendInfo stComExtendInfo) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
        this.stComExtendInfo = stComExtendInfo;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds, ComExtendInfo stComExtendInfo, ArrayList<AdsExpItem> vAdsExpItem) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
        this.stComExtendInfo = stComExtendInfo;
        this.vAdsExpItem = vAdsExpItem;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds, ComExtendInfo stComExtendInfo, ArrayList<AdsExpItem> vAdsExpItem, ArrayList<String> vMustAdIds) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
        this.stComExtendInfo = stComExtendInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.vMustAdIds = vMustAdIds;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds, ComExtendInfo stComExtendInfo, ArrayList<AdsExpItem> vAdsExpItem, ArrayList<String> vMustAdIds, ArrayList<AdUniqueId> vRetrieveAdIds) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
        this.stComExtendInfo = stComExtendInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.vMustAdIds = vMustAdIds;
        this.vRetrieveAdIds = vRetrieveAdIds;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds, ComExtendInfo stComExtendInfo, ArrayList<AdsExpItem> vAdsExpItem, ArrayList<String> vMustAdIds, ArrayList<AdUniqueId> vRetrieveAdIds, ArrayList<AdUniqueId> vExcludeAdIds) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
        this.stComExtendInfo = stComExtendInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.vMustAdIds = vMustAdIds;
        this.vRetrieveAdIds = vRetrieveAdIds;
        this.vExcludeAdIds = vExcludeAdIds;
    }

    public ReqItem(AdsPosKey stAdsPosKey, int iAdCount, String sStatCId, ArrayList<String> vRejectAdIds, ComExtendInfo stComExtendInfo, ArrayList<AdsExpItem> vAdsExpItem, ArrayList<String> vMustAdIds, ArrayList<AdUniqueId> vRetrieveAdIds, ArrayList<AdUniqueId> vExcludeAdIds, Map<String, String> mapExtParam) {
        this.stAdsPosKey = stAdsPosKey;
        this.iAdCount = iAdCount;
        this.sStatCId = sStatCId;
        this.vRejectAdIds = vRejectAdIds;
        this.stComExtendInfo = stComExtendInfo;
        this.vAdsExpItem = vAdsExpItem;
        this.vMustAdIds = vMustAdIds;
        this.vRetrieveAdIds = vRetrieveAdIds;
        this.vExcludeAdIds = vExcludeAdIds;
        this.mapExtParam = mapExtParam;
    }

    /**
     * Tags run 0 to 9 in ascending order and must match readFrom; a renumbered tag here would be
     * read into the wrong field on the other side.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.stAdsPosKey) {
            outputStream.write(this.stAdsPosKey, 0);
        }
        // The count is a primitive, so it is written on every call.
        outputStream.write(this.iAdCount, 1);
        if (null != this.sStatCId) {
            outputStream.write(this.sStatCId, 2);
        }
        if (null != this.vRejectAdIds) {
            outputStream.write(this.vRejectAdIds, 3);
        }
        if (null != this.stComExtendInfo) {
            outputStream.write(this.stComExtendInfo, 4);
        }
        if (null != this.vAdsExpItem) {
            outputStream.write(this.vAdsExpItem, 5);
        }
        if (null != this.vMustAdIds) {
            outputStream.write(this.vMustAdIds, 6);
        }
        if (null != this.vRetrieveAdIds) {
            outputStream.write(this.vRetrieveAdIds, 7);
        }
        if (null != this.vExcludeAdIds) {
            outputStream.write(this.vExcludeAdIds, 8);
        }
        if (null != this.mapExtParam) {
            outputStream.write(this.mapExtParam, 9);
        }
    }

    /**
     * Prototype instance that tells the reader to decode tag 0 as an AdsPosKey.
     */
    static AdsPosKey cacheStAdsPosKey = new AdsPosKey();
    static ArrayList<String> cacheVRejectAdIds = new ArrayList<>();

    static {
        // A single empty string fixes the element type as String; an empty sample would leave the
        // reader no element to take the type from.
        cacheVRejectAdIds.add("");
    }

    static ComExtendInfo cacheStComExtendInfo = new ComExtendInfo();
    static ArrayList<AdsExpItem> cacheVAdsExpItem = new ArrayList<>();

    static {
        // One default AdsExpItem fixes the element type for tag 5.
        cacheVAdsExpItem.add(new AdsExpItem());
    }

    static ArrayList<String> cacheVMustAdIds = new ArrayList<>();

    static {
        cacheVMustAdIds.add("");
    }

    static ArrayList<AdUniqueId> cacheVRetrieveAdIds = new ArrayList<>();

    static {
        // Tags 7 and 8 both decode lists of AdUniqueId, but each keeps its own sample list.
        cacheVRetrieveAdIds.add(new AdUniqueId());
    }

    static ArrayList<AdUniqueId> cacheVExcludeAdIds = new ArrayList<>();

    static {
        cacheVExcludeAdIds.add(new AdUniqueId());
    }

    static Map<String, String> cacheMapExtParam = new HashMap<>();

    static {
        // The single empty entry fixes both key and value types as String for tag 9.
        cacheMapExtParam.put("", "");
    }

    /**
     * The false flag makes every tag optional, so any subset of tags decodes without an error.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // The reader returns Object, so each reference result is cast back to the field type, with
        // raw casts for the generic lists and map.
        this.stAdsPosKey = (AdsPosKey) inputStream.read(cacheStAdsPosKey, 0, false);
        this.iAdCount = inputStream.read(this.iAdCount, 1, false);
        this.sStatCId = inputStream.readString(2, false);
        this.vRejectAdIds = (ArrayList) inputStream.read((Object) cacheVRejectAdIds, 3, false);
        this.stComExtendInfo = (ComExtendInfo) inputStream.read(cacheStComExtendInfo, 4, false);
        this.vAdsExpItem = (ArrayList) inputStream.read((Object) cacheVAdsExpItem, 5, false);
        this.vMustAdIds = (ArrayList) inputStream.read((Object) cacheVMustAdIds, 6, false);
        this.vRetrieveAdIds = (ArrayList) inputStream.read((Object) cacheVRetrieveAdIds, 7, false);
        this.vExcludeAdIds = (ArrayList) inputStream.read((Object) cacheVExcludeAdIds, 8, false);
        this.mapExtParam = (Map) inputStream.read((Object) cacheMapExtParam, 9, false);
    }

}
