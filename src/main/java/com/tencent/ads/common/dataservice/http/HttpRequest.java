package com.tencent.ads.common.dataservice.http;

import com.tencent.ads.common.dataservice.Request;

import org.apache.http.NameValuePair;

import java.io.InputStream;
import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface HttpRequest extends Request {
    String method();

    InputStream input();

    List<NameValuePair> headers();

    int timeout();
}
