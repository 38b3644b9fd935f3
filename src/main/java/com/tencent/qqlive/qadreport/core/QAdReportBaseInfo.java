package com.tencent.qqlive.qadreport.core;

import com.tencent.qqlive.ona.protocol.jce.AdReport;

import java.util.HashMap;

/**
 * Base of every ad report: the server's AdReport (its url is the report address), the
 * pass-through key and params, the ad id and position, and whether a failed report is retried.
 * A report whose requestMethod is 2 posts its body to the address instead of a GET.
 */
public abstract class QAdReportBaseInfo {
    public AdReport adReport;
    public String adReportParams;
    public String adReportKey;
    public String adId;
    public String adPos;
    protected boolean needRetry = true;
    protected boolean needAppendRetryToUrl = true;
    private int dp3Scenario;
    protected int requestMethod;
    protected String body;

    public QAdReportBaseInfo(AdReport adReport, String adId, String adPos, String adReportKey, String adReportParams) {
        this.adReport = adReport;
        this.adReportParams = adReportParams;
        this.adReportKey = adReportKey;
        this.adId = adId;
        this.adPos = adPos;
    }

    /** The address the report goes to. */
    public abstract String getReportUrl();

    public abstract void sendReport(ReportListener listener);

    /** The pass-through key and params, sent along with the report. */
    public HashMap<String, String> adReportKeyAndParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("adReportKey", adReportKey != null ? adReportKey : "");
        map.put("adReportParams", adReportParams != null ? adReportParams : "");
        return map;
    }

    /** What a failed report is logged with: the ids and the url. */
    public HashMap<String, String> reportParams() {
        HashMap<String, String> map = adReportKeyAndParams();
        map.put("adId", adId != null ? adId : "");
        map.put("adPos", adPos != null ? adPos : "");
        map.put("reportUrl", getReportUrl());
        return map;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }

    public void setDp3Scenario(int dp3Scenario) {
        this.dp3Scenario = dp3Scenario;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    public String getBody() {
        return body;
    }

    public int getDp3Scenario() {
        return dp3Scenario;
    }
}
