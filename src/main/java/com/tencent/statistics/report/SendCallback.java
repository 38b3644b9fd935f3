/*
 * Receives the HTTP result of one statistics upload and passes the outcome back to the manager's
 * handler.
 */
package com.tencent.statistics.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.net.util.HttpCallback;
import com.tencent.net.util.OdkLog;

class SendCallback implements HttpCallback {
    final SendRequestJob job;

    SendCallback(SendRequestJob job) {
        this.job = job;
    }

    @Override
    public void onResult(int resultCode, String response, Throwable exception) {
        // Only 200 counts as delivered and removes the store. Any other code, with or without an
        // exception, just clears sending, so the store stays first in the list for a later
        // trySendNext.
        if (resultCode == 200) {
            StringBuilder tmpBuilder = StringOptimizer.obtainStringBuilder();
            tmpBuilder.append(this.job.params).append("send ok");
            StringOptimizer.recycleStringBuilder(tmpBuilder);
            OdkLog.logDebug(tmpBuilder.toString());
            StatisticsManager.getInstance(this.job.reportJob.context).removeSentStore(this.job.reportJob.store);
            return;
        }
        StatisticsManager.getInstance(this.job.reportJob.context).flushPending();
    }
}
