/*
 * Builds the request for an ad detail page and encodes it with JCE under tags 0 through 10. It
 * carries video, cid and lid identifiers, app context strings, a per-page map of
 * AdDetailShowSizeInfo, paging context strings, lists of already delivered data, a flag asking for
 * in-page ads and an AdSdkRequestInfo block. readFrom decodes the same tags, using type templates
 * for the collection and struct tags that the static block prepares once. The only primitive,
 * isRequestDetailInsidePageAd at tag 9, is always written; every other field is dropped from the
 * output when null.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告详情页请求
 */
public final class AdDetailRequest extends JceStruct {
    /**
     * These are decode templates: each list gets one empty string and the map one empty-keyed
     * AdDetailShowSizeInfo, which tell the JCE reader the element types for tags 3, 4, 7 and 8;
     * cache_adSdkRequestInfo does the same for tag 10.
     */
    static ArrayList<String> cache_appContext;
    static Map<String, AdDetailShowSizeInfo> cache_dataMap;
    static ArrayList<String> cache_detailInsidePageAdFreshDataList;
    static ArrayList<String> cache_adFreshDataList;
    static AdSdkRequestInfo cache_adSdkRequestInfo;

    /**
     * 视频id
     */
    public String vid = "";

    public String cid = "";

    public String lid = "";

    /**
     * appContext defaults to null, not an empty list, so the tag is left out of the request unless
     * a caller sets it.
     */
    public ArrayList<String> appContext = null;

    /**
     * 分页的展示大小信息映射表，value为AdDetailShowSizeInfo
     */
    public Map<String, AdDetailShowSizeInfo> dataMap = null;

    /**
     * 请求分页上下文数据
     */
    public String pageContext = "";

    /**
     * 详情页内广告请求页上下文
     */
    public String detailInsidePageAdFreshPageContext = "";

    /**
     * 详情页内广告已下发数据集合
     */
    public ArrayList<String> detailInsidePageAdFreshDataList = null;

    /**
     * 广告已下发数据集合
     */
    public ArrayList<String> adFreshDataList = null;

    /**
     * 是否拉取详情页内广告
     */
    public boolean isRequestDetailInsidePageAd = false;

    public AdSdkRequestInfo adSdkRequestInfo = null;

    static {
        // The sample elements have to be in place before the first readFrom call, and the static
        // initializer guarantees that by running when the class loads.
        cache_appContext = new ArrayList();
        cache_appContext.add("");
        cache_dataMap = new HashMap();
        cache_dataMap.put("", new AdDetailShowSizeInfo());
        cache_detailInsidePageAdFreshDataList = new ArrayList();
        cache_detailInsidePageAdFreshDataList.add("");
        cache_adFreshDataList = new ArrayList();
        cache_adFreshDataList.add("");
        cache_adSdkRequestInfo = new AdSdkRequestInfo();
    }

    public AdDetailRequest() {
    }

    public AdDetailRequest(String vid, String cid, String lid, ArrayList<String> appContext, Map<String, AdDetailShowSizeInfo> dataMap, String pageContext, String detailInsidePageAdFreshPageContext, ArrayList<String> detailInsidePageAdFreshDataList, ArrayList<String> adFreshDataList, boolean isRequestDetailInsidePageAd, AdSdkRequestInfo adSdkRequestInfo) {
        this.vid = vid;
        this.cid = cid;
        this.lid = lid;
        this.appContext = appContext;
        this.dataMap = dataMap;
        this.pageContext = pageContext;
        this.detailInsidePageAdFreshPageContext = detailInsidePageAdFreshPageContext;
        this.detailInsidePageAdFreshDataList = detailInsidePageAdFreshDataList;
        this.adFreshDataList = adFreshDataList;
        this.isRequestDetailInsidePageAd = isRequestDetailInsidePageAd;
        this.adSdkRequestInfo = adSdkRequestInfo;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.vid != null) {
            outputStream.write(this.vid, 0);
        }
        if (this.cid != null) {
            outputStream.write(this.cid, 1);
        }
        if (this.lid != null) {
            outputStream.write(this.lid, 2);
        }
        // Each list and the map is written whole under one tag; a null collection is skipped,
        // while an empty one is still written with length zero.
        if (this.appContext != null) {
            outputStream.write(this.appContext, 3);
        }
        if (this.dataMap != null) {
            outputStream.write(this.dataMap, 4);
        }
        if (this.pageContext != null) {
            outputStream.write(this.pageContext, 5);
        }
        if (this.detailInsidePageAdFreshPageContext != null) {
            outputStream.write(this.detailInsidePageAdFreshPageContext, 6);
        }
        if (this.detailInsidePageAdFreshDataList != null) {
            outputStream.write(this.detailInsidePageAdFreshDataList, 7);
        }
        if (this.adFreshDataList != null) {
            outputStream.write(this.adFreshDataList, 8);
        }
        // The boolean flag is always sent, so the receiver sees an explicit false when in-page ads
        // are not requested.
        outputStream.write(this.isRequestDetailInsidePageAd, 9);
        if (this.adSdkRequestInfo != null) {
            outputStream.write(this.adSdkRequestInfo, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every read here passes false for required, so a request that lacks any tag still decodes
        // without error.
        this.vid = inputStream.readString(0, false);
        this.cid = inputStream.readString(1, false);
        this.lid = inputStream.readString(2, false);
        // Decoded collections come back as a raw ArrayList or Map and are cast to the field types;
        // their element types follow the cache_ templates.
        this.appContext = (ArrayList) inputStream.read((Object) cache_appContext, 3, false);
        this.dataMap = (Map) inputStream.read((Object) cache_dataMap, 4, false);
        this.pageContext = inputStream.readString(5, false);
        this.detailInsidePageAdFreshPageContext = inputStream.readString(6, false);
        this.detailInsidePageAdFreshDataList = (ArrayList) inputStream.read((Object) cache_detailInsidePageAdFreshDataList, 7, false);
        this.adFreshDataList = (ArrayList) inputStream.read((Object) cache_adFreshDataList, 8, false);
        this.isRequestDetailInsidePageAd = inputStream.read(this.isRequestDetailInsidePageAd, 9, false);
        this.adSdkRequestInfo = (AdSdkRequestInfo) inputStream.read(cache_adSdkRequestInfo, 10, false);
    }
}
