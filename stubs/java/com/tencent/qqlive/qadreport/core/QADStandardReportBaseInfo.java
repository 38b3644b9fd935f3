package com.tencent.qqlive.qadreport.core;

import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdReport;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (the ad SDK's base of its standard reports, missing from the tree): a report with the ad's
 * channel and positions, whose address is the domain and body its subclass builds.
 */
public abstract class QADStandardReportBaseInfo extends QAdReportBaseInfo {
    public String mChannelId;
    public int mPos;
    public int mAbsPos;
    protected Map<String, String> pbMTAReportMap;

    public QADStandardReportBaseInfo(HashMap<String, String> sdkReportParams, HashMap<String, String> apiReportParams,
                                     AdReport adReport, String adId, String adPos, String adReportKey, String adReportParams) {
        super(adReport, adId, adPos, adReportKey, adReportParams);
    }

    public void setPbMTAReportMap(Map<String, String> pbMTAReportMap) {
        this.pbMTAReportMap = pbMTAReportMap;
    }

    public abstract String buildReportDomain();

    public abstract String buildReportBody();

    @Override
    public String getReportUrl() {
        String domain = buildReportDomain();
        String body = buildReportBody();
        return TextUtils.isEmpty(body) ? domain : domain + "?" + body;
    }
}
