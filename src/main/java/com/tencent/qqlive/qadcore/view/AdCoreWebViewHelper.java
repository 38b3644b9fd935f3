/*
 * Sets up ad web views for JavaScript and storage, and builds the client objects that connect an
 * AdCoreJsBridge, and optionally an AdCorePage, to either web engine. setJsWebChromeClient applies
 * the settings and picks a bridge chrome client according to whether the wrapper reports X5. Each
 * create method wraps one client constructor and returns Object, so callers can pass the result to
 * the wrapper whichever engine is in use. Every factory returns null when a required argument is
 * null or the constructor throws, and logs the throwable's message instead of passing it on.
 */
package com.tencent.qqlive.qadcore.view;

import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client.QADAdCoreJsWebChromeClient;
import com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client.QADAdCorePageWebChromeClient;
import com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client.QADAdCorePageWebViewClient;
import com.tencent.qqlive.qadcore.qadwrapper.appwebview.QADAppAdPageWebChromeClient;
import com.tencent.qqlive.qadcore.qadwrapper.appwebview.QADAppAdPageWebViewClient;
import com.tencent.qqlive.qadcore.qadwrapper.appwebview.QADAppJsWebChromeClient;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadutils.QAdLog;

public class AdCoreWebViewHelper {
    private static final String TAG = "AdCoreWebViewHelper";

    /**
     * Does nothing for a null wrapper. If enabling JavaScript fails, the failure is logged and the
     * storage settings are still applied.
     */
    public static void setJsWebChromeClient(AdWebViewWrapper webview, AdCoreJsBridge jsBridge, Object chromeWebClient) {

        if (webview != null) {
            boolean isX5 = webview.isX5();
            try {
                webview.setJavaScriptEnabled(true);
            } catch (Exception e) {
                QAdLog.e(TAG, e.getMessage());
            }
            webview.setDomStorageEnabled(true);
            webview.setDatabaseEnabled(true);
            // Below API 19 the database directory is set explicitly under the app's data folder.
            // Building the path needs AdCoreUtils.CONTEXT for the package name, so without a
            // context this step is skipped.
            if ((Build.VERSION.SDK_INT < 19) && (AdCoreUtils.CONTEXT != null)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("/data/data/").append(AdCoreUtils.CONTEXT.getPackageName()).append("/databases/");
                StringOptimizer.recycleStringBuilder(builder);
                webview.setDatabasePath(builder.toString());
            }

            if (chromeWebClient != null) {
                webview.setWebChromeClient(chromeWebClient);
            }

            // The bridge client is handed to the wrapper after chromeWebClient, so when both are
            // passed it is the last one set. The bridge also receives the wrapper so it can reach
            // the page.
            if (jsBridge != null) {
                Object object;
                // X5 wrappers get the app-side client class; all other wrappers get the ad-core
                // one.
                if (isX5) {
                    object = createAppJsWebChromeClient(jsBridge);
                } else {
                    object = createAdCoreJsWebChromeClient(jsBridge);
                }
                webview.setWebChromeClient(object);
                jsBridge.setWebView(webview);
            }
        }
    }

    /**
     * Chrome client for a bridge with no page. Catching Throwable means errors such as
     * class-loading failures are logged as well, and the result is null.
     */
    public static Object createAdCoreJsWebChromeClient(AdCoreJsBridge jsBridge) {
        Object ret = null;
        if (jsBridge != null) {
            try {
                ret = new QADAdCoreJsWebChromeClient(jsBridge);
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("createAdCoreJsWebChromeClient error.").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        }
        return ret;
    }

    /**
     * Needs both bridge and page; if either is null it returns null without logging.
     */
    public static Object createAdCorePageWebViewClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object ret = null;
        try {
            if ((jsBridge != null) && (adPage != null)) {
                ret = new QADAdCorePageWebViewClient(jsBridge, adPage);
            }
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("createAdCorePageWebViewClient error.").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
        }
        return ret;
    }

    /**
     * Same contract as createAdCorePageWebViewClient, but builds the ad-core chrome client.
     */
    public static Object createAdCorePageWebChromeClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object ret = null;
        try {
            if ((jsBridge != null) && (adPage != null)) {
                ret = new QADAdCorePageWebChromeClient(jsBridge, adPage);
            }
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("createAdCorePageWebChromeClient error.").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
        }
        return ret;
    }

    /**
     * App-side page view client, used in the same way as the ad-core variant; null on a missing
     * argument or a failed constructor.
     */
    public static Object createAppPageWebViewClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object ret = null;
        try {
            if ((jsBridge != null) && (adPage != null)) {
                ret = new QADAppAdPageWebViewClient(jsBridge, adPage);
            }
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("createAdCorePageWebViewClient error.").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
        }
        return ret;
    }

    /**
     * App-side page chrome client; null on a missing argument or a failed constructor.
     */
    public static Object createAppPageWebChromeClient(AdCoreJsBridge jsBridge, AdCorePage adPage) {
        Object ret = null;
        try {
            if ((jsBridge != null) && (adPage != null)) {
                ret = new QADAppAdPageWebChromeClient(jsBridge, adPage);
            }
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("createAdCorePageWebChromeClient error.").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
        }
        return ret;
    }

    /**
     * App-side counterpart of createAdCoreJsWebChromeClient, chosen by setJsWebChromeClient for X5
     * wrappers.
     */
    public static Object createAppJsWebChromeClient(AdCoreJsBridge jsBridge) {
        Object ret = null;
        if (jsBridge != null) {
            try {
                ret = new QADAppJsWebChromeClient(jsBridge);
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("createAdCoreJsWebChromeClient error.").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        }
        return ret;
    }
}
