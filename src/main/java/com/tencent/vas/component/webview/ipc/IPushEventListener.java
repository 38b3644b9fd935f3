package com.tencent.vas.component.webview.ipc;

import android.os.Bundle;

/**
 * Receives events that the web process pushes to its bound client.
 */
public interface IPushEventListener {
    void onPushEvent(Bundle bundle);
}
