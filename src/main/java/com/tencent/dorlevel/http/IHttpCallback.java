/*
 * Receives the outcome of one HTTP request: an error code with a message, each retry attempt, or a
 * body with its headers.
 */
package com.tencent.dorlevel.http;

import java.util.List;
import java.util.Map;

public interface IHttpCallback {
    void onError(int code, String message);

    void onRetry(int retryNum, int maxRetry);

    void onSuccess(byte[] body, Map<String, List<String>> headers);
}
