/*
 * Sends the user event AdCommonDP3ReportError through QAdMTAReportUtils when a common DP3 report
 * has finally failed. Its data is the response code under error, merged with the report event's
 * own params.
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
 * 通用DP3结果监听
 */
public class CommonDP3HttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 7.
     */
    CommonDP3HttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // Empty or missing params leave only the error entry; otherwise putAll runs last, so a
            // params key named error wins over the code.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("AdCommonDP3ReportError", datas);
        }
    }
}
