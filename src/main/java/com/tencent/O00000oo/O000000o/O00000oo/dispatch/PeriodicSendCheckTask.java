/*
 * Decides what to do with a connection slot once dispatcher runs this task, which resendCache
 * queues. It first gives notifySessionEnd a chance to fire. It then either hands the cache to the
 * buffer check, releases the slot, or keeps the slot and sends the next cached batch.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.ReportPolicy;
import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;

class PeriodicSendCheckTask implements Runnable {
    final EventReporter outer;

    PeriodicSendCheckTask(EventReporter eventReporter) {
        this.outer = eventReporter;
    }

    @Override
    public void run() {
        try {
            this.outer.notifySessionEnd();
            ReportPolicy reportPolicy = StatConfig2.getReportStrategy(EventReporter.appContext);
            NetworkMonitor2 instance = NetworkMonitor2.getInstance(EventReporter.appContext);
            // Offline, or on mobile under ONLY_WIFI, nothing may be sent, so a buffer check is
            // scheduled and the slot is freed.
            if (!instance.isNetworkAvailable() || (instance.isMobile() && reportPolicy == ReportPolicy.ONLY_WIFI)) {
                this.outer.scheduleBatchSend();
                this.outer.releaseConnection();
            } else if (this.outer.eventCache.size() == 0 || reportPolicy == ReportPolicy.BATCH || reportPolicy == ReportPolicy.APP_LAUNCH) {
                this.outer.releaseConnection();
            } else {
                // The slot is kept for this batch, since sendEvents changes the count only when
                // the popped batch is null or empty.
                this.outer.sendEvents(this.outer.eventCache.pop());
            }
        } catch (Exception e) {
            DebugLog.logError("batchSendCheckPeriodic", e);
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(EventReporter.appContext);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("batchSendCheckPeriodic ").append(e.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance2.reportError(e, 8001, obtainStringBuilder.toString());
        }
    }
}
