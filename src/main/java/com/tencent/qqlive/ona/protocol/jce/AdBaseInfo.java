/*
 * Carries the core identity of an ad: its id, report info, extra key-value parameters, a cookie
 * string and an empty-ad marker, as JCE tags 0 to 4. adId is the one required field; the other
 * object fields are optional and dropped on write when null.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdBaseInfo extends JceStruct {
    static AdCoreReportInfo cache_reportInfo = new AdCoreReportInfo();
    /**
     * Template map holding one empty-string pair so the reader can learn the String-to-String
     * types of tag 2.
     */
    static Map<String, String> cache_extraParam = new HashMap();

    public String adCookie = "";
    public String adId = "";
    public Map<String, String> extraParam = null;
    public int isEmptyAd = 0;
    public AdCoreReportInfo reportInfo = null;

    public AdBaseInfo() {
    }

    public AdBaseInfo(String adId, AdCoreReportInfo reportInfo, Map<String, String> extraParam, String adCookie,
            int isEmptyAd) {
        this.adId = adId;
        this.reportInfo = reportInfo;
        this.extraParam = extraParam;
        this.adCookie = adCookie;
        this.isEmptyAd = isEmptyAd;
    }

    static {
        cache_extraParam.put("", "");
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // adId is written with no null check, in line with its required status in readFrom.
        out.write(this.adId, 0);
        if (this.reportInfo != null) {
            out.write(this.reportInfo, 1);
        }
        if (this.extraParam != null) {
            out.write(this.extraParam, 2);
        }
        if (this.adCookie != null) {
            out.write(this.adCookie, 3);
        }
        out.write(this.isEmptyAd, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing true makes tag 0 mandatory, so decoding fails if the stream lacks it.
        this.adId = in.readString(0, true);
        this.reportInfo = (AdCoreReportInfo) in.read(cache_reportInfo, 1, false);
        this.extraParam = (Map) in.read((Object) cache_extraParam, 2, false);
        this.adCookie = in.readString(3, false);
        this.isEmptyAd = in.read(this.isEmptyAd, 4, false);
    }
}
