/*
 * Creates or adopts a CustomWebView, applies layout, settings, user agent and client objects to
 * it, and routes its page, error, URL-override, resource-interception and extension events to a
 * WebViewCallback, to a JS plugin engine held by the view, and to an optional ITracer.
 * Construction runs createWebView (unless a view is passed in) and then initWebView. initWebView
 * binds the WebViewClientImpl before the chrome client and, on the X5 core only, a
 * TbsWebViewClientExtension. URL overrides and resource requests pass through an ordered chain:
 * callback hooks, the plugin engine's jsbridge handling, Sonic, engine events, then the callback's
 * fallbacks. The webView field doubles as a liveness flag: destroy() clears the callback, tears
 * the view down and sets the field to null, and the page, SSL and override hooks return early once
 * it is null or the activity is finishing.
 */
package com.tencent.vas.component.webview.webviewplugin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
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
import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.ui.CustomWebView;
import com.tencent.vas.component.webview.ui.ReUseWebView;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

public class WebViewWrapper {

    public static final String TAG = "WebViewWrapper";

    /**
     * Set to null by destroy(); the chrome client and WebViewClientImpl read this field at event
     * time and null-check it, whereas TbsWebViewClientExtension keeps its own reference.
     */
    private WebViewCallback webViewCallback;
    /**
     * Set to null by destroy(); WebViewClientImpl treats null as torn down and skips page, SSL and
     * override handling.
     */
    private CustomWebView webView;
    /**
     * Assigned in bindCustomWebChromeClient; destroy() uses it to clear dialogs and then drops it.
     */
    private CustomWebChromeClient chromeClient;
    /**
     * Optional; each trace call in this class is guarded by a null check, so a wrapper built
     * without a tracer records nothing.
     */
    private ITracer tracer;
    private Activity activity;
    /**
     * Supplies enable_webview_pool, webview_cache_mode and the extras used to build the user
     * agent, and is also handed to the view through setIntent.
     */
    private Intent intent;

    public static final String WEBVIEW_ADJUST_SETTINGS    = "Web_AdjustSettings";
    public static final String WEBVIEW_BROWSER_INIT_WEBVIEW = "Web_qqbrowser_init_only_webview";
    public static final String WEBVIEW_SET_USER_AGENT     = "Web_SetUserAgent";

    /**
     * Delegates with a null tracer, so no timing is recorded.
     */
    public WebViewWrapper(Activity activity, WebViewCallback webViewCallback, Intent intent) {
        this(activity, webViewCallback, intent, null);
    }

    /**
     * Fields are assigned before createWebView runs because that method reads tracer to record
     * pool hits; initWebView then reads activity, intent and webViewCallback.
     */
    public WebViewWrapper(Activity activity, WebViewCallback webViewCallback, Intent intent, ITracer tracer) {
        this.activity = activity;
        this.webViewCallback = webViewCallback;
        this.intent = intent;
        this.tracer = tracer;
        webView = createWebView(activity, intent);
        initWebView(webView);
    }

    //提供webView复用能力
    public WebViewWrapper(Activity activity, WebViewCallback webViewCallback, Intent intent, ITracer tracer, CustomWebView webView) {
        // Takes a caller-supplied view instead of calling createWebView, so the pool flag in the
        // intent is not consulted and no cache trace is recorded; initWebView still reapplies
        // size, clients and settings to it.
        this.activity = activity;
        this.webViewCallback = webViewCallback;
        this.intent = intent;
        this.tracer = tracer;
        this.webView = webView;
        initWebView(webView);
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public CustomWebChromeClient getCustomWebChromeClient() {
        return this.chromeClient;
    }

    /**
     * Takes the view from ReUseWebView when the intent's enable_webview_pool extra is true,
     * otherwise constructs one. If construction throws anything, the failure is logged,
     * QbSdk.forceSysWebView() is called and construction is retried once; a second failure
     * propagates to the caller. The elapsed uptime in milliseconds is logged together with the
     * reuse flag.
     */
    @SuppressLint("InlinedApi")
    public CustomWebView createWebView(Activity activity, Intent intent) {
        CustomWebView customWebView;
        boolean isReUse =  intent.getBooleanExtra("enable_webview_pool", false);
        long start = SystemClock.uptimeMillis();
        if (isReUse){
            customWebView = ReUseWebView.acquire(activity);
            if (tracer != null) {
                tracer.trace("traceIsWebViewCache", 1L);
            }
        } else {
            try {
                customWebView = new CustomWebView(activity);
            } catch (Throwable throwable) {
                WebViewLog.e(TAG, "create webview failed, error=" + throwable.getMessage());
                QbSdk.forceSysWebView();
                customWebView = new CustomWebView(activity);
            }
        }

        WebViewLog.d(TAG, "create webview, cost="
                + (SystemClock.uptimeMillis() - start) + ", isReUse: " + isReUse);
        return customWebView;
    }

    /**
     * Order matters: the intent is attached, then the WebViewClient is bound before the chrome
     * client, and tracer.traceState marks the end of each stage (build, client binding, chrome
     * binding, settings). Layout params are forced to the full display size; a reused view keeps
     * its existing params object but gets the new width and height, e.g. 1080 by 2340 pixels on
     * such a display.
     */
    @SuppressLint({ "InlinedApi", "InflateParams" })
    private void initWebView(final CustomWebView webView) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels);
        } else {
            layoutParams.width = dm.widthPixels;
            layoutParams.height = dm.heightPixels;
        }
        webView.setLayoutParams(layoutParams);
        webView.setIntent(intent);
        if(tracer != null) {
            tracer.traceState("buildWebViewTime");
        }
        bindWebViewClient(webView);
        if(tracer != null) {
            tracer.traceState("bindWebViewClientTime");
        }
        bindCustomWebChromeClient(webView);
        if (tracer != null){
            tracer.traceState("bindWebChromeClientTime");
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();

        // When the intent has no webview_cache_mode extra, the default -1 is passed straight to
        // setCacheMode.
        int cacheMode = intent.getIntExtra("webview_cache_mode", -1);
        webSettings.setCacheMode(cacheMode);

        // A null extension is logged below as the system core. This flag, together with the
        // intent's extras, selects the user agent, and the same test later decides whether
        // TbsWebViewClientExtension is installed.
        boolean isTbsCore = webView.getX5WebViewExtension() != null;
        String userAgent =  HybridSdk.appSettings().getUserAgent(isTbsCore, intent.getExtras());
        webSettings.setUserAgentString(userAgent) ;

        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        PackageManager pm = activity.getPackageManager();
        boolean supportMultiTouch = false;

        // If either multitouch feature query throws, supportMultiTouch stays false and the
        // on-screen zoom controls are shown; when multitouch is detected they are hidden.
        try {
            supportMultiTouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                    || pm.hasSystemFeature("android.hardware.faketouch.multitouch.distinct");
        } catch (RuntimeException e) {
            //do nothing
        }
        webSettings.setDisplayZoomControls(!supportMultiTouch);
        webSettings.setPluginsEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Database and app-cache files go into the app's private database and appcache
        // directories, which getDir creates if absent.
        webSettings.setDatabasePath(activity.getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCachePath(activity.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // A failing focus request is swallowed so initialization continues.
        try {
            webView.requestFocus();
        } catch (Exception e) {
            // ignore
        }

        webView.setFocusableInTouchMode(true);

        // Only the X5 core gets the client extension, which carries touch, scroll, preload, misc
        // and URL-change events. On the system core those hooks are not installed.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setWebViewClientExtension(new TbsWebViewClientExtension(webView, webViewCallback));
            if (tracer != null) {
                tracer.trace("traceIsX5", 1L);
            }
            WebViewLog.i("Web_qqbrowser_core", "Current WebView core is X5");
        } else {
            WebViewLog.i("Web_qqbrowser_core", "Current WebView core is System");
        }
        if(tracer != null) {
            tracer.traceState("initWebViewSettingTime");
        }

    }

    /**
     * Builds the chrome client as an anonymous subclass that reads
     * WebViewWrapper.this.webViewCallback at event time, so clearing that field in destroy()
     * silences it; the instance is also kept in chromeClient for destroy(). Most hooks forward to
     * the callback and do nothing when it is null.
     */
    private void bindCustomWebChromeClient(final CustomWebView webView) {
        // Do not use the variable 'webView' in "CustomWebChromeClient"
        CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient() {

            // The callback is notified first, then the base class result is returned whether or
            // not a callback exists.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                if (webViewCallback != null)
                {
                    webViewCallback.onConsoleMessage(consoleMessage);
                }

                return super.onConsoleMessage(consoleMessage);
            }

            // Besides forwarding progress, turns automatic image loading back on when it is off
            // and progress passes 30: progress 30 leaves it unchanged, 31 enables it. The setting
            // is read from the view passed in, not from the wrapper's field.
            public void onProgressChanged(WebView v, int progress)
            {
                if (WebViewWrapper.this.webViewCallback != null)
                {
                    WebViewWrapper.this.webViewCallback.onProgressChanged(v, progress);
                }

                if (progress > 30) {
                    if (!v.getSettings().getLoadsImagesAutomatically()) {
                        v.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            // The two-argument form forwards to the same callback method as the three-argument
            // form, with a fixed orientation value of 10.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                if (WebViewWrapper.this.webViewCallback != null) {
                    WebViewWrapper.this.webViewCallback.showCustomView(view, 10, callback);
                }
            }

            @Override
            public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
                if (WebViewWrapper.this.webViewCallback != null) {
                    WebViewWrapper.this.webViewCallback.showCustomView(view, requestedOrientation, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (WebViewWrapper.this.webViewCallback != null) {
                    WebViewWrapper.this.webViewCallback.onHideCustomView();
                }
            }

            @SuppressLint("InflateParams")
            @Override
            public View getVideoLoadingProgressView() {
                // Returns null when there is no callback.
                if (WebViewWrapper.this.webViewCallback != null) {
                    return WebViewWrapper.this.webViewCallback.getVideoLoadingProgressView();
                } else {
                    return null;
                }
            }


            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback)
            {
                if (WebViewWrapper.this.webViewCallback != null)
                {
                    WebViewWrapper.this.webViewCallback.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }

            public void onReceivedTitle(WebView view, String title)
            {
                if (WebViewWrapper.this.webViewCallback != null)
                {
                    WebViewWrapper.this.webViewCallback.onReceivedTitle(view, title);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType,
                    String capture)
            {
                if (WebViewWrapper.this.webViewCallback != null)
                {
                    WebViewWrapper.this.webViewCallback.openFileChooser(uploadMessage, acceptType, capture);
                }
            }



            // With a callback, its answer decides whether the chooser request is taken; without
            // one the base class decides.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return (WebViewWrapper.this.webViewCallback != null) ? WebViewWrapper.this.webViewCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // The callback is only notified; the value returned to the engine always comes from
            // the base class, so the callback cannot change it through this return.
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                if (WebViewWrapper.this.webViewCallback != null)
                {
                    WebViewWrapper.this.webViewCallback.onJsAlert(webView, url, message, jsResult);
                }
                return super.onJsAlert(webView, url, message, jsResult);
            }

        };

        webView.setWebChromeClient(customWebChromeClient);

        chromeClient = customWebChromeClient;
    }

    /**
     * Picks the shouldInterceptRequest overload by platform level: on Lollipop and later the
     * request form is overridden, before it the string form. Both pass the URL to
     * doInterceptRequest and inherit everything else from WebViewClientImpl.
     */
    private void bindWebViewClient(CustomWebView webView) {
        // Do not use the variable 'webView' in "webViewClientImpl"
        WebViewClient webViewClientImpl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewClientImpl = new WebViewClientImpl() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return doInterceptRequest(view, request.getUrl().toString());
                }
            };
        } else {
            webViewClientImpl = new WebViewClientImpl() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return doInterceptRequest(view, url);
                }
            };
        }
        webView.setWebViewClient(webViewClientImpl);
    }

    /**
     * Returns the given callback's user-agent mark, or null when the callback is null; it uses the
     * parameter, not the field.
     */
    String getUAMark(WebViewCallback callback) {
        if (callback != null) {
            return callback.getUAMark();
        }
        return null;
    }


    /**
     * Page, error, override and interception hooks shared by both anonymous subclasses. Each
     * lifecycle hook forwards to the callback and then to the view's plugin engine, and several
     * first bail out when the activity is finishing or the wrapper has been destroyed.
     */
    class WebViewClientImpl extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // After destroy() or while the activity finishes, the base class is not called and no
            // tracing, callback or engine event happens.
            if (WebViewWrapper.this.activity.isFinishing() || WebViewWrapper.this.webView == null)
            {
                return;
            }

            super.onPageStarted(view, url, favicon);

            if (tracer != null) {
                // Uptime and wall-clock start times are stored under separate keys.
                tracer.trace("pageStartTime", SystemClock.uptimeMillis());
                tracer.trace("webPageStartTime", System.currentTimeMillis());
            }

            if (WebViewWrapper.this.webViewCallback != null)
            {
                WebViewWrapper.this.webViewCallback.onPageStarted(view, url, favicon);
                WebViewWrapper.this.webViewCallback.onWebViewClientImplPageStarted(view, url, favicon);
            }

            // The cast relies on this client being attached to CustomWebView instances, as
            // bindWebViewClient does; the engine gets the URL with event code 0 here and 1 on
            // finish.
            CustomWebView hybridWebView = (CustomWebView)view;
            IJsPluginEngine engine = hybridWebView.getPluginEngine();
            if (engine != null) {
                engine.handleEvent(hybridWebView, url, 0, null);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (WebViewWrapper.this.activity.isFinishing() || WebViewWrapper.this.webView == null)
            {
                return;
            }

            super.onPageFinished(view, url);
            if (tracer != null) {
                tracer.traceState("pageFinishTime");
                tracer.trace("webPageFinishTime", System.currentTimeMillis());
            }

            if (WebViewWrapper.this.webViewCallback != null) {
                WebViewWrapper.this.webViewCallback.onPageFinished(view, url);
            }

            CustomWebView hybridWebView = (CustomWebView)view;
            IJsPluginEngine engine = hybridWebView.getPluginEngine();
            if (engine != null) {
                engine.handleEvent(hybridWebView, url, 1, null);
            }

        }



        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (WebViewWrapper.this.activity.isFinishing() || WebViewWrapper.this.webView == null)
            {
                return;
            }

            // Any SSL error cancels the load; the error details are not inspected.
            handler.cancel();
        }

        /**
         * Each error overload forwards only on its side of API 23, so onReceivedErrorImpl is
         * reached by one path per platform level.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < 23) {
                onReceivedErrorImpl(view, errorCode, description, failingUrl);
            }
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view,  WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= 23) {
                onReceivedErrorImpl(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        /**
         * Unlike the page hooks, this checks the view parameter rather than the wrapper's field.
         * The callback is told first, then the engine's handleError gets the failing URL, code 2
         * and the error code.
         */
        public void onReceivedErrorImpl(WebView view, int errorCode, String description, String failingUrl) {

            if (WebViewWrapper.this.activity.isFinishing() || view == null )
            {
                return;
            }

            if (WebViewWrapper.this.webViewCallback != null)
            {
                WebViewWrapper.this.webViewCallback.onReceivedError(view, errorCode, description, failingUrl);
            }

            CustomWebView hybridWebView = (CustomWebView)view;
            IJsPluginEngine engine = hybridWebView.getPluginEngine();
            if (engine != null) {
                engine.handleError(hybridWebView, failingUrl, 2, errorCode);
            }
        }


        /**
         * Returning true consumes the navigation. The only path that can return false is an http,
         * https, data or file URL that no earlier step claimed and that the engine does not claim
         * with event 17; the view then loads it itself. Empty or about:blank URLs, calls after
         * destroy, other schemes and URLs that raise a RuntimeException in the chain are all
         * consumed.
         */
        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {

            if (WebViewWrapper.this.webView == null || WebViewWrapper.this.activity.isFinishing())
            {
                WebViewLog.e(TAG, "call shouldOverrideUrlLoading after destroy.");
                return true;
            }

            // The form with a trailing semicolon, about:blank;, is rejected alongside the plain
            // one.
            if (TextUtils.isEmpty(s) || "about:blank;".equals(s) || "about:blank".equals(s))
            {
                WebViewLog.e(TAG, "shouldOverrideUrlLoading fail , url=[" + s + "].");
                return true;
            }

            // 对于https://jsbridge/拦截请求转成jsbridge://的请求
            // WebViewClientImpl中的doInterceptRequest会对jsbridge://请求进行拦截
            if (s.startsWith("https://jsbridge/")) {
                s = s.replace("https://jsbridge/", "jsbridge://");
            } else if (s.startsWith("http://jsbridge/")) {
                s = s.replace("http://jsbridge/", "jsbridge://");
            }

            // jsbridge URLs longer than 512 characters are logged cut to their first 512; a
            // 900-character call, for example, logs 512. All other URLs go through
            // NetUtil.maskSecrets before logging.
            if (s.startsWith("jsbridge://") && s.length() > 512) {
                WebViewLog.i(TAG, "shouldOverrideUrlLoading:" + s.substring(0, 512));
            } else {
                WebViewLog.i(TAG, "shouldOverrideUrlLoading:" + NetUtil.maskSecrets(s));
            }

            String scheme = NetUtil.getUriScheme(s);
            // The callback gets the first chance and receives the wrapper's view field, not the
            // view parameter.
            if (WebViewWrapper.this.webViewCallback != null
                    && WebViewWrapper.this.webViewCallback.beforeWebViewEngineHandleOverrideUrl(WebViewWrapper.this.webView, s))
            {
                WebViewLog.d(TAG, "shouldOverrideUrlLoading callback handle override url");
                return true;
            }

            try
            {

                CustomWebView _webView = (CustomWebView)webView;
                IJsPluginEngine engine = _webView.getPluginEngine();
                // Claimants in order: engine event 16, then the engine's jsbridge handling, then
                // the callback's shouldOverrideUrlLoading; the first to return true ends the
                // search.
                if (engine != null && engine.handleEvent(_webView, s, 16, null))
                {
                    WebViewLog.i(TAG, "KEY_EVENT_OVERRIDE_URL_LOADING");
                    return true;
                }
                else if ((engine != null && engine.handleJsRequest(_webView, s))
                        || (WebViewWrapper.this.webViewCallback != null && WebViewWrapper.this.webViewCallback.shouldOverrideUrlLoading(webView, s)))
                {
                    return true;
                } else if ("http".equals(scheme) || "https".equals(scheme) || "data".equals(scheme) || "file".equals(scheme)){
                    // Without an engine the result is false, so the view loads the URL.
                    return (engine != null && engine.handleEvent(_webView, s,
                            17, null));
                }
                else if (WebViewWrapper.this.webViewCallback != null)
                {
                    // For any other scheme the callback is notified after the engine, and the URL
                    // is still consumed by the final return.
                    WebViewWrapper.this.webViewCallback.afterWebViewEngineHandleOverrideUrl(WebViewWrapper.this.webView, s);
                }
            }
            catch(RuntimeException e)
            {
                WebViewLog.e(TAG, NetUtil.getStackTraceString(e));
            }


            return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // A null request or URL becomes an empty string, which the string overload consumes
            // without loading.
            String url = request != null && request.getUrl() != null ? request.getUrl().toString() : "";
            return shouldOverrideUrlLoading(webView,url);
        }

        @Override
        public void onDetectedBlankScreen(String s, int i) {
            WebViewLog.i(TAG, "onDetectedBlankScreen, status: " + i + ", url:" + s);
            if (webViewCallback != null) {
                webViewCallback.onDetectedBlankScreen(s, i);
            }
        }

        /**
         * Left empty, so HTTP error responses produce no callback or engine event here.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        }

        /**
         * Chooses a response for a resource request, or null to let the view load it. With an
         * empty URL or no plugin engine nothing is intercepted and no callback hook is consulted.
         * Otherwise beforeShouldInterceptRequest, the jsbridge handler, Sonic, engine event 18 and
         * the callback's shouldInterceptRequest are tried in that order, each later step only
         * while no response has been found.
         */
        WebResourceResponse doInterceptRequest(WebView x5WebView, String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            CustomWebView hybridWebView = (CustomWebView)x5WebView;
            IJsPluginEngine engine = hybridWebView.getPluginEngine();
            if (engine == null)
            {
                return null;
            }

            // 对于https://jsbridge/拦截请求转成jsbridge://的请求
            if (url.startsWith("https://jsbridge/")) {
                url = url.replace("https://jsbridge/", "jsbridge://");
            } else if (url.startsWith("http://jsbridge/")) {
                url = url.replace("http://jsbridge/", "jsbridge://");
            }

            if (url.startsWith("jsbridge://") && url.length() > 512) {
                WebViewLog.i(TAG, "doInterceptRequest:" + url.substring(0, 512));
            } else {
                WebViewLog.i(TAG, "doInterceptRequest:" + NetUtil.maskSecrets(url));
            }

            WebResourceResponse intercept = null;
            try {
                // Here webView is the wrapper's field, because the parameter is named x5WebView;
                // after destroy() it is null, so the jsbridge branch below is skipped.
                if (webViewCallback != null) {
                    intercept = webViewCallback.beforeShouldInterceptRequest(webView, url);
                    if (intercept != null) {
                        WebViewLog.d(TAG, "beforeShouldInterceptRequest hit.");
                        return intercept;
                    }
                }

                // The engine handles the call, and the view gets an empty text/html body marked
                // must-revalidate, no-store so the bridge response is not cached.
                if (url.startsWith("jsbridge:") && webView != null)
                {
                    engine.handleJsRequest(hybridWebView, url);
                    // 处理完后,返回空包给WebView
                    intercept = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(new byte[0]));
                    Map<String, String> responseHeaders = intercept.getResponseHeaders();
                    if (responseHeaders == null) {
                        responseHeaders = new HashMap<>();
                    }
                    responseHeaders.put("cache-control", "must-revalidate, no-store");
                    intercept.setResponseHeaders(responseHeaders);
                    return intercept;
                }
            } catch (Throwable e) {
                // Debug builds rethrow anything from the callback or bridge step; other builds log
                // it and continue with the Sonic step.
                if (HybridSdk.isDebugVersion()) {
                    throw e;
                }
                WebViewLog.e(TAG, "doInterceptRequest exception: " + e.getMessage());
            }

            try {
                // Sonic's result is used only when it is a WebResourceResponse; any other object
                // or an exception leaves intercept as it was.
                SonicSessionClient sonicSessionClient = hybridWebView.getSonicSessionClient();
                Object sonicObject = sonicSessionClient != null ? sonicSessionClient.requestResource(url) : null;
                if ((null != sonicObject) && (sonicObject instanceof WebResourceResponse)) {
                    intercept = (WebResourceResponse) sonicObject;
                    WebViewLog.i(TAG, "doInterceptRequest:intercept by sonic.");
                }
            } catch (Exception e) {
                WebViewLog.e(TAG, "shouldInterceptRequest:intercept by sonic error -> " + e.getMessage());
            }

            if (intercept == null) {
                try {
                    // Engine event 18 runs only when nothing has been found yet, and a return
                    // value that is not a WebResourceResponse is ignored.
                    Object myObject = engine.handleEvent(hybridWebView, url, 18, null);
                    if (myObject instanceof WebResourceResponse) {
                        intercept = (WebResourceResponse) myObject;
                    }
                } catch (Exception e) {
                    WebViewLog.e(TAG, "shouldInterceptRequest error:" + e.getMessage());
                }
            }

            try {
                // The callback's shouldInterceptRequest is the last step and also receives the
                // wrapper's view field.
                if (intercept == null && webViewCallback != null) {
                    intercept = webViewCallback.shouldInterceptRequest(webView, url);
                }
            } catch (Exception e) {
                WebViewLog.e(TAG, "shouldInterceptRequest by webViewCallback error:" + e.getMessage());
            }

            // A null result makes the view load the resource normally.
            return intercept;
        }
    }

    /**
     * Installed only on the X5 core. Hands scroll and touch calls to the CustomWebView overloads
     * that take a View, passes preload, misc and URL-change events to the callback, and packages
     * resource reports for the plugin engine. It keeps its own callback reference, which destroy()
     * does not clear.
     */
    final class TbsWebViewClientExtension extends ProxyWebViewClientExtension {
        final CustomWebView  webView;
        WebViewCallback webViewCallback;

        public TbsWebViewClientExtension(CustomWebView webView, final WebViewCallback callback) {
            this.webView = webView;
            this.webViewCallback = callback;
        }

        @Override
        public void onPrefetchResourceHit(boolean isHit) {
            WebViewLog.i(TAG, "now prefetchResource is hit: " + isHit);
        }

        @Override
        public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int reqType) {
            // Response notifications reuse handleCoreDumpData with no performance data and the
            // request type in the error slot.
            handleCoreDumpData(null, request, response, reqType);
        }

        @Override
        public Object onMiscCallBack(String event, Bundle bundle, Object resourceData, Object requestData, Object responseData, Object errorData) {
            // Only the two resource report events, matched ignoring case, are packaged; the method
            // returns null for every event.
            if (event.equalsIgnoreCase("onReportResourceInfo")
                    || event.equalsIgnoreCase("onResourcesPerformance")) {
                handleCoreDumpData(resourceData,requestData, responseData, errorData);
            }
            return null;
        }

        /**
         * Fills one lazily created map with the four values under fixed keys and passes it to the
         * engine with event 22 and the view's current URL. The same map object is overwritten on
         * each call, so a holder of an earlier reference sees the later values.
         */
        void handleCoreDumpData(Object resourceData, Object requestData, Object responseData, Object errorData) {
            IJsPluginEngine engine = webView.getPluginEngine();
            if (engine != null) {
                if (mCoreDumpData == null) {
                    mCoreDumpData = new ArrayMap<>(4);
                }
                mCoreDumpData.put("performanceData", resourceData);
                mCoreDumpData.put("requestData", requestData);
                mCoreDumpData.put("responseData", responseData);
                mCoreDumpData.put("errorCode", errorData);
                engine.handleEvent(webView, webView.getUrl(), 22, mCoreDumpData);
            }else{
                WebViewLog.i("WebCoreDump","No JS plugin engine to web core dump");
            }
        }

        /**
         * Created on first use by handleCoreDumpData and not reset afterwards.
         */
        Map<String, Object> mCoreDumpData;
        /**
         * Returns the callback's answer, or null without a callback.
         */
        @Override
        public Object onMiscCallBack(String event, Bundle bundle) {

            if (webViewCallback != null)
            {
                return webViewCallback.handlerMiscCallback(event, bundle);
            }
            return null;
        }

        @Override
        public void onPreloadCallback(int event, String msg) {


            if (webViewCallback != null)
            {
                webViewCallback.handlePreloadCallback(event, msg);
            }
        }


        // scroll view
        @Override
        public boolean onTouchEvent(MotionEvent event, View view) {

            // Each touch and scroll hook below hands the event and the core's view to the matching
            // CustomWebView method and returns its result unchanged.
            return webView.onTouchEvent(event, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event, View view)
        {
            return webView.onInterceptTouchEvent(event, view);

        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event, View view)
        {
            return webView.dispatchTouchEvent(event, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY,
                                    int scrollX, int scrollY,
                                    int scrollRangeX, int scrollRangeY,
                                    int maxOverScrollX, int maxOverScrollY,
                                    boolean isTouchEvent, View view) {

            return webView.overScrollBy(deltaX, deltaY, scrollX,
                    scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                    maxOverScrollY, isTouchEvent, view);

        }

        @Override
        public void onScrollChanged(int l, int t,
                                    int oldl, int oldt, View view) {

            webView.onScrollChanged(l, t, oldl, oldt, view);

        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY,
                                   boolean clampedX, boolean clampedY, View view) {


            webView.onOverScrolled(scrollX, scrollY, clampedX,
                    clampedY, view);

        }

        @Override
        public void computeScroll(View view) {

            webView.computeScroll(view);

        }

        @Override
        public void onUrlChange(String oldUrl, String newUrl)
        {
            if (webViewCallback != null)
            {
                // The extension's own callback reference is used, so URL changes still arrive
                // after the wrapper's destroy() as long as this extension is attached.
                webViewCallback.onUrlChange(oldUrl, newUrl);
            }
        }

    }

    /**
     * Tears down in order: the callback is dropped first so no late event reaches it. The engine
     * is told and detached, and the view is removed from its parent, stopped, pointed at
     * about:blank, cleared and destroyed. Only then is the field nulled, which makes
     * WebViewClientImpl's guards skip further events, and the chrome client's dialogs are cleared
     * last. A second call finds the view and chrome client fields null and does nothing more.
     */
    public void destroy() {
        if (webViewCallback != null)
        {
            webViewCallback = null;
        }

        final CustomWebView hybridWebView = this.webView;
        if (hybridWebView != null)
        {

            IJsPluginEngine engine = hybridWebView.getPluginEngine();
            if (engine != null) {
                engine.onDestroy(hybridWebView);
            }

            hybridWebView.setPluginEngine(null);

            // A removal error is logged and ignored so the rest of the teardown still runs.
            if (hybridWebView.getParent() != null)
            {
                try
                {
                    ((ViewGroup)hybridWebView.getParent()).removeView(hybridWebView);
                }
                catch(Exception e)
                {
                    WebViewLog.d(TAG, "remove webview error");
                }
            }
            try
            {
                // A failure to stop loading is swallowed for the same reason.
                hybridWebView.stopLoading();
            }
            catch(Exception e)
            {
            }
            hybridWebView.loadUrlOriginal("about:blank");
            hybridWebView.clearView();
            hybridWebView.destroy();
            this.webView = null;
        }

        if (chromeClient != null)
        {
            chromeClient.clearDialogs();
            chromeClient = null;
        }

    }

}
