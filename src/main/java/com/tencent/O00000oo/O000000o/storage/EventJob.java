/*
 * Base class for the store's background jobs. run() calls the subclass's execute() only while the
 * store's enabled flag is set. Any Throwable from it becomes a log entry and a 7003 report tagged
 * with the job name and the current stored-event count, so no job failure escapes to the executing
 * thread.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.caster.lib.StringOptimizer;

abstract class EventJob implements Runnable {
    final SqliteEventStore eventStore;
    private String jobName;

    public abstract void execute();

    /**
     * The job name is kept with one trailing space so it reads as a prefix in the error message
     * built in run().
     */
    public EventJob(SqliteEventStore sqliteEventStore, String jobName) {
        this.eventStore = sqliteEventStore;
        this.jobName = "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(jobName).append(" ");
        StringOptimizer.recycleStringBuilder(builder);
        this.jobName = builder.toString();
    }

    @Override
    public void run() {
        try {
            // jobs only run while the local store is usable
            if (this.eventStore.enabled) {
                execute();
            }
        } catch (Throwable th) {
            DebugLog.logError(this.jobName, th);
            ExceptionReportManager errorMonitor = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(this.jobName).append(th.toString());
            StringOptimizer.recycleStringBuilder(builder);
            errorMonitor.reportWithCount(th, 7003, builder.toString(), this.eventStore.storedEventCount.get());
        }
    }
}
