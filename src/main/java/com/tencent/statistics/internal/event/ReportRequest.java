/*
 * Sends one prebuilt statistics report as an HTTP POST to StatConfig2.getReportUrl(), passing the
 * EventStatistics listener as the callback.
 */
package com.tencent.statistics.internal.event;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpUtil;

class ReportRequest implements Runnable {
    final String body;
    final StatisticsReporter owner;

    ReportRequest(StatisticsReporter owner, String data) {
        this.owner = owner;
        this.body = data;
    }

    @Override
    public void run() {
        try {
            // The feature flag is checked again at send time, so a report built before the feature
            // was turned off is dropped.
            if (EventReporter.getInstance(null).isFeatureEnabled()) {
                // String.getBytes() uses the platform default charset.
                HttpUtil.post(StatConfig2.getReportUrl(), this.body.getBytes(), this.owner.owner.reportListener);
            }
        } catch (Throwable e) {
            DebugLog.logError("report event stat http excute", e);
        }
    }
}
