/*
 * Crash report job that also carries an event count and appends batch flags to the parameters the
 * parent builds; an event count other than 1 marks the report as a batch.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import android.content.Context;

@SuppressWarnings({"RedundantIfStatement"})
public class BatchExceptionReport extends CrashReportJob {
    private int eventCount = 1;

    public BatchExceptionReport(Context context, Throwable throwable, int type,
                                String errorMessage, String extraInfo, int eventCount) {
        // The parent always receives 1 as its last argument, and the caller's count is kept only
        // in eventCount.
        super(context, throwable, type, errorMessage, extraInfo, 1);
        this.eventCount = eventCount;
    }

    @Override
    protected StringBuilder buildReportParams(Context context, String sdkUserCustomUin, String md5,
                                              String stack, int type, int reportBkType) {
        StringBuilder stringBuilder = super.buildReportParams(context, sdkUserCustomUin, md5,
                stack, type, reportBkType);

        // Any count except 1, including 0 or a negative value, counts as a batch: eventCount 5
        // appends "&batch=1&event_count=5", while 1 appends "&batch=0&event_count=1".
        if (eventCount != 1){
            stringBuilder.append("&batch=1");
        } else {
            stringBuilder.append("&batch=0");
        }

        stringBuilder.append("&event_count=").append(eventCount);

        return stringBuilder;
    }
}
