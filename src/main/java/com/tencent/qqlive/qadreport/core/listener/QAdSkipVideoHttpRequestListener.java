/*
 * Turns a skip-remaining-ads report that has finally failed into the user event
 * ADInsideSkipVideoAdReportError. The event carries the response code under error plus all params
 * of the report event.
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
 * 跳过剩余广告上报结果监听
 */
public class QAdSkipVideoHttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 9.
     */
    QAdSkipVideoHttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // The params are merged after error is set, so a matching key in them replaces the
            // code; with empty params only the code is sent.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADInsideSkipVideoAdReportError", datas);
        }

    }
}
