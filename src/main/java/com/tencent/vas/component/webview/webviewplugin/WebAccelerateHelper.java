package com.tencent.vas.component.webview.webviewplugin;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.vas.component.webview.client.X5Initializer;

/**
 * Web view start-up work shared by the hybrid pages: X5 pre-init and the session cookies.
 */
public class WebAccelerateHelper {

    private static final WebAccelerateHelper INSTANCE = new WebAccelerateHelper();

    public static WebAccelerateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes X5 once per process; the callback hears when it is ready.
     */
    public void preInit(Context context, QbSdk.PreInitCallback callback) {
        X5Initializer.getInstance().initX5(context, callback);
    }

    /**
     * Drops the session cookies of the web views.
     */
    public static void removeSession(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }
}
