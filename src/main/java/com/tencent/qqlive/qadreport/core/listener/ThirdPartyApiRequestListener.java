/*
 * Handles a third-party API ad report that has finally failed. It first sends the user event
 * ADInsideThirdPartyReportError with the response code, a thirdPartyType of API and the event's
 * params. Then, for DP3 scenario 1 or 4 with a non-empty report URL, it sends an ExtraDP3Reporter
 * built from fixed codes and that URL. doReport runs both steps only for a non-null event.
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
 * 第三方API广告上报结果监听
 */
public class ThirdPartyApiRequestListener extends BaseHttpRequestListener {

    ThirdPartyApiRequestListener(@NonNull ReportEvent reportEvent,
                                 @Nullable ReportListener listener,
                                 boolean needRetry, int reporterType) {
        super(reportEvent, listener, needRetry, reporterType);
    }

    @Override
    protected void doReport(int responseCode, ReportEvent reportEvent) {
        if (reportEvent != null) {
            // The user event is sent regardless of scenario; only the DP3 step is conditional.
            doMTAReport(responseCode, reportEvent);
            doDP3Report(reportEvent);
        }
    }

    private void doMTAReport(int responseCode, ReportEvent reportEvent) {
        HashMap<String, String> reportParams = reportEvent.getReportParams();
        HashMap<String, String> datas = new HashMap<>();
        datas.put("error", String.valueOf(responseCode));
        // This value is what separates these errors from the SDK listener, which sends the same
        // event name with SDK. It is set before the params are copied, so a params key named
        // thirdPartyType, like one named error, would replace it.
        datas.put("thirdPartyType", "API");
        if (!QADUtil.isEmpty(reportParams)) {
            datas.putAll(reportParams);
        }
        QAdMTAReportUtils.reportUserEvent("ADInsideThirdPartyReportError", datas);
    }

    private void doDP3Report(ReportEvent reportEvent) {
        int dp3Scenario = reportEvent.getDp3Scenario();
        // Scenarios 1 and 4 qualify. For example, scenario 2 gives false and skips the DP3 report,
        // as an empty URL also does.
        boolean isDp3Report = dp3Scenario == 1 || dp3Scenario == 4 ? true : false;
        if (isDp3Report && !TextUtils.isEmpty(reportEvent.getReportUrl())){
            String reportUrl = reportEvent.getReportUrl();
            new ExtraDP3Reporter("3352", reportUrl, "10021011").report();
        }
    }
}
