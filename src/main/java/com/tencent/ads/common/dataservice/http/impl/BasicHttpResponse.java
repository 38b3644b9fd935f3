package com.tencent.ads.common.dataservice.http.impl;

import com.tencent.ads.common.dataservice.http.HttpResponse;

import org.apache.http.NameValuePair;

import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class BasicHttpResponse implements HttpResponse {
    private final int statusCode;
    private final Object result;
    private final List<NameValuePair> headers;
    private final Object error;

    public BasicHttpResponse(int statusCode, Object result, List<NameValuePair> headers, Object error) {
        this.statusCode = statusCode;
        this.result = result;
        this.headers = headers;
        this.error = error;
    }

    @Override
    public int statusCode() {
        return statusCode;
    }

    @Override
    public Object result() {
        return result;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }

    @Override
    public Object error() {
        return error;
    }
}
