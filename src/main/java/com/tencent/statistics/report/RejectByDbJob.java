/*
 * Adds one to the current store's reject-by-db counter while the manager is running.
 * onEventRejectByDb queues it, and any exception from the store is logged and reported rather than
 * escaping the handler.
 */
package com.tencent.statistics.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class RejectByDbJob implements Runnable {
    final StatisticsManager manager;

    RejectByDbJob(StatisticsManager manager) {
        this.manager = manager;
    }

    public void run() {
        // Events that arrive before running is set are dropped, not counted later.
        if (this.manager.running) {
            try {
                this.manager.currentStore.addRejectByDbCount(1);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventRejectByDb", e);
                ErrorReporter errorReporter = ErrorReporter.getInstance(this.manager.appContext);
                StringBuilder tmpBuilder = StringOptimizer.obtainStringBuilder();
                tmpBuilder.append("onEventRejectByDb error : ").append(e.toString());
                StringOptimizer.recycleStringBuilder(tmpBuilder);
                errorReporter.report(e, 1005, tmpBuilder.toString());
            }
        }
    }
}
