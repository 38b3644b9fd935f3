/*
 * Sends the user event PreAdFunnelReportError through QAdMTAReportUtils when a pre-ad funnel
 * report has finally failed. Its data combines the response code under error with the report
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
 * 广告前漏斗上报结果监听
 */
public class PreAdFunnelHttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 6.
     */
    PreAdFunnelHttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // Because the params are copied last, a params key named error overwrites the response
            // code; empty params leave just the code.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("PreAdFunnelReportError", datas);
        }
    }
}
