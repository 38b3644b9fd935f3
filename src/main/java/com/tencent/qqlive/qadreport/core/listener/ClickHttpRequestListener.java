/*
 * Turns a click report that has finally failed into the QAdMTAReportUtils user event
 * ADInsideClickEventReportError. The event carries the response code under the key error plus
 * every parameter the report event holds.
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
 * 点击上报结果监听
 */
public class ClickHttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private, so code outside this package gets an instance through ListenerFactory.
     */
    ClickHttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // The event's params are copied after the code is put, so a params key named error
            // replaces the response code.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADInsideClickEventReportError", datas);
        }
    }
}
