package com.tencent.qqlive.qadreport.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One report to send: its URL, the key/params passed through, the dp3 scenario and how often it
 * has failed. ReportManager keeps failed events that may be retried.
 */
public class ReportEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String reportUrl;
    private final HashMap<String, String> reportParams;
    private final int dp3Scenario;
    private int failedCount;

    public ReportEvent(String reportUrl, HashMap<String, String> reportParams, int dp3Scenario) {
        this.reportUrl = reportUrl;
        this.reportParams = reportParams;
        this.dp3Scenario = dp3Scenario;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public HashMap<String, String> getReportParams() {
        return reportParams;
    }

    public int getDp3Scenario() {
        return dp3Scenario;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void increaseFailedCount() {
        failedCount++;
    }
}
