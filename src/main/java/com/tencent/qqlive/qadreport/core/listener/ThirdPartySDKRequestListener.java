/*
 * Handles a third-party SDK ad report that has finally failed. It sends the user event
 * ADInsideThirdPartyReportError with the response code, a thirdPartyType of SDK and the event's
 * params. Then, when the DP3 scenario is 1 or 4 and a report URL is present, it sends an
 * ExtraDP3Reporter built from that URL. Both steps run in that order, from doReport, for a
 * non-null event only.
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
 * 第三方SDK广告上报结果监听
 */
public class ThirdPartySDKRequestListener extends BaseHttpRequestListener {

    ThirdPartySDKRequestListener(@NonNull ReportEvent reportEvent,
                                 @Nullable ReportListener listener,
                                 boolean needRetry, int reporterType) {
        super(reportEvent, listener, needRetry, reporterType);
    }

    @Override
    protected void doReport(int responseCode, ReportEvent reportEvent) {
        if (reportEvent != null) {
            // The user event always goes out first; the DP3 report follows only if its checks
            // pass.
            doMTAReport(responseCode, reportEvent);
            doDP3Report(reportEvent);
        }
    }

    private void doMTAReport(int responseCode, ReportEvent reportEvent) {
        HashMap<String, String> reportParams = reportEvent.getReportParams();
        HashMap<String, String> datas = new HashMap<>();
        datas.put("error", String.valueOf(responseCode));
        // SDK here versus API in the API listener is the only field that tells the two apart under
        // the shared event name. It comes before putAll, so a params key named thirdPartyType or
        // error would override these entries.
        datas.put("thirdPartyType", "SDK");
        if (!QADUtil.isEmpty(reportParams)) {
            datas.putAll(reportParams);
        }
        QAdMTAReportUtils.reportUserEvent("ADInsideThirdPartyReportError", datas);
    }

    private void doDP3Report(ReportEvent reportEvent) {
        int dp3Scenario = reportEvent.getDp3Scenario();
        // True only for scenario 1 or 4; for example, scenario 2 or an empty URL leaves just the
        // user event.
        boolean isDp3Report = dp3Scenario == 1 || dp3Scenario == 4 ? true : false;
        if (isDp3Report && !TextUtils.isEmpty(reportEvent.getReportUrl())){
            String reportUrl = reportEvent.getReportUrl();
            new ExtraDP3Reporter("3352", reportUrl, "10021011").report();
        }
    }
}
