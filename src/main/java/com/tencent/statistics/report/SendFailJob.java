/*
 * Adds a reported event count to the current store's batch upload counter while the manager is
 * running. onEventSendFail queues it, and errors are logged and reported under the onEventSendOk
 * tag.
 */
package com.tencent.statistics.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class SendFailJob implements Runnable {
    final StatisticsManager manager;
    final int count;

    SendFailJob(StatisticsManager manager, int count) {
        this.manager = manager;
        this.count = count;
    }

    public void run() {
        if (this.manager.running) {
            try {
                // count is added as given, so zero leaves the counter unchanged and a negative
                // value lowers it.
                this.manager.currentStore.addBathUploadCount(this.count);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventSendOk", e);
                ErrorReporter errorReporter = ErrorReporter.getInstance(this.manager.appContext);
                StringBuilder tmpBuilder = StringOptimizer.obtainStringBuilder();
                tmpBuilder.append("onEventSendOk error : ").append(e.toString());
                StringOptimizer.recycleStringBuilder(tmpBuilder);
                errorReporter.report(e, 1005, tmpBuilder.toString());
            }
        }
    }
}
