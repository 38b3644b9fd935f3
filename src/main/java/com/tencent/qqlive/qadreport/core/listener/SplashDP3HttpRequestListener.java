/*
 * Sends the user event AdSplashDP3ReportError through QAdMTAReportUtils once a splash ad DP3
 * report has finally failed. Its data is the response code under error together with the report
 * event's params.
 */
package com.tencent.qqlive.qadreport.core.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.core.ReportEvent;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;

import java.util.HashMap;

/**
 * 开屏广告DP3上报
 */
public class SplashDP3HttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 5.
     */
    SplashDP3HttpRequestListener(@NonNull ReportEvent reportEvent,
                                 @Nullable ReportListener listener,
                                 boolean needRetry, int reporterType) {
        super(reportEvent, listener, needRetry, reporterType);
    }

    @Override
    protected void doReport(int responseCode, ReportEvent reportEvent) {
        if (reportEvent != null) {
            HashMap<String, String> reportParams = reportEvent.getReportParams();
            HashMap<String, String> datas = new HashMap<>();
            datas.put("error", String.valueOf(responseCode));
            // putAll comes after the error entry, so a params key named error replaces the
            // response code; empty params send only the code.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("AdSplashDP3ReportError", datas);
        }
    }
}
