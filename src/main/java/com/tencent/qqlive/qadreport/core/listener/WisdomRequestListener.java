package com.tencent.qqlive.qadreport.core.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.core.ReportEvent;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;

import java.util.HashMap;

/**
 * Result listener of the 智慧上报结果监听 (wisdom report): a report that is given up is logged as an
 * error event with its response code and params.
 */
public class WisdomRequestListener extends BaseHttpRequestListener {
    WisdomRequestListener(@NonNull ReportEvent reportEvent, @Nullable ReportListener listener,
            boolean needRetry, int reporterType) {
        super(reportEvent, listener, needRetry, reporterType);
    }

    @Override
    protected void doReport(int responseCode, ReportEvent reportEvent) {
        if (reportEvent != null) {
            HashMap<String, String> reportParams = reportEvent.getReportParams();
            HashMap<String, String> datas = new HashMap<>();
            datas.put("error", String.valueOf(responseCode));
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADInsideWisdomReportError", datas);
        }
    }
}
