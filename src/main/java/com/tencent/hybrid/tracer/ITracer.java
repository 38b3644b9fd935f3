/*
 * Contract for per-page tracing: recording timestamps and flags by name, tracking load state,
 * collecting JS API calls and logs, and reading back report arrays, totals and text summaries.
 */
package com.tencent.hybrid.tracer;

public interface ITracer {

    void traceState(String msg);

    boolean hasReport();

    int getX5LoadState();

    void traceX5LoadState(boolean isLoadRTrue, boolean viewFinishLoadCore);

    void trace(String key, long timeMs);

    void trace(String key, boolean isFasterSDK);

    long[] getReportTimeStamp();

    long getTotalCostTime();

    long fetchTraceTime(String state);

    boolean fetchTraceState(String state);

    String getTimeString();

    void traceJsApi(JsApiInvokeRecord jsApiInvokeRecord);

    String getJsApiRecordString();

    void traceLog(String logMessage);

    String getLogString();
}
