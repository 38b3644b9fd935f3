/*
 * Runnable that adds a supplied number to the current store's reject-by-server counter once the
 * manager is running. The store commits the new total immediately, and any exception is logged and
 * reported rather than thrown.
 */
package com.tencent.statistics.report;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;
import com.tencent.caster.lib.StringOptimizer;

class RejectByServerJob implements Runnable {
    final StatisticsManager manager;
    /**
     * Added as given with no check, so zero leaves the total unchanged and a negative value lowers
     * it.
     */
    final int count;

    RejectByServerJob(StatisticsManager manager, int count) {
        this.manager = manager;
        this.count = count;
    }

    @Override
    public void run() {
        if (this.manager.running) {
            try {
                this.manager.currentStore.addRejectByServerCount(this.count);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventRejectByServer", e);
                ErrorReporter instance = ErrorReporter.getInstance(this.manager.appContext);
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("onEventRejectByServer error : ").append(e.toString());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                instance.report(e, 1005, obtainStringBuilder.toString());
            }
        }
    }
}
