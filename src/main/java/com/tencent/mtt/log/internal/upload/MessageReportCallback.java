/*
 * Listener that resubmits a header-only report to the same URL when it did not succeed, up to two
 * retries, keeping the URL and the header map for every attempt.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.result.Task;
import com.tencent.mtt.log.internal.result.TaskListener;
import com.tencent.mtt.log.util.Preconditions;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class MessageReportCallback implements TaskListener {
    public final String url;
    public final Map headers;
    /**
     * Shared across attempts, because each resubmitted HttpUploadTask gets this same callback
     * instance as its listener.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    MessageReportCallback(String str, Map map) {
        this.url = (String) Preconditions.checkNotNull(str);
        this.headers = (Map) Preconditions.checkNotNull(map);
    }

    @Override
    public void onTaskResult(Task taskHelper, int i, String str) {
        // Any state other than 2 counts as failure, including 6. E.g. the first failure raises the
        // count to 1 and resubmits, the second raises it to 2 and resubmits, and a third failure
        // ends the retries.
        if (i != 2 && this.retryCount.get() < 2) {
            this.retryCount.incrementAndGet();
            ReportTask.report(this);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("onTaskCallBack, retry: ").append(this.retryCount);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            InternalLog.debug("LOGSDK_MessageReportCallback", obtainStringBuilder.toString());
        }
    }
}
