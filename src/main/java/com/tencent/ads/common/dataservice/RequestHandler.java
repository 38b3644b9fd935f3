package com.tencent.ads.common.dataservice;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Callbacks of a data service for one request.
public interface RequestHandler<T extends Request, R> {
    void onRequestStart(T request);

    void onRequestFinish(T request, R response);

    void onRequestFailed(T request, R response);
}
