package com.tencent.ads.common.dataservice.http;

import org.apache.http.NameValuePair;

import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface HttpResponse {
    int statusCode();

    Object result();

    List<NameValuePair> headers();

    Object error();
}
