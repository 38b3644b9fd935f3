package com.tencent.ads.common.dataservice.http;

import com.tencent.ads.common.dataservice.RequestHandler;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface HttpService {
    void exec(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler);

    HttpResponse execSync(HttpRequest request);

    void abort(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler, boolean mayInterruptIfRunning);
}
