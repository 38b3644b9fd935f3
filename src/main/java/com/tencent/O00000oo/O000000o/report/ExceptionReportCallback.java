/*
 * Reacts to the HTTP outcome of sending one exception for a HandleExceptionJob. On success it logs
 * the exception name and asks the manager to send the stored backlog. On failure it removes the
 * job's md5Key from the manager's listeners while holding that map's lock, turns the job's report
 * data into a record, and hands it to onSendFailed.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;

class ExceptionReportCallback extends ReportTask {

    final HandleExceptionJob job;
    final String exceptionName;

    ExceptionReportCallback(HandleExceptionJob job, String name) {
        this.job = job;
        this.exceptionName = name;
    }

    @Override
    public void onSuccess() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("send one exception ").append(this.exceptionName).append(" successful ");
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
        ExceptionReportManager.getInstance(this.job.context).sendStoredExceptions();
    }

    @Override
    public void onFailure() {
        ExceptionReportManager instance = ExceptionReportManager.getInstance(this.job.context);
        synchronized (instance.listeners) {
            instance.listeners.remove(this.job.md5Key);
        }
        ExceptionRecord record = this.job.toRecord(this.job.reportData);
        ExceptionReportManager.getInstance(this.job.context).onSendFailed(record);
    }
}
