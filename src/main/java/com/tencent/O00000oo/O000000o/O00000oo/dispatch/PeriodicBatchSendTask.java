/*
 * Runs the BATCH periodic chain that scheduleBatchCheck starts. While online under BATCH, it
 * re-arms itself and sends one cached batch on each run. Offline, it clears periodicTaskScheduled,
 * which ends the chain, and hands the cache to the buffer check through scheduleBatchSend.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.ReportPolicy;
import com.tencent.device.info.SystemConfig;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;

class PeriodicBatchSendTask implements Runnable {
    final EventReporter outer;

    PeriodicBatchSendTask(EventReporter eventReporter) {
        this.outer = eventReporter;
    }

    /**
     * Re-scheduled before sending, so an exception in sendEvents cannot break the BATCH chain.
     * INSTANT, and ONLY_WIFI off mobile data, drain the cache up to the connection limit.
     */
    @Override
    public void run() {
        try {
            if (NetworkMonitor2.getInstance(EventReporter.appContext).isNetworkAvailable()) {
                // The policy is read from SystemConfig here, while EventReporter reads it from
                // StatConfig2.
                ReportPolicy reportStrategy = SystemConfig.getReportStrategy(EventReporter.appContext);
                if (reportStrategy == ReportPolicy.BATCH) {
                    this.outer.scheduleBatchCheck();
                    // Sends without taking a slot first; an empty pop still calls
                    // releaseConnection through sendEvents.
                    this.outer.sendEvents(this.outer.eventCache.pop());
                } else if (reportStrategy == ReportPolicy.INSTANT || (reportStrategy == ReportPolicy.ONLY_WIFI && !NetworkMonitor2.getInstance(EventReporter.appContext).isMobile())) {
                    this.outer.sendAllCached();
                }
            } else {
                // Clearing the flag lets the next startBatchTimer call restart the chain once the
                // network returns.
                if (this.outer.periodicTaskScheduled.compareAndSet(true, false)) {
                    DebugLog.logDebug("cancle batch send periodic");
                }
                this.outer.scheduleBatchSend();
            }
        } catch (Throwable th) {
            // Errors are logged and reported with code 8001. Under BATCH, the next run is already
            // scheduled by then.
            DebugLog.logError("batchSendCheckPeriodic", th);
            ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.appContext);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("batchSendCheckPeriodic ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance.reportError(th, 8001, obtainStringBuilder.toString());
        }
    }
}
