/*
 * Reports a finally failed landing-page interaction report as the user event
 * ADInsideEffectClickEventReportError. The event carries the response code under error and all of
 * the report event's params.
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
 * 落地页深度交互结果监听
 */
public class EffectHttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 3.
     */
    EffectHttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // Params are merged after the code, so an error key among them overrides the response
            // code; empty params send the code alone.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADInsideEffectClickEventReportError", datas);
        }
    }
}
