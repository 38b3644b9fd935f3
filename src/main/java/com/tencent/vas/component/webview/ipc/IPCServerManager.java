package com.tencent.vas.component.webview.ipc;

import android.os.Bundle;

import com.tencent.vas.component.webview.WebViewLog;

/**
 * Server side of the web process IPC: tracks whether a client is registered and hands pushed
 * events to the service's listener.
 */
public class IPCServerManager {
    private static final String TAG = "IPCServerManager";

    private static final IPCServerManager INSTANCE = new IPCServerManager();

    private volatile IPushEventListener pushEventListener;
    private volatile boolean clientRegistered = false;

    public static IPCServerManager getInstance() {
        return INSTANCE;
    }

    public void setPushEventListener(IPushEventListener listener) {
        pushEventListener = listener;
    }

    /**
     * Dropped when no client is registered or no listener is set.
     */
    public void pushEvent(Bundle bundle) {
        IPushEventListener listener = pushEventListener;
        if (clientRegistered && listener != null) {
            listener.onPushEvent(bundle);
        }
    }

    public void onClientRegisterService() {
        clientRegistered = true;
    }

    public void onClientUnRegisterService() {
        clientRegistered = false;
    }

    public void onClientDied() {
        clientRegistered = false;
    }

    public void onClientRequest(String cmd, Bundle request) {
        WebViewLog.d(TAG, "client request " + cmd);
    }
}
