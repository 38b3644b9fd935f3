/*
 * Sends the user event ADFloatFormReportError through QAdMTAReportUtils once a floating form
 * report has finally failed. Its data is the response code under error plus the report event's
 * params.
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
 * 悬浮表单上报失败结果监听
 */
public class FloatFormHttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 13.
     */
    FloatFormHttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // Params are merged after the code, so a params key named error would replace it;
            // empty params send the code only.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADFloatFormReportError", datas);
        }
    }
}
