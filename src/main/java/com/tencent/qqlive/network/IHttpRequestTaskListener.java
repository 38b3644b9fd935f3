package com.tencent.qqlive.network;

import java.util.HashMap;

/** Result of one HttpRequestTask: its id, the route error code (0 ok), the response headers and body. */
public interface IHttpRequestTaskListener {
    void onFinish(int requestId, int errorCode, HashMap<String, String> respHeader, byte[] result);
}
