/*
 * Opens and preloads canvas landing pages for splash ads through an optional module reached by
 * reflection. The holder singleton initializes that module with TadUtil.CONTEXT on the first
 * getInstance, and preloadCanvas asks it to fetch a URL. openCanvasLandingPage resolves the canvas
 * activity class by name, caches it in SplashState.skipViewClass and starts it with the URL and
 * order ids as extras. Reflection and launch failures are logged rather than thrown.
 */
package com.tencent.tads.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.splash.SplashState;
import com.tencent.tads.util.TadUtil;

import java.lang.reflect.Method;

public class CanvasAdManager {

    private CanvasAdManager() {
        this.initLNManager(TadUtil.CONTEXT);
    }

    public static CanvasAdManager getInstance() {
        return CanvasAdManagerHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE, and with it the reflective init, is created on the first getInstance
     * call and relies on thread-safe class initialization.
     */
    private static class CanvasAdManagerHolder {
        private static CanvasAdManager INSTANCE = new CanvasAdManager();
    }

    // The LNManager module is optional, so it is reached through reflection.
    private void initLNManager(Context context) {
        try {
            Class<?> cls = Class.forName("com.tencent.ads.legonative.LNManager");
            Method method = cls.getMethod("init", Context.class);
            // init is invoked as a static method, hence the null receiver. If the class or method
            // is absent, the Throwable is logged and construction still completes.
            method.invoke(null, context);
            SLog.e("CanvasAdManager", "initLNManager success");
        } catch (Throwable th) {
            SLog.e("CanvasAdManager", "initLNManager error: ", th);
        }
    }

    void preloadCanvas(String url) {
        try {
            // Calls the static preload(String, int), passing the configured canvas preload page
            // count for splash as the int.
            Class.forName("com.tencent.ads.legonative.LNManager").getMethod("preload", new Class[]{String.class, Integer.TYPE}).invoke(null, new Object[]{url, Integer.valueOf(AdCoreConfig.getInstance().getCanvasPreloadPage("splash"))});
        } catch (Exception e) {
            SLog.e("CanvasAdManager", "call canvas predownload error.", e);
        }
    }

    public boolean openCanvasLandingPage(Context context, String canvasUrl, Boolean isVertical, String oid, String soid) {
        boolean opened = false;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openCanvasLandingPage, context: ")
                .append(context)
                .append(", canvasUrl: ")
                .append(canvasUrl)
                .append(", isVertical: ")
                .append(isVertical)
                .append(", oid: ")
                .append(oid)
                .append(", soid: ")
                .append(soid);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("CanvasAdManager", builder.toString());

        // A null context or an empty URL returns false without touching the activity class.
        if (context == null || true == TextUtils.isEmpty(canvasUrl)) {
            SLog.d("CanvasAdManager", "openCanvasLandingPage, context == null || canvasUrl is empty.");
        } else {
            // The class is resolved once and cached in SplashState.skipViewClass; a failed lookup
            // leaves it null, so the next call tries again.
            if (SplashState.skipViewClass == null) {
                SLog.d("CanvasAdManager", "openCanvasLandingPage, SplashManager.canvasActivityClass == null");
                try {
                    SplashState.skipViewClass = Class.forName("com.tencent.ads.canvasad.AdCanvasActivity");
                } catch (Throwable th) {
                    SLog.e("CanvasAdManager", "openCanvasLandingPage, canvasActivityClass error.", th);
                }
            }

            if (SplashState.skipViewClass == null) {
            } else {
                Intent intent = new Intent(context, SplashState.skipViewClass);
                intent.addFlags(268435456);
                intent.putExtra("canvasUrl", canvasUrl);
                // isVertical is added only when non-null, and oid and soid only when non-empty.
                // The mute flag and the splash adtype are always set.
                if (isVertical != null) {
                    intent.putExtra("isVertical", isVertical);
                }
                intent.putExtra("isVideoDefaultMute", true);
                if (!TextUtils.isEmpty(oid)) {
                    intent.putExtra("oid", oid);
                }
                if (!TextUtils.isEmpty(soid)) {
                    intent.putExtra("soid", soid);
                }
                intent.putExtra("adtype", "splash");

                // opened becomes true only if startActivity did not throw; any Throwable is logged
                // and false is returned.
                try {
                    SLog.d("CanvasAdManager", "openCanvasLandingPage, try to open canvas landing activity");
                    context.startActivity(intent);
                    opened = true;
                } catch (Throwable th) {
                    SLog.e("CanvasAdManager", "openCanvasLandingPage, open canvas landing activity failed.", th);
                }
            }
        }
        return opened;
    }

}
