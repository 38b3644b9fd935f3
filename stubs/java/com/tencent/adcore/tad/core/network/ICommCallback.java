package com.tencent.adcore.tad.core.network;

/** Stand-in (the legacy ad SDK's request callback, missing from the tree): a request's answer or its failure. */
public interface ICommCallback {
    enum MODE { READ, READ_WRITE }

    void onResponse(String requestId, byte[] response);

    void onNetworkError(String requestId, String msg);
}
