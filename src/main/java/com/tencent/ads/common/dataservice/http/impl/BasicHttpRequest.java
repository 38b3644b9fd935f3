package com.tencent.ads.common.dataservice.http.impl;

import com.tencent.ads.common.dataservice.http.HttpRequest;

import org.apache.http.NameValuePair;

import java.io.InputStream;
import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class BasicHttpRequest implements HttpRequest {
    private final String url;
    private final String method;
    private final InputStream input;
    private final List<NameValuePair> headers;

    public BasicHttpRequest(String url, String method, InputStream input, List<NameValuePair> headers) {
        this.url = url;
        this.method = method;
        this.input = input;
        this.headers = headers;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String method() {
        return method;
    }

    @Override
    public InputStream input() {
        return input;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }

    @Override
    public int timeout() {
        return 0;
    }
}
