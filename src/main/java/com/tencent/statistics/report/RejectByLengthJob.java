/*
 * Runnable that adds one to the current store's reject-by-length counter, which the store persists
 * at once. It does nothing until the manager is running, and it logs and reports any exception
 * instead of throwing it.
 */
package com.tencent.statistics.report;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;
import com.tencent.caster.lib.StringOptimizer;

class RejectByLengthJob implements Runnable {
    final StatisticsManager manager;

    RejectByLengthJob(StatisticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.running) {
            try {
                // Each run counts exactly one rejection, unlike RejectByServerJob, which adds a
                // supplied count.
                this.manager.currentStore.addRejectByLengthCount(1);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventRejectByLength", e);
                ErrorReporter instance = ErrorReporter.getInstance(this.manager.appContext);
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("onEventRejectByLength error : ").append(e.toString());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                instance.report(e, 1005, obtainStringBuilder.toString());
            }
        }
    }
}
