package com.tencent.qqlive.qadreport.adaction.baseaction;

import com.tencent.qqlive.ona.protocol.jce.AdReport;

import java.util.Map;

/** Stand-in (the ad SDK's landing-page report info, missing from the tree): what the host's landing-page screen is handed to report the page's effects with. */
public class QAdH5ReportInfo {
    public final int adType;
    public final AdReport effectReport;
    public final String adId;
    public final String adPos;
    public final String adReportKey;
    public final String adReportParams;
    public final Map<String, String> adExperimentMap;
    public final Map<String, String> extraMap;
    public final VideoReportInfo vrReportInfo;

    public QAdH5ReportInfo(int adType, AdReport effectReport, String adId, String adPos, String adReportKey,
                           String adReportParams, Map<String, String> adExperimentMap, Map<String, String> extraMap,
                           VideoReportInfo vrReportInfo) {
        this.adType = adType;
        this.effectReport = effectReport;
        this.adId = adId;
        this.adPos = adPos;
        this.adReportKey = adReportKey;
        this.adReportParams = adReportParams;
        this.adExperimentMap = adExperimentMap;
        this.extraMap = extraMap;
        this.vrReportInfo = vrReportInfo;
    }
}
