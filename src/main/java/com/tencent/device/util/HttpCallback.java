/*
 * Receives the outcome of an HttpUtil request: the status and decoded text, or an error code with
 * a message and the exception.
 */
package com.tencent.device.util;

public interface HttpCallback {
    void onResult(int responseCode, String response, Throwable error);
}
