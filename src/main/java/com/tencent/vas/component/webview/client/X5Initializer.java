/*
 * Starts the X5 web engine through a lazily created singleton. initX5 either forces the system
 * WebView, for one device model or when WebViewManager asks for it, or calls
 * QbSdk.initX5Environment with the caller's callback. It then clears the static needsInit flag, so
 * later calls return at once.
 */
package com.tencent.vas.component.webview.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.PluginRegistry;
import com.tencent.hybrid.api.TaskPoster;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.vas.component.webview.WebViewManager;

public class X5Initializer {
    private static final Object LOCK = new Object();
    public static boolean x5Disabled = false;
    public static int x5MinVersion = -1;
    public static int x5Version = -1;
    private static boolean needsInit = true;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile X5Initializer instance = null;
    private EventReporter hybridConfig = null;
    private TaskPoster hybridDelegate = null;
    private PluginRegistry hybridSettings = null;

    private X5Initializer() {
        this.hybridConfig = HybridManagerAccess.getLogger();
        this.hybridSettings = HybridManagerAccess.getWebConfig();
        this.hybridDelegate = HybridManagerAccess.getThreadHelper();
    }

    public static X5Initializer getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new X5Initializer();
                }
            }
        }
        return instance;
    }

    public void initX5(Context context, QbSdk.PreInitCallback callback) {
        if (!needsInit) {
            return;
        }
        if (TextUtils.equals(Build.MODEL, "SM-N9106W") || WebViewManager.getInstance().isForceSystemWebView) {
            QbSdk.forceSysWebView();
        } else {
            // Only this branch hands the callback to the SDK; the forced branch never passes it
            // on.
            QbSdk.initX5Environment(context, callback);
        }
        // Cleared after either branch, so a forced system WebView is not retried either.
        needsInit = false;
    }
}
