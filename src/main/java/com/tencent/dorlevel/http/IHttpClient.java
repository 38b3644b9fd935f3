package com.tencent.dorlevel.http;

import java.util.Map;

/**
 * Sends one HTTP request and answers through the callback (LaputaHttpClient does it with okhttp).
 */
public interface IHttpClient {
    void request(String url, Map<String, ? extends Object> extra, Map<String, String> header, IHttpCallback callback);
}
