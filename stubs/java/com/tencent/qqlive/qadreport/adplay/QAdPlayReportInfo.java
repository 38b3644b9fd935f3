package com.tencent.qqlive.qadreport.adplay;

import com.tencent.qqlive.qadcommon.split_page.report.PlayReportParams;
import com.tencent.qqlive.qadreport.core.QADStandardReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;

import java.util.HashMap;

/**
 * Stand-in (the ad SDK's play report, missing from the tree): the ad's play report with the play type,
 * time offset and fail reason; sent through QAdReporter's play report. No play report address, no info.
 */
public class QAdPlayReportInfo extends QADStandardReportBaseInfo {
    private final PlayReportParams params;

    private QAdPlayReportInfo(PlayReportParams params) {
        super(null, null, params.adPlayReport, params.adId, params.adPos, params.adReportKey, params.adReportParams);
        this.params = params;
    }

    public static QAdPlayReportInfo createPlayInfo(PlayReportParams params) {
        return params == null || params.adPlayReport == null ? null : new QAdPlayReportInfo(params);
    }

    @Override
    public HashMap<String, String> reportParams() {
        HashMap<String, String> map = super.reportParams();
        map.put("playtype", String.valueOf(params.playType));
        map.put("time_offset", String.valueOf(params.timeOffset));
        map.put("fail_reason", String.valueOf(params.failReason));
        return map;
    }

    @Override
    public String buildReportDomain() {
        return QAdUrlUtil.getUrlDomain(adReport.url);
    }

    @Override
    public String buildReportBody() {
        return QAdUrlUtil.getUrlBody(adReport.url);
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportPlayStage(this, needRetry, listener);
    }
}
