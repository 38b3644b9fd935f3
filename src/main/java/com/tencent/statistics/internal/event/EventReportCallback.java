/*
 * Receives the HTTP result of a statistics report and only logs a warning when the status is not
 * 200; the response body and throwable are ignored, and since counters are reset before posting, a
 * failed report is not sent again.
 */
package com.tencent.statistics.internal.event;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpCallback;

class EventReportCallback implements HttpCallback {
    final EventStatistics owner;

    EventReportCallback(EventStatistics owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int status, String responseString, Throwable t) {
        if (status != 200) {
            DebugLog.logWarn("report event stat failed");
        }
    }
}
