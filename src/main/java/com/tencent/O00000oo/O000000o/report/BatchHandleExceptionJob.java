/*
 * Builds the report parameters for a batched exception. The parent job is always run with report
 * type 1, and this class adds a batch flag and the event count to the query string that the parent
 * builds.
 */
package com.tencent.O00000oo.O000000o.report;

import android.content.Context;

public class BatchHandleExceptionJob extends HandleExceptionJob {
    private int eventCount = 1;

    public BatchHandleExceptionJob(Context context, Throwable throwable, int errorCode, String threadName,
                                   String errorMsg, int eventCount) {
        super(context, throwable, errorCode, threadName, errorMsg, 1);
        this.eventCount = eventCount;
    }

    @Override
    protected StringBuilder buildReportParams(Context context, String throwStackTrace, String errorMsg,
                                              String threadName, int errorCode, int reportType) {
        StringBuilder builder = super.buildReportParams(context, throwStackTrace, errorMsg,
                threadName, errorCode, reportType);

        // Any count other than 1 is marked as a batch, 0 included. For example, a count of 3
        // appends "&batch=1&event_count=3", and a count of 1 appends "&batch=0&event_count=1".
        if (eventCount != 1) {
            builder.append("&batch=1");
        } else {
            builder.append("&batch=0");
        }

        builder.append("&event_count=").append(eventCount);
        return builder;
    }
}
