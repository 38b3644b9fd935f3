/*
 * Base for tasks that build a header map in doReport and send it as a bodiless HttpUploadTask on
 * the shared executor. report copies the callback's headers into a new map and makes the callback
 * the upload's listener, which lets MessageReportCallback retry by calling report again.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.error.SdkException;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.result.Task;
import com.tencent.mtt.log.internal.result.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

abstract class ReportTask extends Task {
    abstract void doReport();

    static void report(MessageReportCallback messageReportCallback) {
        if (messageReportCallback != null) {
            String str = messageReportCallback.url;
            Map<String,String> map = messageReportCallback.headers;
            // An empty map stops here, before any request is queued.
            if (map.isEmpty()) {
                InternalLog.error("LOGSDK_MessageReportTask", "HeaderInfoMap is empty");
                return;
            }
            Map hashMap = new HashMap();
            for (String str2 : map.keySet()) {
                hashMap.put(str2, map.get(str2));
            }
            HttpUploadTask task = new HttpUploadTask(str, null, hashMap, messageReportCallback);
            try {
                TaskExecutor.INSTANCE.submit(task);
            } catch (SdkException e) {
                InternalLog.errorWithThrowable("LOGSDK_MessageReportTask", e);
            }
        }
    }

    @Override
    public void run() {
        doReport();
        // State 2 is set once doReport returns, which means the request was queued, not that it
        // was sent.
        this.state = 2;
    }
}
