/*
 * Counts one recorded event into the manager's current store, split by whether the network monitor
 * reports a connection; recordEvent queues it for each accepted onEvent call.
 */
package com.tencent.statistics.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class EventJob implements Runnable {
    final StatisticsManager manager;

    EventJob(StatisticsManager manager) {
        this.manager = manager;
    }

    public void run() {
        try {
            if (this.manager.running) {
                // Connectivity is checked when the job runs on the handler, not when onEvent was
                // called, so a queued event can land in the other counter.
                if (this.manager.connectivity.isConnected()) {
                    this.manager.currentStore.addConnectionEventCount(1);
                } else {
                    this.manager.currentStore.addDisconnectEventCount(1);
                }
            }
        } catch (Exception e) {
            OdkLog.logErrorThrowable("onEvent", e);
            ErrorReporter errorReporter = ErrorReporter.getInstance(this.manager.appContext);
            StringBuilder tmpBuilder = StringOptimizer.obtainStringBuilder();
            tmpBuilder.append("onEvent error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(tmpBuilder);
            errorReporter.report(e, 1005, tmpBuilder.toString());
        }
    }
}
