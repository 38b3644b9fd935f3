/*
 * Handles an empty-ad report that has finally failed, in two steps that doReport runs in order for
 * a non-null event. First it sends the user event ADInsideAdEmptyEventReportError with the
 * response code and the event's params. Then, only when the event's DP3 scenario is 2 and it
 * carries a report URL, it sends an ExtraDP3Reporter built from fixed codes and that URL.
 */
package com.tencent.qqlive.qadreport.core.listener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.core.ReportEvent;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.core.listener.extra.ExtraDP3Reporter;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;

import java.util.HashMap;

/**
 * 广告空内容结果监听
 */
public class EmptyHttpRequestListener extends BaseHttpRequestListener {

    EmptyHttpRequestListener(@NonNull ReportEvent reportEvent,
                             @Nullable ReportListener listener,
                             boolean needRetry, int reporterType) {
        super(reportEvent, listener, needRetry, reporterType);
    }

    @Override
    protected void doReport(int responseCode, ReportEvent reportEvent) {
        if (reportEvent != null) {
            // The user event is always sent before the conditional DP3 step, so an event that
            // fails the DP3 check still gets reported once.
            doMTAReport(responseCode, reportEvent);
            doDP3Report(reportEvent);
        }
    }

    private void doMTAReport(int responseCode, ReportEvent reportEvent) {
        HashMap<String, String> reportParams = reportEvent.getReportParams();
        HashMap<String, String> datas = new HashMap<>();
        datas.put("error", String.valueOf(responseCode));
        // putAll runs after error is set, so a params key named error replaces the response code.
        if (!QADUtil.isEmpty(reportParams)) {
            datas.putAll(reportParams);
        }
        QAdMTAReportUtils.reportUserEvent("ADInsideAdEmptyEventReportError", datas);
    }

    private void doDP3Report(ReportEvent reportEvent) {
        // Only scenario 2 qualifies here, and a null or empty URL also skips this step. For
        // example, scenario 1 with a URL sends nothing more.
        if (reportEvent.getDp3Scenario() == 2 && !TextUtils.isEmpty(reportEvent.getReportUrl())){
            String reportUrl = reportEvent.getReportUrl();
            new ExtraDP3Reporter("3301", reportUrl, "10021011").report();
        }
    }
}
