/*
 * Holds the ad detail page response and encodes it with JCE under tags 0 through 7. It carries an
 * error code, a map from string keys to lists of AdONATempletLine, app context, a paging context
 * with a has-next-page flag, and the in-page and general lists of delivered data. Unlike the other
 * structs here, readFrom treats errCode at tag 0 as required, so a payload without it fails to
 * decode instead of taking a default.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告详情页响应
 */
public final class AdDetailResponse extends JceStruct {
    /**
     * The map template is nested: one empty-string key maps to a list holding one
     * AdONATempletLine, which tells the reader both the list type and the type of its elements.
     */
    static Map<String, ArrayList<AdONATempletLine>> cache_dataMap = new HashMap();
    static ArrayList<String> cache_appContext;
    static ArrayList<String> cache_detailInsidePageAdFreshDataList;
    static ArrayList<String> cache_adFreshDataList;

    /**
     * 错误码
     */
    public int errCode = 0;

    /**
     * 广告模版数组的映射表
     */
    public Map<String, ArrayList<AdONATempletLine>> dataMap = null;

    public ArrayList<String> appContext = null;

    /**
     * 请求分页上下文数据
     */
    public String pageContext = "";

    /**
     * 是否有下一页
     */
    public boolean hasNextPage = false;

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

    static {
        // Builds the nested sample value, a one-element list of AdONATempletLine, and stores it
        // under the empty key.
        ArrayList<AdONATempletLine> arrayList = new ArrayList();
        arrayList.add(new AdONATempletLine());
        cache_dataMap.put("", arrayList);
        cache_appContext = new ArrayList();
        cache_appContext.add("");
        cache_detailInsidePageAdFreshDataList = new ArrayList();
        cache_detailInsidePageAdFreshDataList.add("");
        cache_adFreshDataList = new ArrayList();
        cache_adFreshDataList.add("");
    }

    public AdDetailResponse() {
    }

    public AdDetailResponse(int errCode, Map<String, ArrayList<AdONATempletLine>> dataMap, ArrayList<String> appContext, String pageContext, boolean hasNextPage, String detailInsidePageAdFreshPageContext, ArrayList<String> detailInsidePageAdFreshDataList, ArrayList<String> adFreshDataList) {
        this.errCode = errCode;
        this.dataMap = dataMap;
        this.appContext = appContext;
        this.pageContext = pageContext;
        this.hasNextPage = hasNextPage;
        this.detailInsidePageAdFreshPageContext = detailInsidePageAdFreshPageContext;
        this.detailInsidePageAdFreshDataList = detailInsidePageAdFreshDataList;
        this.adFreshDataList = adFreshDataList;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // errCode and hasNextPage are primitives and are always written; the other fields are
        // skipped when null.
        outputStream.write(this.errCode, 0);
        if (this.dataMap != null) {
            outputStream.write(this.dataMap, 1);
        }
        if (this.appContext != null) {
            outputStream.write(this.appContext, 2);
        }
        if (this.pageContext != null) {
            outputStream.write(this.pageContext, 3);
        }
        outputStream.write(this.hasNextPage, 4);
        if (this.detailInsidePageAdFreshPageContext != null) {
            outputStream.write(this.detailInsidePageAdFreshPageContext, 5);
        }
        if (this.detailInsidePageAdFreshDataList != null) {
            outputStream.write(this.detailInsidePageAdFreshDataList, 6);
        }
        if (this.adFreshDataList != null) {
            outputStream.write(this.adFreshDataList, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Passing true marks tag 0 as required, so if errCode is absent the JCE reader throws
        // rather than keeping 0, and the response is rejected instead of being read as error code
        // 0.
        this.errCode = inputStream.read(this.errCode, 0, true);
        this.dataMap = (Map) inputStream.read((Object) cache_dataMap, 1, false);
        this.appContext = (ArrayList) inputStream.read((Object) cache_appContext, 2, false);
        this.pageContext = inputStream.readString(3, false);
        // hasNextPage falls back to its current value, which is false on a fresh object, when tag
        // 4 is missing.
        this.hasNextPage = inputStream.read(this.hasNextPage, 4, false);
        this.detailInsidePageAdFreshPageContext = inputStream.readString(5, false);
        this.detailInsidePageAdFreshDataList = (ArrayList) inputStream.read((Object) cache_detailInsidePageAdFreshDataList, 6, false);
        this.adFreshDataList = (ArrayList) inputStream.read((Object) cache_adFreshDataList, 7, false);
    }
}
