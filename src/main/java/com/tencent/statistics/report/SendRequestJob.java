/*
 * Posts one prepared statistics query string to the report URL from StatConfig2, and SendCallback
 * receives the result.
 */
package com.tencent.statistics.report;

import com.tencent.core.StatConfig2;
import com.tencent.net.util.HttpCallback;
import com.tencent.net.util.HttpPoster;
import com.tencent.net.util.OdkLog;

class SendRequestJob implements Runnable {
    final StatisticsReportJob reportJob;
    final String params;
    private HttpCallback callback;

    SendRequestJob(final StatisticsReportJob reportJob, String params) {
        this.reportJob = reportJob;
        this.params = params;
        this.callback = new SendCallback(this);
    }

    public void run() {
        try {
            // getBytes() uses the platform default charset. A throw from post is only logged here,
            // and this code does not call the callback for it.
            HttpPoster.post(StatConfig2.getBossReportUrl(), this.params.getBytes(), this.callback);
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("ReportStatisticsInfoJob", e);
        }
    }
}
