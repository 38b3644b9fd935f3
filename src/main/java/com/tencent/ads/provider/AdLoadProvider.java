package com.tencent.ads.provider;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// A way the host app can load ads itself (over its own protocol) instead of plain http: it takes
// the request's id, params and headers and reports back through the handler.
public interface AdLoadProvider {

    interface AdLoadHandler {
        void onRequestStart(int requestId);

        void onRequestFinish(int requestId, String response, String cookies);

        void onRequestFailed(int requestId, String error);
    }

    void loadAsync(String requestId, String params, String headers, AdLoadHandler handler);
}
