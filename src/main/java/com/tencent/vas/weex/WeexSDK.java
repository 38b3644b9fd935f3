/*
 * Static entry points for starting the Weex runtime in an app. initWeex builds an InitConfig with
 * the adapters, registers the built-in and caller-supplied modules and initializes the engine. It
 * then registers BindingX, Fresco-backed image components and GCanvas, and sets up Fresco. The
 * other helpers set the downgrade supporter, register extra components, install an HTTP response
 * cache and queue a preload idle handler.
 */
package com.tencent.vas.weex;

import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.bindingx.plugin.weex.BindingX;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.taobao.gcanvas.bridges.weex.GCanvasWeexModule;
import com.taobao.gcanvas.bridges.weex.WXGCanvasWeexComponent;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.utils.WXLogUtils;
import com.tencent.vas.weex.adapter.FrescoImageAdapter;
import com.tencent.vas.weex.adapter.WXPerformanceAdapter;
import com.tencent.vas.weex.adapter.WeexExceptionAdapter;
import com.tencent.vas.weex.adapter.WeexHttpAdapter;
import com.tencent.vas.weex.adapter.WeexLogWatcher;
import com.tencent.vas.weex.adapter.WeexStatisticsListener;
import com.tencent.vas.weex.adapter.WeexUriAdapter;
import com.tencent.vas.weex.component.FrescoImageComponent;
import com.tencent.vas.weex.downgrade.IWeexDowngradeSupporter;
import com.tencent.vas.weex.module.DataFetchModule;
import com.tencent.vas.weex.module.JSBridgeModule;
import com.tencent.vas.weex.module.LogModule;
import com.tencent.vas.weex.preload.WeexIdleHandler;

import java.io.File;
import java.util.Map;

public class WeexSDK {

    private static final String TAG = "WeexSDK";


    public static void initWeex(Application application, @Nullable Map<String, Class<? extends WXModule>> modules) {
        try {

            WXLogUtils.setLogWatcher(new WeexLogWatcher());

            // WeexManager.sIsDebuggable must be set before initWeex runs for Weex and GCanvas
            // debug logging to be turned on.
            if (WeexManager.sIsDebuggable) {
                WeexManager.getInstance().initWeexLog();
            }

            InitConfig config = new InitConfig.Builder()
                    .setImgAdapter(new FrescoImageAdapter())
                    .setHttpAdapter(new WeexHttpAdapter())
                    .setUtAdapter(new WXPerformanceAdapter())
                    .setJSExceptionAdapter(new WeexExceptionAdapter())
                    .setURIAdapter(new WeexUriAdapter())
                    .build();

            //业务JSModule注册
            WXSDKEngine.registerModule(WeexConstant.ModuleName.JSBRIDGE, JSBridgeModule.class);
            WXSDKEngine.registerModule(WeexConstant.ModuleName.DATA_FETCH, DataFetchModule.class);

            //日志module
            WXSDKEngine.registerModule(WeexConstant.ModuleName.LOG, LogModule.class);

            // Caller modules are registered after the three built-in ones; a null map adds none.
            if (modules != null) {
                for (Map.Entry<String, Class<? extends WXModule>> entry : modules.entrySet()) {
                    WXSDKEngine.registerModule(entry.getKey(), entry.getValue());
                }
            }
            //注册需要监听的统计事件
            WXSDKManager.getInstance().registerStatisticsListener(new WeexStatisticsListener());

            WXSDKEngine.initialize(application, config);

            //注册canvas module
            BindingX.register();
            // Both img and image tags render through FrescoImageComponent.
            WXSDKEngine.registerComponent("img", FrescoImageComponent.class);
            WXSDKEngine.registerComponent("image", FrescoImageComponent.class);
            // "gcanvas" matches WeexConstant.ModuleName.GCANVAS and names both the module and the
            // component.
            WXSDKEngine.registerModule("gcanvas", GCanvasWeexModule.class);
            WXSDKEngine.registerComponent("gcanvas", WXGCanvasWeexComponent.class);
            initFresco(application);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }


    public static void registerDowngradeSupporter(IWeexDowngradeSupporter downgradeSupporter) {
        WeexManager.getInstance().setDowngradeSupporter(downgradeSupporter);
    }

    private static void initFresco(Application application) {
        // An existing Fresco setup, from the host app or an earlier call, is kept as is; otherwise
        // Fresco starts with downsampling enabled.
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(application)
                    .setDownsampleEnabled(true)
                    .build();
            Fresco.initialize(application, config);
        }
    }

    public static void registerWeexComponent(String type, Class<? extends WXComponent> clazz) {
        try {
            // A failure is logged and not rethrown, so the caller gets no signal of it.
            WXSDKEngine.registerComponent(type, clazz);
        } catch (WXException e) {
            WeexLog.e(TAG, "register type:" + type + " component error");
        }
    }

    /**
     * cacheSize is a decimal count of megabytes: null or empty means 20, zero or negative installs
     * no cache, and "50" gives 50 * 1024 * 1024 = 52428800 bytes under the cache dir's http
     * folder. A non-numeric value or an install failure is caught and logged at debug level.
     */
    public static void enableHttpResponseCache(Context context, String cacheSize) {
        try {
            // size in MB
            long httpCacheSize = 20;
            if (!TextUtils.isEmpty(cacheSize)) {
                httpCacheSize = Integer.parseInt(cacheSize);
            }
            if (httpCacheSize <= 0) {
                return;
            }
            httpCacheSize *= 1024 * 1024;
            File httpCacheDir = new File(context.getCacheDir(), "http");
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (Exception e) {
            WeexLog.d(TAG, "HTTP response cache is unavailable.");
        }
    }

    public static void addWeexIdleHandler() {
        if (!WeexIdleHandler.isExecuted()) {
            // Looper.myQueue belongs to the calling thread, so this must run on a thread with a
            // Looper; once the handler has executed, no new one is added.
            Looper.myQueue().addIdleHandler(new WeexIdleHandler());
        }
    }

}
