/*
 * Completion callbacks for one crash report send. On success it logs and tells ErrorReporter. On
 * failure it removes the report's md5 from ErrorReporter's pending set, rebuilds an ErrorRecord
 * from the report content and passes it to ErrorReporter.onSendFailed.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.net.util.OdkLog;

class ExceptionSendTask extends ReportSender {
    final CrashReportJob reporter;
    final String description;

    ExceptionSendTask(CrashReportJob reporter, String description) {
        this.reporter = reporter;
        this.description = description;
    }

    @Override
    public void onSuccess() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("send one exception ").append(description).append(" successful ");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        OdkLog.logDebug(stringBuilder.toString());
        ErrorReporter.getInstance(reporter.context).onSendSuccess();
    }

    @Override
    public void onFailure() {
        ErrorReporter reporter = ErrorReporter.getInstance(this.reporter.context);
        // Removal happens while holding the set's own monitor, so the same md5 can be queued again
        // after a failure.
        synchronized (reporter.pendingMd5s) {
            reporter.pendingMd5s.remove(this.reporter.md5);
        }
        // The failed report is turned back into an ErrorRecord from its original content before
        // being handed over.
        ErrorRecord current = this.reporter.buildRecord(this.reporter.reportContent);
        ErrorReporter.getInstance(this.reporter.context).onSendFailed(current);
    }
}
