/*
 * Configures a web view wrapper for pages that use a JavaScript bridge and builds web view and
 * chrome clients by reflection. Each factory loads a class by its full name, finds a public
 * constructor taking the bridge (and, for page clients, an AdCorePage) and returns the instance as
 * a plain Object, so callers need no compile-time type for it. A factory returns null when a
 * required argument is null, or when loading or construction throws, which it logs.
 * setJsWebChromeClient chooses between two chrome-client classes by the wrapper's isX5() result.
 */
package com.tencent.adcore.view;

import android.os.Build;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Constructor;

public class AdCoreWebViewHelper {

    private static final String TAG = "AdCoreWebViewHelper";

    public static void setJsWebChromeClient(AdWebViewWrapper webViewWrapper, AdCoreJsBridge jsBridge, Object webChromeClient) {
        if (null != webViewWrapper) {
            final boolean isX5Core = webViewWrapper.isX5();

            // Only this setting is guarded; a failure is logged and the remaining settings are
            // still applied.
            try {
                //WebView 默认会将 JavaScript 支持选项去掉，故在这里打开
                webViewWrapper.setJavaScriptEnabled(true);
            } catch (Exception e) {
                SLog.e(TAG, e.getMessage());
            }
            //打开 DOM Storage 特性
            webViewWrapper.setDomStorageEnabled(true);
            //打开数据库支持
            webViewWrapper.setDatabaseEnabled(true);
            //设置数据库地址
            if (Build.VERSION.SDK_INT < 19 && null != AdCoreUtils.CONTEXT) {
                // The path is set only below API level 19 and when AdCoreUtils.CONTEXT exists; it
                // is the app's databases directory under its package name.
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("/data/data/")
                        .append(AdCoreUtils.CONTEXT.getPackageName())
                        .append("/databases/");
                StringOptimizer.recycleStringBuilder(sb);
                webViewWrapper.setDatabasePath(sb.toString());
            }
            //设置 webChromeClient
            if (null != webChromeClient) {
                webViewWrapper.setWebChromeClient(webChromeClient);
            }
            // The bridge is bound to the wrapper whenever it is non-null. A default chrome client
            // is built only when the caller supplied none, so a supplied one takes precedence;
            // isX5() true picks the client-package class, false the adapter.webkit one.
            if (null != jsBridge) {
                jsBridge.setWebView(webViewWrapper);
                if (null == webChromeClient) {
                    if (isX5Core) {
                        webViewWrapper.setWebChromeClient(createAppJsWebChromeClient(jsBridge));
                    } else {
                        webViewWrapper.setWebChromeClient(createAdCoreJsWebChromeClient(jsBridge));
                    }
                }
            }
        }
    }

    /**
     * Catching Throwable covers a missing class or constructor and errors thrown inside the
     * constructor; each ends in a log entry and a null result.
     */
    public static Object createAdCorePageWebViewClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object webViewClientObj = null;
        if (jsBridge != null && adPage != null) {
            try {
                Class webViewClientClz = Class.forName("com.tencent.adwebview.adapter.webkit.AdCorePageWebViewClient");
                Constructor constructor = webViewClientClz.getConstructor(AdCoreJsBridge.class, AdCorePage
                        .class);
                webViewClientObj = constructor.newInstance(jsBridge, adPage);
            } catch (Throwable e) {
                SLog.e(TAG, "createAdCorePageWebViewClient error.", e);
            }

        }
        return webViewClientObj;
    }

    public static Object createAdCorePageWebChromeClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object webChromeClientObj = null;
        if (jsBridge != null && adPage != null) {
            try {
                Class webChromeClientClz = Class.forName("com.tencent.adwebview.adapter.webkit.AdCorePageChromeClient");
                Constructor constructor = webChromeClientClz.getConstructor(AdCoreJsBridge.class, AdCorePage
                        .class);
                webChromeClientObj = constructor.newInstance(jsBridge, adPage);
            } catch (Throwable e) {
                SLog.e(TAG, "createAdCorePageWebChromeClient error.", e);
            }

        }
        return webChromeClientObj;
    }

    /**
     * Loads its class from the client package instead of adapter.webkit; same null and failure
     * rules as the factories above.
     */
    public static Object createAppPageWebViewClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object webViewClientObj = null;
        if (jsBridge != null && adPage != null) {
            try {
                Class webViewClientClz = Class.forName("com.tencent.adwebview.client.AdPageWebViewClient");
                Constructor constructor = webViewClientClz.getConstructor(AdCoreJsBridge.class, AdCorePage
                        .class);
                webViewClientObj = constructor.newInstance(jsBridge, adPage);
            } catch (Throwable e) {
                SLog.e(TAG, "createAppPageWebViewClient error.", e);
            }

        }
        return webViewClientObj;
    }

    public static Object createAppPageWebChromeClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object webChromeClientObj = null;
        if (jsBridge != null && adPage != null) {
            try {
                Class webChromeClientClz = Class.forName("com.tencent.adwebview.client.AdPageChromeClient");
                Constructor constructor = webChromeClientClz.getConstructor(AdCoreJsBridge.class, AdCorePage
                        .class);
                webChromeClientObj = constructor.newInstance(jsBridge, adPage);
            } catch (Throwable e) {
                SLog.e(TAG, "createAdCorePageWebChromeClient error.", e);
            }

        }
        return webChromeClientObj;
    }


    /**
     * Takes only the bridge; setJsWebChromeClient builds this one when isX5() is false.
     */
    public static Object createAdCoreJsWebChromeClient(AdCoreJsBridge jsBridge) {
        Object webChromeClientObj = null;
        if (jsBridge != null) {
            try {
                Class webChromeClientClz = Class.forName("com.tencent.adwebview.adapter.webkit.AdJsWebChromeClient");
                Constructor constructor = webChromeClientClz.getConstructor(AdCoreJsBridge.class);
                webChromeClientObj = constructor.newInstance(jsBridge);
            } catch (Throwable e) {
                SLog.e(TAG, "createAdCoreJsWebChromeClient error.", e);
            }

        }
        return webChromeClientObj;
    }

    /**
     * Takes only the bridge; setJsWebChromeClient builds this one when isX5() is true.
     */
    public static Object createAppJsWebChromeClient(AdCoreJsBridge jsBridge) {
        Object webChromeClientObj = null;
        if (jsBridge != null) {
            try {
                Class webChromeClientClz = Class.forName("com.tencent.adwebview.client.AdJsChromeClient");
                Constructor constructor = webChromeClientClz.getConstructor(AdCoreJsBridge.class);
                webChromeClientObj = constructor.newInstance(jsBridge);
            } catch (Throwable e) {
                SLog.e(TAG, "createAdCoreJsWebChromeClient error.", e);
            }

        }
        return webChromeClientObj;
    }

}
