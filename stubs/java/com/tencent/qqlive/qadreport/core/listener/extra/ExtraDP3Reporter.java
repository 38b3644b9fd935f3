package com.tencent.qqlive.qadreport.core.listener.extra;

import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadreport.core.QAdReporter;

import java.util.HashMap;

/**
 * Stand-in (the ad SDK's extra DP3 report, missing from the tree): tells the DP3 log server (address
 * from the ad config) that a report address failed, with the error code and the report's id.
 */
public class ExtraDP3Reporter {
    private final String errorCode;
    private final String reportUrl;
    private final String reportId;

    public ExtraDP3Reporter(String errorCode, String reportUrl, String reportId) {
        this.errorCode = errorCode;
        this.reportUrl = reportUrl;
        this.reportId = reportId;
    }

    public void report() {
        QAdServerInfoConfig config = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
        if (config == null || config.dp3ServerUrl == null) {
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("errorcode", errorCode);
        data.put("url", reportUrl);
        data.put("id", reportId);
        QAdReporter.reportURL(config.dp3ServerUrl, data, null);
    }
}
