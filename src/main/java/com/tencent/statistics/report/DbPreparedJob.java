/*
 * Runnable that, once the manager is running, records a database-ready event, marks the manager
 * ready and, when the network is connected, asks the manager to send the next batch. Any exception
 * is logged and reported rather than thrown.
 */
package com.tencent.statistics.report;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;
import com.tencent.caster.lib.StringOptimizer;

class DbPreparedJob implements Runnable {
    final int count;
    final StatisticsManager manager;
    final boolean rebuild;

    DbPreparedJob(StatisticsManager manager, boolean rebuild, int count) {
        this.manager = manager;
        this.rebuild = rebuild;
        this.count = count;
    }

    @Override
    public void run() {
        // Skipped until DelayedLoadJob has finished setup, because connectivity is only assigned
        // there.
        if (this.manager.running) {
            try {
                this.manager.recordDbPrepared(this.rebuild, this.count);
                // Set only after recordDbPrepared returns, so a failure there leaves ready
                // unchanged.
                this.manager.ready = true;
                if (this.manager.connectivity.isConnected()) {
                    this.manager.trySendNext();
                }
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onDbPreparedOk", e);
                ErrorReporter instance = ErrorReporter.getInstance(this.manager.appContext);
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("onDbPreparedOk error : ").append(e.toString());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                instance.report(e, 1005, obtainStringBuilder.toString());
            }
        }
    }
}
