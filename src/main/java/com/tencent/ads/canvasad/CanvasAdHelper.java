/*
 * Reaches the canvas library's LNManager only through reflection, so these calls compile and run
 * when that class is missing: each one catches the exception and only logs it. callCanvasInit runs
 * LNManager.init and then sets the pager pre-init buffer from AdCoreConfig; the second step runs
 * even if init failed. openCanvasLandingPage writes the intent extras that AdCanvasActivity reads
 * and starts the given activity class with them.
 */
package com.tencent.ads.canvasad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.SLog;

import java.lang.reflect.Method;

public class CanvasAdHelper {
    private static final String TAG = CanvasAdHelper.class.getSimpleName();

    public static void callCanvasInit(Context context) {
        try {
            Class<?> clazz = Class.forName("com.tencent.ads.legonative.LNManager");
            Method initMethod = clazz.getMethod("init", Context.class);
            // init is static, so invoke is given a null receiver.
            initMethod.invoke(null, context);
            SLog.e(TAG, "initLNManager success");
        } catch (Exception e) {
            SLog.e(TAG, "initLNManager error: ", e);
        }
        //预加载 通过，LNManager.setPagerPreInitBuffer(buffer);来设置
        callCanvasPagerPreInitBuffer();
    }

    private static void callCanvasPagerPreInitBuffer() {
        try {
            Class<?> clazz = Class.forName("com.tencent.ads.legonative.LNManager");
            Method setPagerPreInitBufferMethod = clazz.getMethod("setPagerPreInitBuffer", int.class);
            // The int passed to setPagerPreInitBuffer is read from AdCoreConfig on every call.
            setPagerPreInitBufferMethod
                    .invoke(null, AdCoreConfig.getInstance().getCanvasPagerPreInitBuffer());
        } catch (Exception e) {
            SLog.e(TAG, "call canvas predownload error.", e);
        }
    }

    private static void callCanvasPredownload(String canvasUrl) {
        try {
            Class<?> clazz = Class.forName("com.tencent.ads.legonative.LNManager");
            Method preloadMethod = clazz.getMethod("preload", String.class, int.class);
            // preload takes the canvas URL and an int read from the config's "splash" canvas
            // preload setting.
            preloadMethod
                    .invoke(null, canvasUrl,
                            AdCoreConfig.getInstance().getCanvasPreloadPage("splash"));
        } catch (Exception e) {
            SLog.e(TAG, "call canvas predownload error.", e);
        }
    }

    /**
     * Returns false when the context is null, the URL is empty or the activity class is null, or
     * when startActivity throws; returns true once the activity has been started.
     */
    public static boolean openCanvasLandingPage(Context context, Class activity,
                                                String canvasUrl, Boolean isVertical, String otid, String moid) {
        boolean isSuccess = false;
        SLog.d(TAG, "openCanvasLandingPage, context: " + context + ", canvasUrl: " + canvasUrl + ", isVertical: "
                + isVertical + ", oid: " + otid + ", soid: " + moid);
        if (context == null || TextUtils.isEmpty(canvasUrl)) {
            SLog.d(TAG, "openCanvasLandingPage, context == null || canvasUrl is empty.");
        } else if (activity == null) {
            SLog.d(TAG, "openCanvasLandingPage, SplashManager.canvasActivityClass == null");
        } else {
            Intent canvasIntent = new Intent(context, activity);

            // Needed because the context may not be an Activity, and Android requires NEW_TASK to
            // start an activity from a non-Activity context.
            canvasIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            canvasIntent.putExtra("canvasUrl", canvasUrl);
            // When isVertical is null the extra is omitted, so AdCanvasActivity falls back to its
            // default of true.
            if (isVertical != null) {
                canvasIntent.putExtra("isVertical", isVertical);
            }
            //setting configs
            canvasIntent.putExtra("isVideoDefaultMute", true);

            // Empty or null ids are not put, so the receiving activity reads null for them.
            if (!TextUtils.isEmpty(otid)) {
                canvasIntent.putExtra("oid", otid);
            }
            if (!TextUtils.isEmpty(moid)) {
                canvasIntent.putExtra("soid", moid);
            }
            // Every launch from this helper is tagged as a splash ad; AdCanvasActivity passes this
            // value to the wrapper through setAdtype.
            canvasIntent.putExtra("adtype", "splash");
            try {
                SLog.d(TAG, "openCanvasLandingPage, try to open canvas landing activity");
                context.startActivity(canvasIntent);
                isSuccess = true;
            } catch (Throwable t) {
                SLog.e(TAG, "openCanvasLandingPage, open canvas landing activity failed.", t);
            }
        }
        return isSuccess;
    }
}
