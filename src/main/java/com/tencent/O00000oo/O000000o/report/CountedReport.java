/*
 * A HandleExceptionJob whose report parameters carry one extra value: a caller-supplied count,
 * appended after everything the parent class builds.
 */
package com.tencent.O00000oo.O000000o.report;

import android.content.Context;

public class CountedReport extends HandleExceptionJob {
    private long count = 0;

    public CountedReport(Context context, Throwable throwable, int eventCode, String threadName,
                          String originCode, long count) {
        super(context, throwable, eventCode, threadName, originCode, 2);
        this.count = count;
    }

    @Override
    protected StringBuilder buildReportParams(Context context, String pkgName, String appVersion,
                                                 String systemVersion, int platformAppId, int event) {
        StringBuilder postBuilder = super.buildReportParams(context, pkgName, appVersion, systemVersion,
                platformAppId, event);
        // The count goes after all of the parent's parameters, so a count of 5 adds a trailing
        // "&count=5".
        postBuilder.append("&count=").append(count);
        return postBuilder;
    }
}
