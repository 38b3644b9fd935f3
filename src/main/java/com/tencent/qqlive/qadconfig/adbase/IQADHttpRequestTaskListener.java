package com.tencent.qqlive.qadconfig.adbase;

import java.util.Map;

/** Result of an HTTP request sent for the ad SDK: the error code (0 ok), response headers and body. */
public interface IQADHttpRequestTaskListener {
    void onFinish(int errorCode, Map<String, String> respHeader, byte[] result);
}
