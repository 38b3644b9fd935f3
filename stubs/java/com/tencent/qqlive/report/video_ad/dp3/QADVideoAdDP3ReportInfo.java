package com.tencent.qqlive.report.video_ad.dp3;

import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;

/**
 * Stand-in (the ad SDK's video-ad DP3 report, missing from the tree): the queued DP3 events, posted
 * as the body to the DP3 log server whose address the ad config holds.
 */
public class QADVideoAdDP3ReportInfo extends QAdReportBaseInfo {

    private QADVideoAdDP3ReportInfo(String postStr) {
        super(null, "", "", "", "");
        requestMethod = 2;
        body = postStr;
    }

    public static QADVideoAdDP3ReportInfo makeReportInfo(String postStr) {
        return new QADVideoAdDP3ReportInfo(postStr);
    }

    @Override
    public String getReportUrl() {
        QAdServerInfoConfig config = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
        return config == null ? null : config.dp3ServerUrl;
    }

    @Override
    public void sendReport(ReportListener listener) {
        QAdReporter.reportDP3(this, needRetry, listener);
    }
}
