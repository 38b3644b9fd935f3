/*
 * Holds the application context and a few global settings for the native canvas ad views, all in
 * static state. init stores the application context. Each preload overload hands a JSON URL to a
 * new PreLoader, but only when Utils reports a Wi-Fi connection for that stored context.
 * buildRootView first resets the context and the Log debug switch from the given activity, then
 * creates a full-screen LNRootView and fills it from JSON. preload therefore depends on init or an
 * earlier buildRootView having set the context.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.WindowManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.loader.PreLoader;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import org.json.JSONObject;

public class LNManager {

    private static final String TAG = LNManager.class.getSimpleName();

    /**
     * Read by preload for the Wi-Fi check; written by init and overwritten by checkDebug on every
     * buildRootView call.
     */
    private static Context appContext;

    // 视频播放中，是否默认静音播放
    private static boolean isVideoDefaultMute = true;
    // 提前初始化页面的缓冲区
    private static int pagerPreInitBuffer = 2;

    /**
     * A null context is ignored and leaves any earlier value in place; otherwise the
     * application-wide context is stored rather than the passed component.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        LNManager.appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * When Wi-Fi is not connected this logs a warning with the URL and returns without loading;
     * otherwise each call creates a fresh PreLoader and passes isInStream through unchanged.
     */
    public static void preload(String jsonUrl, boolean isInStream) {
        if (!Utils.isWifiConnected(appContext)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload cancel: ")
                    .append("not in wifi; jsonUrl: ").append(jsonUrl);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
            return;
        }
        new PreLoader().preload(jsonUrl, isInStream);
    }

    /**
     * Same Wi-Fi gate as the other overload; count goes straight to PreLoader.
     */
    public static void preload(String jsonUrl, int count) {
        if (!Utils.isWifiConnected(appContext)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload cancel: ")
                    .append("not in wifi; jsonUrl: ").append(jsonUrl);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
            return;
        }
        new PreLoader().preload(jsonUrl, count);
    }

    /**
     * checkDebug runs first, so appContext and the log level follow this activity; a null source
     * returns the full-size view without calling buildUIByJson.
     */
    public static LNRootView buildRootView(Activity activity, JSONObject source) {
        checkDebug(activity);
        LNRootView view = new LNRootView(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        if (source != null) {
            Log.w(TAG, "buildRootView -> source is null, only build title");
            view.buildUIByJson(source);
        }
        return view;
    }

    /**
     * Debug logging is turned on exactly when the application's ApplicationInfo has
     * FLAG_DEBUGGABLE set, and turned off otherwise.
     */
    private static void checkDebug(Activity activity) {
        appContext = activity.getApplicationContext();
        if ((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.setDebug(true);
        } else {
            Log.setDebug(false);
        }
    }

    public static void setIsVideoDefaultMute(boolean isMute) {
        isVideoDefaultMute = isMute;
    }

    public static boolean isVideoDefaultMute() {
        return isVideoDefaultMute;
    }

    public static int getPagerPreInitBuffer() {
        return pagerPreInitBuffer;
    }
}
