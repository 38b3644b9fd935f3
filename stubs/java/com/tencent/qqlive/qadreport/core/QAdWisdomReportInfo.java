package com.tencent.qqlive.qadreport.core;

/** Stand-in (the ad SDK's wisdom report, missing from the tree): a ready report address, sent through QAdReporter's wisdom report. */
public class QAdWisdomReportInfo extends QAdReportBaseInfo {
    private final String url;

    private QAdWisdomReportInfo(String url) {
        super(null, null, null, null, null);
        this.url = url;
    }

    public static QAdWisdomReportInfo createWisdomReportInfo(String url) {
        return new QAdWisdomReportInfo(url);
    }

    @Override
    public String getReportUrl() {
        return url;
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportWisdomEvent(this, false, listener);
    }
}
