package com.tencent.qqlive.qadreport.core.listener;

/** Result of a report's HTTP request: the response code (0 ok) and the server's message. */
public interface IQADHttpReportListener {
    void onFinish(int responseCode, String serverRetMsg);
}
