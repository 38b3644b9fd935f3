/*
 * Sets up a QCWebView for an Activity and connects its page, resource and browser events to a
 * ChromeCallbacks object and to the view's JsPluginHost. The constructor obtains a view, either
 * pooled or new, then binds a WebViewClient and a chrome client, applies WebSettings, and installs
 * an X5 client extension when the X5 core is present. Page loads, navigation choices and resource
 * requests pass through WrapperWebViewClient, which asks the callback, the plugin engine, a Sonic
 * session and the callback again. Timing marks go to an optional Tracer. destroy() releases the
 * view, and the null webView field it leaves behind is what the client callbacks check to stop
 * work after teardown.
 */
package com.tencent.vas.component.webview.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.plugin.JsPluginHost;
import com.tencent.hybrid.trace.Tracer;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.vas.component.webview.sonic.SonicSessionClient;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.vas.component.webview.WebViewLogger;
import com.tencent.vas.component.webview.ui.QCWebView;
import com.tencent.vas.component.webview.ui.ReusableWebView;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebViewWrapper {
    private static final String TAG = "WebViewWrapper";

    private QCWebView webView;
    /**
     * Kept after binding so destroy() can dismiss any JS dialog the chrome client still shows.
     */
    private JsDialogChromeClient chromeClient;
    private Activity activity;
    /**
     * May be null from the start and is set to null by destroy(); every use below checks it first,
     * so events that arrive after teardown are dropped quietly.
     */
    private ChromeCallbacks callback;
    private Intent intent;
    /**
     * Optional; every use is null-checked, so a null tracer only turns off the timing marks.
     */
    private Tracer perfTracker;

    /**
     * Fields are assigned before createWebView and configureWebView run because both read
     * activity, intent, perfTracker and callback. A supplied view is not created again, but its
     * layout size, clients and settings are all overwritten by configureWebView.
     */
    public WebViewWrapper(Activity activity, ChromeCallbacks callback, Intent intent, Tracer perfTracker, QCWebView webView) {
        this.activity = activity;
        this.callback = callback;
        this.intent = intent;
        this.perfTracker = perfTracker;

        if (webView == null) {
            this.webView = createWebView(activity, intent);
        } else {
            this.webView = webView;
        }

        configureWebView(this.webView);

    }

    public QCWebView getWebView() {
        return webView;
    }

    /**
     * With the intent extra "enable_webview_pool" set to true, the view is taken from
     * ReusableWebView and the tracer gets traceIsWebViewCache = 1. Otherwise a new view is built,
     * and the elapsed uptime is logged in both cases.
     */
    public QCWebView createWebView(Activity activity, Intent intent) {
        boolean reUseWebView = intent.getBooleanExtra("enable_webview_pool", false);

        QCWebView createWebView;
        long beginTime = SystemClock.uptimeMillis();
        if (reUseWebView) {
            createWebView = ReusableWebView.obtain(activity);
            if (perfTracker != null) {
                perfTracker.recordTime("traceIsWebViewCache", 1L);
            }
        } else {
            try {
                createWebView = new QCWebView(activity);
            } catch (Throwable e) {
                StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                        .append("create webview failed, error=").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(logHelper);
                WebViewLogger.info(TAG, logHelper.toString());
                QbSdk.forceSysWebView();
                createWebView = new QCWebView(activity);
            }
        }

        StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                .append("create webview, cost=").append(SystemClock.uptimeMillis() - beginTime)
                .append(", isReUse: ").append(reUseWebView);
        StringOptimizer.recycleStringBuilder(logHelper);
        WebViewLogger.debug(TAG, logHelper.toString());

        return createWebView;
    }

    /**
     * The order matters: layout, then the WebViewClient, then the chrome client, then settings.
     * Each tracer mark is taken after its step, so the gaps between buildWebViewTime,
     * bindWebViewClientTime, bindWebChromeClientTime and initWebViewSettingTime measure each step.
     */
    private void configureWebView(QCWebView webView) {

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Existing layout params are edited in place rather than replaced, which keeps whatever
        // LayoutParams subclass a pooled or attached view already carries. On a 1080x2340 display
        // the view is sized 1080x2340.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }else {
            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = displayMetrics.heightPixels;
        }
        webView.setLayoutParams(layoutParams);
        webView.setIntent(intent);

        if (perfTracker != null) {
            perfTracker.markNow("buildWebViewTime");
        }
        bindWebViewClient(webView);

        if (perfTracker != null) {
            perfTracker.markNow("bindWebViewClientTime");
        }
        bindChromeClient(webView);

        if (perfTracker != null) {
            perfTracker.markNow("bindWebChromeClientTime");
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings localWebSettings = webView.getSettings();

        // The cache mode comes from the intent extra "webview_cache_mode"; when that extra is
        // absent, WebSettings.LOAD_DEFAULT is used.
        localWebSettings.setCacheMode(intent.getIntExtra("webview_cache_mode", WebSettings.LOAD_DEFAULT));

        // Whether the X5 core is active is passed to the user-agent builder together with the
        // intent extras, so the UA string can differ between the X5 and system cores.
        boolean x5 = webView.getX5WebViewExtension() != null;
        localWebSettings.setUserAgentString(HybridManagerAccess.getNetworkInfo().getUserAgent(Boolean.valueOf(x5), intent.getExtras()));
        localWebSettings.setSavePassword(false);
        localWebSettings.setSaveFormData(false);
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setPluginState(WebSettings.PluginState.ON);

        // If the feature query throws, isTouch stays false and the zoom buttons are shown.
        boolean isTouch = false;
        PackageManager pm = activity.getPackageManager();
        try {
            isTouch = pm.hasSystemFeature("android.hardware.touchscreen.multitouch")
                    || pm.hasSystemFeature("android.hardware.faketouch.multitouch.distinct");
        } catch (RuntimeException ignored) {
        }
        // zoom buttons only when the device has no multi-touch
        localWebSettings.setDisplayZoomControls(!isTouch);

        localWebSettings.setPluginsEnabled(true);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setAllowContentAccess(true);
        localWebSettings.setDatabaseEnabled(true);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setAppCacheEnabled(true);
        // getDir with mode 0 creates app-private directories if needed, and the database and
        // app-cache storage are kept there.
        localWebSettings.setDatabasePath(activity.getDir("database", 0).getPath());
        localWebSettings.setAppCachePath(activity.getDir("appcache", 0).getPath());
        localWebSettings.setMediaPlaybackRequiresUserGesture(false);

        // A failure to take focus is ignored; the view is still made focusable in touch mode
        // below.
        try {
            this.webView.requestFocus();
        } catch (Exception ignored) {
        }

        this.webView.setFocusableInTouchMode(true);

        // The client extension is installed only with the X5 core, because the system WebView has
        // no X5 extension to attach it to. Its resource-report, touch and misc hooks therefore run
        // only on X5.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setWebViewClientExtension(new WebViewClientExtension(webView, callback));

            if (perfTracker != null) {
                perfTracker.recordTime("traceIsX5", 1L);
            }

            WebViewLogger.warn("Web_qqbrowser_core", "Current WebView core is X5");
        } else {
            WebViewLogger.warn("Web_qqbrowser_core", "Current WebView core is System");
        }

        if (perfTracker != null) {
            perfTracker.markNow("initWebViewSettingTime");
        }
    }

    /**
     * Each override forwards to the wrapper's callback, reading the field at call time, so once
     * destroy() clears it these hooks fall back to the default or do nothing.
     */
    private void bindChromeClient(QCWebView webView) {
        JsDialogChromeClient chromeClient = new JsDialogChromeClient() {
            // The callback only logs the message; the result returned to the engine is always the
            // superclass's.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (null != callback) {
                    callback.logConsoleMessage(consoleMessage);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            // Once progress goes above 30, automatic image loading is switched back on if it had
            // been turned off. At 31 it changes, and at 30 or below nothing changes. Progress
            // reaches the callback before this check.
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (callback != null) {
                    callback.onProgressUpdate(webView, newProgress);
                }
                if (newProgress > 30) {
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            // The two-argument form has no orientation, so the callback is given
            // SCREEN_ORIENTATION_FULL_SENSOR as the default.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                if (callback != null) {
                    callback.onShowCustomView(view, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, customViewCallback);
                }
            }

            @Override
            public void onShowCustomView(View view, int videoOrientation, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                if (callback != null) {
                    callback.onShowCustomView(view, videoOrientation, customViewCallback);
                }

            }

            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onHideCustomView();
                }
            }

            // Returning null when there is no callback leaves the engine to use its own loading
            // view or none.
            @SuppressLint("InflateParams")
            @Override
            public View getVideoLoadingProgressView() {
                if (callback != null) {
                    return callback.getCustomView();
                } else {
                    return null;
                }
            }

            // The parameter named callback hides the wrapper's field here, so the outer field is
            // reached through WebViewWrapper.this. Without a callback the prompt is never
            // answered.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                if (null != WebViewWrapper.this.callback) {
                    WebViewWrapper.this.callback.requestGeolocation(origin, callback);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (null != callback) {
                    callback.onReceivedTitle(view, title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (null != callback) {
                    callback.chooseFile(valueCallback, acceptType, capture);
                }
            }

            // Without a callback the superclass decides, so the chooser request is not lost
            // silently.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (null != callback) {
                    return callback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                } else {
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
            }

            // Short-circuit evaluation: if the callback shows the alert and returns true, the
            // superclass is never called. If the callback is null or returns false, the superclass
            // handles the alert.
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                return (null != callback && callback.showJsAlert(webView, url, message, result)) || super.onJsAlert(webView, url, message, result);
            }

            // Same fallback as onJsAlert: the callback gets the first chance, and the superclass
            // is used only when the callback is absent or declines.
            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
                return (null != callback && callback.showJsPrompt(webView, url, message, defaultValue, result)) || super.onJsPrompt(webView, url, message, defaultValue, result);
            }
        };

        webView.setWebChromeClient(chromeClient);

        this.chromeClient = chromeClient;
    }

    /**
     * Both variants route to interceptRequest. From Lollipop (API 21) the request-object overload
     * is overridden and its URL extracted; below that, only the URL-string overload exists.
     */
    private void bindWebViewClient(QCWebView webView) {
        WrapperWebViewClient webViewClient;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webViewClient = new WrapperWebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return interceptRequest(view, request.getUrl().toString());
                }
            };
        } else {
            webViewClient = new WrapperWebViewClient() {
                @SuppressWarnings("deprecation")
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return interceptRequest(view, url);
                }
            };
        }

        webView.setWebViewClient(webViewClient);
    }


    /**
     * Teardown order: the callback is cleared first so late engine events reach nothing. Then the
     * plugin engine is told and detached, the view is removed from its parent, loading is stopped,
     * a blank page is loaded and the view is destroyed. A second call finds every field null and
     * does nothing.
     */
    public void destroy() {
        if (callback != null) {
            callback = null;
        }
        if (webView != null) {
            JsPluginHost pluginEngine = webView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.onDestroy(webView);
            }
            webView.setPluginEngine(null);
            if (webView.getParent() != null) {
                try {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                } catch (Exception e) {
                    WebViewLogger.debug(TAG, "remove webview error");
                }
            }
            try {
                webView.stopLoading();
            } catch (Exception ignored) {
            }
            // Loading about:blank before destroy() drops the current page's content from the view
            // before the view is released.
            webView.loadUrlDirect("about:blank");
            webView.clearView();
            webView.destroy();
            // Clearing the field is the signal the WrapperWebViewClient guards test with
            // WebViewWrapper.this.webView == null.
            webView = null;
        }
        if (chromeClient != null) {
            // Closes a JS alert or prompt dialog that may still be open, so it does not outlive
            // the page.
            chromeClient.dismissDialog();
            chromeClient = null;
        }
    }

    /**
     * An inner class, so it reads the wrapper's activity, callback, perfTracker and webView fields
     * live, and sees the teardown done by destroy().
     */
    class WrapperWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

            // Page events after the Activity starts finishing, or after destroy(), are dropped
            // before the superclass, tracer, callback or plugin engine see them.
            if (activity.isFinishing() || (WebViewWrapper.this.webView == null)) {
                return;
            }
            super.onPageStarted(webView, url, favicon);

            // The start is recorded both on the uptime clock, for durations, and on the wall
            // clock, for page-relative timestamps.
            if (perfTracker != null) {
                perfTracker.recordTime("pageStartTime", SystemClock.uptimeMillis());
                perfTracker.recordTime("webPageStartTime", System.currentTimeMillis());
            }
            if (callback != null) {
                callback.onPageStarted(webView, url, favicon);
                callback.onFaviconReceived(webView, url, favicon);
            }
            // The view is cast to QCWebView, so this client expects to be attached only to
            // QCWebView instances. The plugin engine gets event code 0 with the URL and no data.
            JsPluginHost pluginEngine = ((QCWebView) webView).getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.handleEvent((QCWebView) webView, url, 0, null);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

            if (activity.isFinishing() || (WebViewWrapper.this.webView == null)) {
                return;
            }
            super.onPageFinished(webView, url);
            if (perfTracker != null) {
                // markNow stamps the finish against the same tracer as the earlier marks, and the
                // wall-clock finish pairs with webPageStartTime.
                perfTracker.markNow("pageFinishTime");
                perfTracker.recordTime("webPageFinishTime", System.currentTimeMillis());
            }
            if (callback != null) {
                callback.onPageLoadFinished(webView, url);
            }
            JsPluginHost pluginEngine = ((QCWebView) webView).getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.handleEvent((QCWebView) webView, url, 1, null);
            }
        }

        /**
         * Unless the Activity is finishing or the wrapper is destroyed, each SSL error cancels the
         * request, so the page does not load over that connection.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler errorHandler, SslError error) {

            if (activity.isFinishing() || (WebViewWrapper.this.webView == null)) {
                return;
            }
            errorHandler.cancel();
        }

        /**
         * This legacy overload reports only below API 23 (M); the request-based overload reports
         * from API 23 up, so each error is reported once.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                reportError(webView, errorCode, description, failingUrl);
            }

        }

        /**
         * The error code, description and failing URL are taken from the request-based objects so
         * reportError gets the same shape as the legacy overload.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                reportError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        /**
         * This guard tests the view passed in, not the wrapper's field. The callback gets the
         * error first, then the plugin engine gets event code 2 with the boxed error code as data.
         */
        public void reportError(WebView webView, int errorCode, String description, String failingUrl) {
            if (activity.isFinishing() || (webView == null)) {
                return;
            }

            if (callback != null) {
                callback.onReceivedError(webView, errorCode, description, failingUrl);
            }
            JsPluginHost pluginEngine = ((QCWebView) webView).getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.handleEvent((QCWebView) webView, failingUrl, 2, errorCode);
            }
        }

        /**
         * Overridden with an empty body, so HTTP error responses reach neither the superclass nor
         * the callback.
         */
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        /**
         * Returning true means the WebView does not load the URL itself. The checks run in order
         * and the first to claim the URL wins: teardown, empty or blank URL,
         * callback.shouldAllowLoad, plugin event 16, handleJsRequest, callback.shouldBlockLoad,
         * and then a split by scheme.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean result = true;
            if ((WebViewWrapper.this.webView == null) || activity.isFinishing()) {
                WebViewLogger.info(TAG, "call shouldOverrideUrlLoading after destroy.");
                return true;
            }

            // Empty URLs, about:blank and the variant with a trailing semicolon are all refused
            // without reaching the callback or plugin engine.
            if (TextUtils.isEmpty(url) || "about:blank;".equals(url) || "about:blank".equals(url)) {
                WebViewLogger.info(TAG, "shouldOverrideUrlLoading fail , url=[" + url + "].");
                return true;
            }

            // jsbridge calls sent over http(s) are treated as the jsbridge scheme
            if (url.startsWith("https://jsbridge/")) {
                url = url.replace("https://jsbridge/", "jsbridge://");
            } else if (url.startsWith("http://jsbridge/")) {
                url = url.replace("http://jsbridge/", "jsbridge://");
            }

            // A jsbridge URL longer than 512 characters is logged only up to its first 512; a
            // 2000-character call logs 512. Other URLs are logged through maskSecrets.
            if (url.startsWith("jsbridge://") && url.length() > 512) {
                StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                        .append("shouldOverrideUrlLoading:").append(url.substring(0, 512));
                StringOptimizer.recycleStringBuilder(logHelper);
                WebViewLogger.warn(TAG, logHelper.toString());
            } else {
                WebViewLogger.warn(TAG, "shouldOverrideUrlLoading:" + NetUtil.maskSecrets(url));
            }
            // The scheme is read after the jsbridge rewrite, so a bridge call sent over https is
            // classed as jsbridge and not as a web scheme.
            String scheme = NetUtil.getUriScheme(url);

            if (callback != null) {
                // When shouldAllowLoad returns true, the method returns true at once, so the
                // WebView does not navigate and the plugin engine is not asked.
                if (callback.shouldAllowLoad(WebViewWrapper.this.webView, url)) {
                    WebViewLogger.debug(TAG, "shouldOverrideUrlLoading callback handle override url");
                    return true;
                }
            }

            try {
                QCWebView view = (QCWebView) webView;
                JsPluginHost pluginEngine = view.getPluginEngine();
                // Event 16's result is cast and unboxed as Boolean. A null or non-Boolean result
                // throws, the catch below logs it, and result stays true.
                if ((pluginEngine != null) && ((Boolean) pluginEngine.handleEvent(view, url, 16, null))) {
                    WebViewLogger.warn(TAG, "KEY_EVENT_OVERRIDE_URL_LOADING");
                    result = true;
                } else {
                    boolean handleJsRequest = pluginEngine != null && pluginEngine.handleJsRequest(view, url);
                    if (handleJsRequest) {
                        result =  true;
                    }else {
                        if (null != callback && callback.shouldBlockLoad(webView, url)) {
                            result = true;
                        }else {
                            // Only http, https, data and file URLs may be loaded by the WebView,
                            // and only if the plugin engine's event 17 returns true. With no
                            // engine, result is false and the WebView loads the page normally.
                            if ("http".equals(scheme) || "https".equals(scheme) || "data".equals(scheme) || "file".equals(scheme)) {
                                result = null != pluginEngine && (Boolean) pluginEngine.handleEvent(view, url, 17, null);
                            } else if (null != callback) {
                                callback.shouldOverrideUrl(WebViewWrapper.this.webView, url);
                            }
                        }
                    }

                }
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are caught. result keeps whatever value it had at the
                // throw, which is true unless event 17 had already set it.
                WebViewLogger.info(TAG, NetUtil.getStackTraceString(e));
            }
            return result;
        }

        /**
         * A null request or a null URI becomes an empty string, which the string overload refuses
         * by returning true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = "";
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            return shouldOverrideUrlLoading(view, url);
        }

        /**
         * Logs the blank-screen type and URL, then passes both to the callback's onQuotaExceeded.
         */
        @Override
        public void onDetectedBlankScreen(String url, int blankType) {
            StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                    .append("onDetectedBlankScreen, status: ").append(blankType)
                    .append(", url:").append(url);
            StringOptimizer.recycleStringBuilder(logHelper);
            WebViewLogger.warn(TAG, logHelper.toString());
            if (null != callback) {
                callback.onQuotaExceeded(url, blankType);
            }

        }


        /**
         * Returns a response to serve in place of the network, or null to let the WebView fetch
         * normally. Sources are tried in order and the first non-null wins:
         * callback.interceptResource, the jsbridge handler, the Sonic session, plugin event 18,
         * then callback.interceptRequest.
         */
        WebResourceResponse interceptRequest(WebView view, String url) {

            WebResourceResponse cacheResponse = null;

            if (!TextUtils.isEmpty(url)) {
                QCWebView webView = (QCWebView) view;
                JsPluginHost pluginEngine = webView.getPluginEngine();
                // Without a plugin engine nothing is intercepted, and even the callback's
                // interceptResource is not consulted.
                if (pluginEngine == null) {
                    return null;
                }
                // jsbridge calls sent over http(s) are treated as the jsbridge scheme
                if (url.startsWith("https://jsbridge/")) {
                    url = url.replace("https://jsbridge/", "jsbridge://");
                } else if (url.startsWith("http://jsbridge/")) {
                    url = url.replace("http://jsbridge/", "jsbridge://");
                }
                if (url.startsWith("jsbridge://") && url.length() > 512) {
                    WebViewLogger.warn(TAG, "doInterceptRequest:" + url.substring(0, 512));
                } else {
                    WebViewLogger.warn(TAG, "doInterceptRequest:" + NetUtil.maskSecrets(url));
                }

                try {
                    if (null != callback) {
                        // The callback is asked first, so a cache it supplies takes priority over
                        // bridge handling and Sonic.
                        cacheResponse = callback.interceptResource(WebViewWrapper.this.webView, url);
                        if (null != cacheResponse) {
                            WebViewLogger.debug(TAG, "beforeShouldInterceptRequest hit.");
                            return cacheResponse;
                        }
                    }

                    // jsbridge requests are handled by the plugin engine and answered with an empty page
                    if (url.startsWith("jsbridge:") && WebViewWrapper.this.webView != null) {
                        // The bridge call runs inside the interceptor, and the WebView receives an
                        // empty text/html body in place of a network response. This runs only
                        // while the wrapper is not destroyed.
                        pluginEngine.handleJsRequest(webView, url);
                        cacheResponse = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(new byte[0]));
                        Map<String, String> headers = cacheResponse.getResponseHeaders();
                        if (null == headers) {
                            headers = new HashMap<>();
                        }
                        // Sending no-store keeps the empty reply out of the cache, so a repeated
                        // bridge URL reaches the interceptor again instead of being served from
                        // cache.
                        headers.put("cache-control", "must-revalidate, no-store");
                        cacheResponse.setResponseHeaders(headers);
                        return cacheResponse;
                    }
                } catch (Throwable e) {
                    // Failures from the callback or the bridge are rethrown when the network is
                    // available. When it is not, they are only logged and interception continues
                    // with Sonic.
                    if (HybridManagerAccess.isNetworkAvailable()) {
                        throw e;
                    }

                    StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                            .append("doInterceptRequest exception: ").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(logHelper);
                    WebViewLogger.info(TAG, logHelper.toString());
                }

                //sonic 拦截shouldInterceptRequest
                try {
                    // Only a WebResourceResponse from the Sonic session is used; any other result,
                    // or an exception, leaves cacheResponse null.
                    SonicSessionClient sonicSessionClient = webView.getSonicSessionClient();
                    Object obj = null;
                    if (sonicSessionClient != null) {
                        obj = sonicSessionClient.requestResource(url);
                    }
                    if (obj instanceof WebResourceResponse) {
                        cacheResponse = (WebResourceResponse) obj;
                        WebViewLogger.warn(TAG, "doInterceptRequest:intercept by sonic.");
                    }
                } catch (Exception e) {
                    StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                            .append("shouldInterceptRequest:intercept by sonic error -> ").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(logHelper);
                    WebViewLogger.info(TAG, logHelper.toString());
                }

                if (cacheResponse == null) {
                    try {

                        // Plugin event 18 is tried only when neither the callback nor Sonic
                        // supplied a response, and only a WebResourceResponse result counts.
                        Object ret = pluginEngine.handleEvent(webView, url, 18, null);
                        if (ret instanceof WebResourceResponse) {
                            cacheResponse = (WebResourceResponse) ret;
                        }

                    } catch (Exception e) {
                        StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                                .append("shouldInterceptRequest error:").append(e.getMessage());
                        StringOptimizer.recycleStringBuilder(logHelper);
                        WebViewLogger.info(TAG, logHelper.toString());
                    }

                }
                // The callback's interceptRequest is the last resort, and its exceptions are
                // logged without reaching the WebView.
                if (cacheResponse == null) {
                    try {
                        if (callback != null) {
                            cacheResponse = callback.interceptRequest(WebViewWrapper.this.webView, url);
                        }
                    } catch (Exception e) {
                        StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                                .append("shouldInterceptRequest by webViewCallback error:").append(e.getMessage());
                        StringOptimizer.recycleStringBuilder(logHelper);
                        WebViewLogger.info(TAG, logHelper.toString());
                    }
                }
            }
            return cacheResponse;
        }
    }

    /**
     * Hooks of the X5 core. Per-URL response headers are collected here and joined with
     * resource-info reports, which are then sent to the plugin engine as event 22. Touch and
     * scroll hooks go to the view's touch helper, and preload, misc and URL-change notices go to
     * the callback.
     */
    final class WebViewClientExtension extends ProxyWebViewClientExtension {
        ChromeCallbacks callback;
        /**
         * Created on first report and reused afterwards; each report overwrites the same five
         * keys, so the same map instance is passed on every event.
         */
        Map<String, Object> callbackData;
        /**
         * Headers keyed by URL, filled by onReportResponseHeaders and taken out when the matching
         * onReportResourceInfo arrives. A second report for the same URL replaces the first.
         */
        Map<String, HashMap<String, String>> responseHeaders = new HashMap<String, HashMap<String, String>>();
        /**
         * One JSONObject reused for every memory-cache report; url and cached are overwritten each
         * time, and the same object is passed on.
         */
        JSONObject cacheInfo = new JSONObject();
        final QCWebView webView;
        public WebViewClientExtension(QCWebView webView, ChromeCallbacks callback) {
            super();
            this.webView = webView;
            this.callback = callback;
        }

        @Override
        public void onReportResponseHeaders(String url, int statusCode, HashMap<String, String> header) {
            super.onReportResponseHeaders(url, statusCode, header);
            // Stored so a later onReportResourceInfo for the same URL can send these headers with
            // its performance data.
            responseHeaders.put(url, header);
        }


        @Override
        public void onReportMemoryCachedResponse(String url, int statusCode, HashMap<String, String> header) {
            super.onReportMemoryCachedResponse(url, statusCode, header);
            // Only URLs beginning with "http", which includes https, are reported, as cached with
            // error code 0. A JSON or reporting failure is logged and ignored.
            if (null != url && url.startsWith("http")) {
                try {
                    cacheInfo.put("url", url);
                    cacheInfo.put("cached", true);
                    reportPerformance(cacheInfo, null, null, header, 0);
                } catch (Exception e) {
                    StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                            .append("onReportMemoryCachedResponse error ").append(e.toString());
                    StringOptimizer.recycleStringBuilder(logHelper);
                    WebViewLogger.info(TAG, logHelper.toString());
                }
            }
        }

        @Override
        public void onPrefetchResourceHit(boolean getCache) {
            StringBuilder logHelper = StringOptimizer.obtainStringBuilder()
                    .append("now prefetchResource is hit: ").append(getCache);
            StringOptimizer.recycleStringBuilder(logHelper);
            WebViewLogger.warn(TAG, logHelper.toString());
        }

        @Override
        public void onResponseReceived(WebResourceRequest request, WebResourceResponse webResourceResponse, int errorCode) {}

        @Override
        public Object onMiscCallBack(String method, Bundle args, Object extraData, Object requestData, Object responseData,
                Object errorCode) {
            // The method name is matched ignoring case. When extraData is a JSONObject, the
            // headers stored under its url field are used and removed; otherwise the report goes
            // out with null headers.
            if (method.equalsIgnoreCase("onReportResourceInfo")) {
                HashMap<String, String> headers = null;
                if (extraData instanceof JSONObject) {
                    String url = ((JSONObject) extraData).optString("url");
                    headers = responseHeaders.get(url);
                    responseHeaders.remove(url);
                }
                reportPerformance(extraData, requestData, responseData, headers, errorCode);
            }
            return null;
        }

        @Override
        public Object onMiscCallBack(String url, Bundle bundle) {
            if (callback != null) {
                return callback.handleMiscCallback(url, bundle);
            } else {
                return null;
            }
        }

        /**
         * Packs the five values into callbackData and sends them as event 22 with the view's
         * current URL. Without a plugin engine nothing is sent and a warning is logged.
         */
        void reportPerformance(Object performanceData, Object requestData, Object responseData, Object responseHead,
                Object errorCode) {
            QCWebView hybridWebView = this.webView;

            JsPluginHost pluginEngine = hybridWebView.getPluginEngine();
            if (pluginEngine != null) {
                if (callbackData == null) {
                    callbackData = new ArrayMap<>(5);
                }
                callbackData.put("performanceData", performanceData);
                callbackData.put("requestData", requestData);
                callbackData.put("responseData", responseData);
                callbackData.put("errorCode", errorCode);
                callbackData.put("responseHead", responseHead);
                pluginEngine.handleEvent(hybridWebView, hybridWebView.getUrl(), 22, callbackData);
            } else {
                WebViewLogger.warn("WebCoreDump", "No JS plugin engine to web core dump");
            }
        }

        @Override
        @SuppressWarnings("unused")
        public void onPreloadCallback(int event, String s) {
            if (callback != null) {
                callback.onMessageReceived(event, s);
            }
        }

        /**
         * This and the touch and scroll hooks below delegate to the view's touch helper, so the
         * helper's return values decide how the X5 core handles the event.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev, View view){
            return webView.getTouchHelper().onTouchEvent(ev, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev, View view){
            return webView.getTouchHelper().onInterceptTouchEvent(ev, view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev, View view){
            return webView.getTouchHelper().dispatchTouchEvent(ev, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view){
            return webView.getTouchHelper().overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view){
            webView.getTouchHelper().onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view){
            webView.getTouchHelper().onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void computeScroll(View view){
            webView.getTouchHelper().computeScroll(view);
        }

        /**
         * The host and URL of a URL change go to the callback's onDownloadRequest.
         */
        @Override
        public void onUrlChange(String host, String url) {
            if (callback != null) {
                callback.onDownloadRequest(host, url);
            }
        }
    }
}
