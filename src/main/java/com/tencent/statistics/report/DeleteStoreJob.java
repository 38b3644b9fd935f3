/*
 * Starts the upload of the oldest loaded statistics store when no upload is in flight. trySendNext
 * queues it on the manager's handler, and any failure is logged and passed to ErrorReporter.
 */
package com.tencent.statistics.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class DeleteStoreJob implements Runnable {
    final StatisticsManager manager;

    DeleteStoreJob(StatisticsManager manager) {
        this.manager = manager;
    }

    public void run() {
        // Skips when sending is already set or the manager is not marked running; this job does
        // not set sending itself.
        if (!this.manager.sending && this.manager.running) {
            try {
                if (this.manager.stores.size() != 0) {
                    // stores.get(0) is the first entry in sorted name order;
                    // StatisticsReportJob.run is called directly, so building the parameters
                    // happens on this handler job.
                    new StatisticsReportJob(this.manager.appContext, (StatisticsStore) this.manager.stores.get(0)).run();
                }
            } catch (Exception e) {
                OdkLog.logErrorThrowable("deleteStore", e);
                ErrorReporter errorReporter = ErrorReporter.getInstance(this.manager.appContext);
                StringBuilder tmpBuilder = StringOptimizer.obtainStringBuilder();
                tmpBuilder.append("StatisticsManager deleteStore error : ").append(e.toString());
                StringOptimizer.recycleStringBuilder(tmpBuilder);
                errorReporter.report(e, 1005, tmpBuilder.toString());
            }
        }
    }
}
