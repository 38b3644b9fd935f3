/*
 * Receives request and response bytes keyed by request id, as reported by DebugStubReporter.
 */
package com.tencent.qqlive.route.v3.support.debug;

/**
 * "Stub"回调接口
 */
public interface IDebugStubCallback {

    void onRequestStart(int requestId, byte[] reqData, String func);

    void onRequestFinish(int requestId, byte[] reqData, byte[] respData, int errorCode, String func);
}
