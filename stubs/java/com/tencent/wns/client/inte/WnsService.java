// Stand-in for the WNS SDK's client API, which no package registry serves. Written from what
// this project's code calls; the one implementation is LoopbackWnsService.
package com.tencent.wns.client.inte;

import android.app.Application;

public interface WnsService {

    enum WnsSDKStatus {
        Disconnected, Connecting, Connected
    }

    interface WnsSDKStatusListener {
        void onWnsStateUpdate(WnsSDKStatus oldStatus, WnsSDKStatus newStatus);
    }

    void initAndStartWns(Application application, WnsAppInfo appInfo);

    void initWnsWithAppInfo(int appId, String appVersion, String channelId, boolean isQuickVerification, int frameType);

    void startWnsService();

    void setStatusCallback(WnsSDKStatusListener listener);

    void bind(String uid, IWnsCallback.WnsBindCallback callback);

    /** Sends busiData under the WNS command cmd; the callback runs once, on a worker thread. */
    void sendRequest(String cmd, int timeoutMs, byte[] busiData, IWnsCallback.WnsTransferCallback callback);
}
