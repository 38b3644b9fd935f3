package com.tencent.adcore.tad.core.network;

import com.tencent.adcore.tad.core.IJob;

import java.util.Hashtable;

/**
 * Stand-in (the legacy ad SDK's request job, missing from the tree). The voice-recognition server it talks to is
 * an ad service that is not here: no host address is set, so a request ends in a network error.
 */
class RequestJob implements IJob {
    final String requestId;
    private final Host host;
    private final ICommCallback callback;

    RequestJob(String requestId, Host host, ICommCallback.MODE mode, byte[] data, Hashtable headers, Object extra,
               int retries, int timeout, ICommCallback callback, ICommStreamHandler streamHandler) {
        this.requestId = requestId;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void execute(int times) {
        if (callback != null) {
            callback.onNetworkError(requestId, "no server: " + (host == null ? null : host.url));
        }
    }
}
