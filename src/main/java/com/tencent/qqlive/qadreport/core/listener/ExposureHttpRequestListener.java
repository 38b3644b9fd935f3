/*
 * Handles an exposure report that has finally failed. It sends the user event
 * ADInsideExposureEventReportError with the response code and the event's params, then, for DP3
 * scenario 1 with a non-empty report URL, an ExtraDP3Reporter built from that URL. doReport runs
 * both steps in that order, and only when the event is not null.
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
 * 曝光上报结果监听
 */
public class ExposureHttpRequestListener extends BaseHttpRequestListener {

    ExposureHttpRequestListener(@NonNull ReportEvent reportEvent,
                                @Nullable ReportListener listener,
                                boolean needRetry, int reporterType) {
        super(reportEvent, listener, needRetry, reporterType);
    }

    @Override
    protected void doReport(int responseCode, ReportEvent reportEvent) {
        if (reportEvent != null) {
            // The user event goes out first and unconditionally; the DP3 report depends on the
            // scenario and URL checks.
            doMTAReport(responseCode, reportEvent);
            doDP3Report(reportEvent);
        }

    }

    private void doMTAReport(int responseCode, ReportEvent reportEvent) {
        HashMap<String, String> reportParams = reportEvent.getReportParams();
        HashMap<String, String> datas = new HashMap<>();
        datas.put("error", String.valueOf(responseCode));
        // The event's params overwrite keys already in the map, error included, since they are
        // copied last.
        if (!QADUtil.isEmpty(reportParams)) {
            datas.putAll(reportParams);
        }
        QAdMTAReportUtils.reportUserEvent("ADInsideExposureEventReportError", datas);
    }

    private void doDP3Report(ReportEvent reportEvent) {
        // Scenario 1 is the only value accepted here, where the empty-ad listener uses 2. Scenario
        // 2, or an empty URL, leaves only the user event.
        if (reportEvent.getDp3Scenario() == 1 && !TextUtils.isEmpty(reportEvent.getReportUrl())){
            String reportUrl = reportEvent.getReportUrl();
            new ExtraDP3Reporter("3301", reportUrl, "10021011").report();
        }
    }
}
