package com.tencent.qqlive.qadreport.core;

/** Told when one ad report request is over: the reporter type, the server message (null on success) and the code (0 ok). */
public interface ReportListener {
    void onReportFinish(int reporterType, String result, int errCode);
}
