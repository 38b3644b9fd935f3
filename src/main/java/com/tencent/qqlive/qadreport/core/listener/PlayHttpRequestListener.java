/*
 * Reports a finally failed ad video playback report as the user event
 * ADInsideAdVideoPlaybackReportError. The event carries the response code under error and every
 * param of the report event.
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
 * 广告视频播放上报结果监听
 */
public class PlayHttpRequestListener extends BaseHttpRequestListener {

    /**
     * Package-private; ListenerFactory builds this listener for type 8.
     */
    PlayHttpRequestListener(@NonNull ReportEvent reportEvent,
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
            // putAll runs after the code is stored, so an error key in the params takes
            // precedence; empty params send the code alone.
            if (!QADUtil.isEmpty(reportParams)) {
                datas.putAll(reportParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADInsideAdVideoPlaybackReportError", datas);
        }
    }
}
