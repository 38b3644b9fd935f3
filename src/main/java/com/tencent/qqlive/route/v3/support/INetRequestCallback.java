package com.tencent.qqlive.route.v3.support;

/** The transport's callbacks for one request: begun (with its cancel handle) and finished. */
public interface INetRequestCallback {
    void onRequestBegin(Object context);

    void onRequestFinish(int reqId, String url, int resultCode, String contentType, byte[] responseData, Exception e);
}
