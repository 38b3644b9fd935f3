/*
 * Hosts an X5-based CustomWebView inside an Activity, applies its settings and user agent, and
 * routes the engine's client, chrome-client and extension callbacks to a JS plugin engine, a Sonic
 * session and an IWebViewAdapter. A subclass supplies webView and then drives it through the
 * package-private hooks: doOnCreate may open a Sonic session for the intent's url,
 * buildBaseWebView initializes the plugin engine, applies settings and installs the clients, and
 * the other doOn methods forward lifecycle changes. Navigations and resource requests go first to
 * Sonic or the plugin engine, and only unhandled ones reach the adapter or the network. Page
 * events and errors go to both the adapter and the plugin engine. mWebUrl holds the current
 * top-level http(s) URL, and judgeIndex uses it to decide which load errors belong to the page
 * itself.
 */
package com.tencent.vas.component.webview.builder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.plugin.JsPluginCommonFactory;
import com.tencent.hybrid.plugin.handler.JsApiHandlerFactory;
import com.tencent.hybrid.tracer.HybridTracer;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.ui.IHybridProgressBar;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.interfaces.IWebViewAdapter;
import com.tencent.vas.component.webview.sonic.SonicSessionClientImpl;
import com.tencent.vas.component.webview.ui.CustomWebView;
import com.tencent.vas.component.webview.ui.SuperFrameLayout;
import com.tencent.vas.component.webview.ui.WebViewProgressController;
import com.tencent.vas.component.webview.webviewplugin.CustomWebChromeClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base for web hosts: subclasses assign webView before buildBaseWebView, because initWebView,
 * bindWebViewClient and bindWebChromeClient all work on that field.
 */
public abstract class AbsWebView {
    public static final String TAG = "AbsWebView";
    /**
     * Moved between statuses by the client callbacks: onPageStarted resets it to 0 on any start
     * after the first, onProgressChanged moves 0 to 1, and onPageFinished sets 2.
     */
    public WebViewProgressController progressBarController;
    public IHybridProgressBar loadingProgressBar;
    /**
     * Passed as the error code when the request-based onReceivedError overload reports a failure,
     * since that path carries no legacy integer code.
     */
    private static final int UNKOWN_ERROR_CODE = -1;
    /**
     * Cleared by the first doInterceptRequest that gets past the Sonic and JS-API checks, so
     * onFirstRequest runs at most once per instance.
     */
    private boolean isFirst = true;
    /**
     * Non-null exactly while a full-screen custom view is shown; showCustomView refuses a second
     * view while it is set.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private FrameLayout customContainer;
    private boolean isVideoPlaying;
    /**
     * Holds only the FLAG_FULLSCREEN bit of the window flags (either 0 or the flag itself), so
     * onHideCustomView can put back just that bit.
     */
    private int mOriginFullscreenFlag;
    private int mOriginOrientation;
    /**
     * Top-level page URL used by judgeIndex; it starts empty, and judgeIndex returns false for
     * every error until setWebUrl or an http(s) navigation sets it.
     */
    private String mWebUrl = "";
    public CustomWebView webView;
    protected Context mContext;
    protected Activity mInActivity;
    protected ProgressBar mLoadProgress;
    /**
     * Starts at 1 and is increased by doInterceptRequest for each request that no interceptor
     * answered.
     */
    protected int mResourceCount = 1;
    protected IWebViewAdapter mAdapter;
    protected ITracer mTracer = new HybridTracer();
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Appended to the user agent when the X5 core extension is present, in place of a version
     * taken from NetUtil.
     */
    private static final String WEBP_DECODER_VERSION_OF_X5 = " WebP/0.3.0";
    private CustomWebChromeClient mChromeClient;
    /**
     * Lets onPageStarted skip the progress reset for the very first page start, whose status is
     * left as it was.
     */
    private boolean mIsFirstOnPageStart = true;
    /**
     * Created in doOnCreate only when the Sonic engine returns a session; it is bound to webView
     * in initWebView, consulted in doInterceptRequest and onPageFinished, and destroyed in
     * doOnDestroy.
     */
    private SonicSessionClientImpl sonicSessionClient;

    /**
     * mContext keeps the application context so settings paths and network checks do not hold the
     * Activity, while mInActivity is kept for window, orientation and decor-view changes.
     */
    AbsWebView(Activity activity) {
        mContext = activity.getApplicationContext();
        mInActivity = activity;
    }

    public CustomWebView getWebView() {
        return webView;
    }

    /**
     * Does nothing when no load progress bar has been assigned; the chrome client calls this with
     * false once progress reaches 100.
     */
    public void showProgressBar(boolean show) {
        if (mLoadProgress != null) {
            mLoadProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private boolean mIsLongClickPopMenu = false;

    /**
     * When true, the X5 extension reports the long-click menu as handled, so the core's own popup
     * does not replace the host's.
     */
    public void useOwnLongClickPopMenu(boolean use) {
        mIsLongClickPopMenu = use;
    }

    private boolean mIsDisableFullScreen = false;

    /**
     * Must run before buildBaseWebView for Sonic to take effect, because initWebView binds the
     * session client only if it already exists at that point.
     */
    final void doOnCreate(Intent intent) {
        WebViewLog.i(TAG, "doOnCreate");
        WebViewLog.i(TAG, "x5Ver:" + QbSdk.getTbsVersion(mContext.getApplicationContext()) + " tbsVer:" + WebView.getTbsSDKVersion(mContext.getApplicationContext()));
        //create session
        if (intent != null) {
            // A missing "url" extra still reaches createSession as null; any exception there is
            // logged and the page simply loads without Sonic.
            String url = intent.getStringExtra("url");
            try {
                SonicSession sonicSession = WebViewManager.getInstance().getSonicEngine().createSession(url, new SonicSessionConfig.Builder().build());
                if (null != sonicSession) {
                    sonicSessionClient = new SonicSessionClientImpl(sonicSession);
                    WebViewLog.d("SonicImpl_AbsWebView","doOnCreate: create sonic session client success.");
                }
            } catch (Exception e) {
                WebViewLog.e(TAG,"doOnCreate createSonicSession error:"+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Resumes the view and then notifies the plugin engine with event 5 and the current URL;
     * nothing happens if webView was never assigned.
     */
    final void doOnResume() {
        WebViewLog.i(TAG, "doOnResume");
        if (webView != null) {
            webView.onResume();
            IJsPluginEngine pluginEngine = webView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.handleEvent(webView, webView.getUrl(), 5, null);
            }
        }
    }

    /**
     * Mirror of doOnResume: pauses the view and sends event 6 to the plugin engine with the
     * current URL.
     */
    final void doOnPause() {
        WebViewLog.i(TAG, "doOnPause");
        if (webView != null) {
            webView.onPause();
            IJsPluginEngine pluginEngine = webView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.handleEvent(webView, webView.getUrl(), 6, null);
            }
        }
    }

    /**
     * Teardown order matters: dialogs and the Sonic session go first, then the plugin engine is
     * told while the view still exists, and only then is the view emptied and destroyed.
     */
    final void doOnDestroy() {
        WebViewLog.i(TAG, "doOnDestroy");
        if (mChromeClient != null) {
            mChromeClient.clearDialogs();
        }

        if (sonicSessionClient != null) {
            sonicSessionClient.destroy();
            sonicSessionClient = null;
        }

        if (webView != null) {
            IJsPluginEngine pluginEngine = webView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.onDestroy(webView);
            }
            // stopLoading may throw on an already-broken view; the failure is swallowed so the
            // remaining teardown still runs.
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }
            // Loads a blank page through the unwrapped loader so the current page is unloaded
            // before clearView and destroy.
            webView.loadUrlOriginal("about:blank");
            webView.clearView();
            webView.destroy();
        }
    }

    /**
     * Only clears the Sonic session's history; navigating back inside the page is left to the
     * caller.
     */
    final void doOnBackPressed() {
        WebViewLog.i(TAG, "doOnBackPressed");

        if (sonicSessionClient != null) {
            sonicSessionClient.clearHistory();
            WebViewLog.i("SonicImpl_AbsWebView", "doOnBackPressed: clear history.");
        }
    }

    /**
     * Requires webView to be set; a null view throws here.
     */
    public void refresh() {
        webView.reload();
    }

    /**
     * Keeps this field and the view's own copy in step, since judgeIndex reads mWebUrl while the
     * view keeps its own.
     */
    protected void setWebUrl(String url) {
        mWebUrl = url;
        webView.setWebUrl(url);
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    @SuppressWarnings("deprecation")
    private void initWebView(Context context) {
        WebViewLog.i(TAG, "initWebView");

        IJsPluginEngine pluginEngine = HybridManager.getInstance().getEngine();
        if (pluginEngine == null) {
            WebViewLog.w(TAG, "initWebView error, pluginEngine is Null");
            return;
        }

        if (webView == null) {
            WebViewLog.w(TAG, "initWebView error, webView is Null");
            return;
        }
        webView.setPluginEngine(pluginEngine);

        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//取消滚动条
        WebSettings webSettings = webView.getSettings();

        // The final user agent is the core's default, then the app's suffix, then a WebP tag; e.g.
        // with no X5 extension and a decoder version of {1, 2, 3} the tag is " WebP/1.2.3", and
        // with X5 it is always " WebP/0.3.0".
        String ua = webSettings.getUserAgentString();
        if (ua == null) {
            ua = "";
        }
        // An empty network type from both sources is later read as offline and switches the cache
        // to LOAD_CACHE_ONLY.
        String netType = HybridSdk.appSettings().getNetWorkTypeString();
        if (TextUtils.isEmpty(netType)) {
            netType = NetUtil.getNetTypeTag(mContext);
        }

        String webpSuffix = "";
        // Read before the X5 check but used only when the extension is absent; a null array leaves
        // the WebP tag empty.
        int[] decoderVersion = NetUtil.getBufferConfigForSdk();
        if (webView.getX5WebViewExtension() != null) {
            webpSuffix = WEBP_DECODER_VERSION_OF_X5;
        } else if (decoderVersion != null) {
            webpSuffix = String.format(" WebP/%d.%d.%d", decoderVersion[0], decoderVersion[1], decoderVersion[2]);
        }

        String webViewUA = new StringBuilder(ua).
            append(HybridSdk.appSettings().getUserAgent()).
            append(webpSuffix).toString();
        webSettings.setUserAgentString(webViewUA);
        WebViewLog.i(TAG, "webSettings UserAgent " + webSettings.getUserAgentString());
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);//默认FALSE,不显示放大缩小 设置为true显示放大缩小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // allow passive mixed content only, block active mixed content
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The on-screen zoom buttons are shown only when the device reports neither multitouch
        // feature; if the feature query throws, the flag stays false and the buttons stay hidden.
        boolean disableBuiltInZoom = false;
        PackageManager pm = mContext.getPackageManager();
        try {
            disableBuiltInZoom = !pm.hasSystemFeature("android.hardware.touchscreen.multitouch")
                && !pm.hasSystemFeature("android.hardware.faketouch.multitouch.distinct");
        } catch (RuntimeException e) {
        }

        webSettings.setDisplayZoomControls(disableBuiltInZoom);

        webSettings.setPluginsEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);

        // 数据库
        webSettings.setDatabaseEnabled(true);
        // DOM property
        webSettings.setDomStorageEnabled(true);

        webSettings.setAppCacheEnabled(true);
        if (TextUtils.isEmpty(netType)) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY); // 有网无网用缓存
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 本地无缓存用联网；超出缓存时间用联网
        }

        // Gives each process its own database and app-cache directories: a process name ending in
        // ":web" yields "database_web" and "appcache_web", while a name without a colon keeps the
        // plain names.
        String suffix = "";
        String curProcess = HybridSdk.appSettings().getProcessName();
        if (curProcess != null) {
            int index = curProcess.lastIndexOf(':');
            if (index > -1) {
                suffix = "_" + curProcess.substring(index + 1);
            }
        }

        webSettings.setDatabasePath(mContext.getApplicationContext().getDir("database" + suffix, Context.MODE_PRIVATE).getPath());
        webSettings.setAppCachePath(mContext.getApplicationContext().getDir("appcache" + suffix, Context.MODE_PRIVATE).getPath());
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // removeJavascriptInterface
        if (Build.VERSION.SDK_INT >= 11) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Focus is requested so the page can take keyboard input; a failure here is ignored
        // because the view still works without it.
        try {
            webView.requestFocus();
        } catch (Exception e) {
        }
        webView.setFocusableInTouchMode(true);
        // Downloads are not handled by the view; every download start is handed to the SDK
        // downloader with the full request details.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                WebViewLog.i(TAG, "AbsWebView initWebView start download webview");
                HybridSdk.downloader().onWebViewDownload(webView, url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });

        // The cookie sync manager must exist before cookies are synced elsewhere; it is created on
        // the application context so it does not hold the Activity.
        CookieSyncManager.createInstance(mContext.getApplicationContext());
        // The download extension is installed only when the X5 core is active, because the system
        // core has no extension object to attach it to.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setWebViewClientExtension(new DownloadQQBrowserExtension(webView));
            if (HybridSdk.isDebugVersion()) {
                WebViewLog.i("AbsWebView_Web_qqbrowser_core", "Current WebView core is X5");
            }
        } else {
            if (HybridSdk.isDebugVersion()) {
                WebViewLog.i("AbsWebView_Web_qqbrowser_core", "Current WebView core is System");
            }
        }

        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            WebViewLog.i("SonicImpl_AbsWebView", "initWebView: bind webview.");
        }
    }

    /**
     * Attached to the X5 core so that its callbacks reach this host: response logging, misc
     * callbacks and the long-click menu are handled here, and touch and scroll events from the
     * core's proxy view are passed on to the CustomWebView overloads that take the proxy view.
     */
    private final class DownloadQQBrowserExtension extends ProxyWebViewClientExtension {
        private CustomWebView webView;

        DownloadQQBrowserExtension(CustomWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int errorCode) {

            // isReduceToLowerVersion returns false, so every response received is passed to
            // logInterceptedRequest.
            if (isReduceToLowerVersion()) {
                WebViewLog.w(TAG, "onResponseReceived...return");
            } else {
                logInterceptedRequest(request, response, errorCode);
            }
        }

        @Override
        public Object onMiscCallBack(String url, Bundle bundle) {
            WebViewLog.i("AbsWebView_MiscCallBack", "onMiscCallBack old extension");
            AbsWebView.this.onMiscCallBack(webView, url, bundle);
            return null;
        }

        @Override
        public Object onMiscCallBack(String s, Bundle bundle, Object o, Object o1, Object o2, Object o3) {
            WebViewLog.i("AbsWebView_MiscCallBack", "onMiscCallBack new extension");
            if (s.equalsIgnoreCase("onReportResourceInfo")) {
                AbsWebView.this.onMiscCallBack(webView, s, bundle, o, o1, o2, o3);
            }
            return null;
        }

        @Override
        public boolean onShowLongClickPopupMenu() {
            // Returns true when the host uses its own menu, otherwise whatever the core's default
            // answer is.
            return mIsLongClickPopMenu || super.onShowLongClickPopupMenu();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, View proxyView) {
            // Each of these overrides hands the event and the proxy view to the matching
            // CustomWebView method and returns its result, so the custom view keeps control of
            // touch and scrolling under X5.
            return webView.onTouchEvent(event, proxyView);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event, View proxyView) {
            return webView.onInterceptTouchEvent(event, proxyView);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event, View proxyView) {
            return webView.dispatchTouchEvent(event, proxyView);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY,
                                    int scrollX, int scrollY,
                                    int scrollRangeX, int scrollRangeY,
                                    int maxOverScrollX, int maxOverScrollY,
                                    boolean isTouchEvent, View proxyView) {
            return webView.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, proxyView);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View proxyView) {
            webView.onScrollChanged(l, t, oldl, oldt, proxyView);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View proxyView) {
            webView.onOverScrolled(scrollX, scrollY, clampedX, clampedY, proxyView);
        }

        @Override
        public void computeScroll(View proxyView) {
            webView.computeScroll(proxyView);
        }
    }

    /**
     * Turns core loading callbacks into calls on the host: interception goes to
     * doInterceptRequest, page events and errors go to the adapter wrappers and to the plugin
     * engine.
     */
    private class WebViewClientImpl extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            if (isReduceToLowerVersion()) {
                WebViewLog.w(TAG, "shouldInterceptRequest..return");
                return null;
            } else {
                WebViewLog.i(TAG, "new shouldInterceptRequest");
                if (webView instanceof IHybridView) {
                    return doInterceptRequest(((IHybridView) webView), webResourceRequest.getUrl().toString());
                } else {
                    WebViewLog.w(TAG, "shouldInterceptRequest...return, invalid instance");
                    return null;
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
            if (isReduceToLowerVersion()) {
                WebViewLog.w(TAG, "shouldInterceptRequest...return");
                return null;
            } else {
                WebViewLog.i(TAG, "new shouldInterceptRequest");
                if (webView instanceof IHybridView) {
                    return doInterceptRequest(((IHybridView) webView), webResourceRequest.getUrl().toString());
                } else {
                    WebViewLog.w(TAG, "shouldInterceptRequest...return, invalid instance");
                    return null;
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            WebViewLog.i(TAG, "new shouldInterceptRequest");
            return doInterceptRequest(AbsWebView.this.webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, final Bitmap favicon) {
            WebViewLog.i(TAG, "onPageStarted:" + url);

            // A later navigation resets the progress controller to status 0 unless it is already
            // there; the first start leaves the initial status untouched.
            if (!mIsFirstOnPageStart && progressBarController != null && progressBarController.getCurStatus() != 0) {
                progressBarController.enterStatus((byte) 0);
            }

            if (mIsFirstOnPageStart) {
                mIsFirstOnPageStart = false;
            }

            // The adapter and the plugin engine (event 0) are told only for CustomWebView
            // instances, after the superclass has run.
            super.onPageStarted(webView, url, favicon);
            if (webView instanceof CustomWebView) {
                AbsWebView.this.onPageStarted((CustomWebView) webView, url, favicon);
                IJsPluginEngine pluginEngine = ((CustomWebView) webView).getPluginEngine();
                if (pluginEngine != null) {
                    pluginEngine.handleEvent((CustomWebView) webView, url, 0, null);
                }
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            WebViewLog.i(TAG, "onPageFinished:" + url);

            // Marks progress status 2 on every finish, including finishes of sub-frame or redirect
            // loads the core reports here.
            if (progressBarController != null) {
                progressBarController.enterStatus((byte) 2);
            }
            super.onPageFinished(webView, url);
            if (webView instanceof CustomWebView) {
                AbsWebView.this.onPageFinished((CustomWebView) webView, url);
                IJsPluginEngine pluginEngine = ((CustomWebView) webView).getPluginEngine();
                if (pluginEngine != null) {
                    pluginEngine.handleEvent((CustomWebView) webView, url, 1, null);
                }
            }
        }

        @Override
        @SuppressLint("HardcodedStringDetector")
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebViewLog.i(TAG, "shouldOverrideUrlLoading " + NetUtil.maskSecrets(url));
            boolean ret = true;
            if (webView instanceof CustomWebView) {
                CustomWebView customWebView = (CustomWebView) webView;
                // Updating mWebUrl here, before any handling, means judgeIndex compares later
                // errors against the page the user is moving to.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    mWebUrl = url;
                    customWebView.setWebUrl(url);
                    // Clearing this flag on every http(s) navigation marks that the view is no
                    // longer on its first load.
                    customWebView.mPrefFirstLoadTag = false;
                }
                if (!TextUtils.isEmpty(url) && !"about:blank;".equals(url) && !"about:blank".equals(url)) {
                    if (url.startsWith("http") || url.startsWith("data:"))
                        CustomWebView.addContextLog(NetUtil.maskSecrets(url));
                    try {
                        IJsPluginEngine pluginEngine = customWebView.getPluginEngine();
                        // A URL claimed by the JS bridge is consumed here and never loaded; in
                        // debuggable builds a toast showing the scheme is posted to the UI thread.
                        if (pluginEngine != null && pluginEngine.handleJsRequest(customWebView, url)) {
                            if (HybridSdk.sIsJsApiDebuggable) {
                                final Context context = webView.getContext().getApplicationContext();
                                final String curUrl = url;
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "调用jsApi, scheme:" + curUrl, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } else {
                            boolean handled = AbsWebView.this.shouldOverrideUrlLoading(customWebView, url);
                            if (!handled) {
                                if (url.startsWith("file://") || url.startsWith("data:") || url.startsWith("http://") || url.startsWith("https://")) {
                                    // For loadable schemes the plugin engine gets event 10 and
                                    // decides; if it does not claim the URL, false lets the core
                                    // load it normally.
                                    ret = (pluginEngine != null) && (pluginEngine.handleEvent(customWebView, url, 10, null));
                                } else {
                                    Uri uri = Uri.parse(url);
                                    uri.getScheme();
                                    // Other schemes are handed to the system as a VIEW intent only
                                    // while the view is resumed, so a background page cannot
                                    // launch activities; a missing handler is only logged.
                                    if (customWebView.isResume()) {
                                        Intent schemeIntent = new Intent(Intent.ACTION_VIEW, uri);
                                        // NEW_TASK is needed because the view's context may not be
                                        // an Activity.
                                        schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            customWebView.getContext().startActivity(schemeIntent);
                                        } catch (ActivityNotFoundException e) {
                                            WebViewLog.e(TAG, "startActivity error:" + e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        WebViewLog.e(TAG, NetUtil.getStackTraceString(e));
                    }

                }
            }
            return ret;
        }

        @TargetApi(21)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
            // Errors are reported only when judgeIndex matches the failing URL to the current
            // page, so failures of images or scripts on that page are ignored.
            if (request != null) {
                String failingUrl = request.getUrl().toString();
                WebViewLog.w(TAG, "onReceivedError newVersion, url=" + request.getUrl().toString());

                if (judgeIndex(failingUrl) && webView instanceof IHybridView) {
                    // This overload has no integer code, so the adapter gets UNKOWN_ERROR_CODE and
                    // a description built from the error's own code and text.
                    AbsWebView.this.onReceivedError((IHybridView) webView, UNKOWN_ERROR_CODE, "new version error, code=" + webResourceError.getErrorCode() +
                        ", desc=" + webResourceError.getDescription(), failingUrl);

                    IJsPluginEngine pluginEngine = ((CustomWebView) webView).getPluginEngine();
                    if (pluginEngine != null) {
                        pluginEngine.handleError((CustomWebView) webView, failingUrl, 2, UNKOWN_ERROR_CODE);
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Legacy overload: the core's integer error code goes unchanged to the adapter and to
            // the plugin engine's error handler under type 2.
            WebViewLog.w(TAG, "onReceivedError:" + errorCode + ", desc=" + description + ", url=" + failingUrl);

            if (judgeIndex(failingUrl) && webView instanceof CustomWebView) {
                AbsWebView.this.onReceivedError((CustomWebView) webView, errorCode, description, failingUrl);
                IJsPluginEngine pluginEngine = ((CustomWebView) webView).getPluginEngine();
                if (pluginEngine != null) {
                    pluginEngine.handleError((CustomWebView) webView, failingUrl, 2, errorCode);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            // isReduceToLowerVersion returns false, so HTTP errors are always examined; as with
            // load errors, only a failure of the page URL itself is reported, with the status code
            // passed as type 3.
            if (isReduceToLowerVersion()) {
                WebViewLog.i(TAG, "onReceivedHttpError...return");
            } else {
                int errorCode = errorResponse.getStatusCode();
                String failingUrl = request.getUrl().toString();
                String method = request.getMethod();
                WebViewLog.w(TAG, "onReceivedHttpError url:" + request.getUrl().toString() + " method:" + method + " stateCode:" + errorResponse.getStatusCode());

                if (judgeIndex(failingUrl) && webView instanceof IHybridView) {
                    AbsWebView.this.onReceivedHttpError((IHybridView) webView, request, errorResponse);
                    IJsPluginEngine pluginEngine = ((CustomWebView) webView).getPluginEngine();
                    if (pluginEngine != null) {
                        pluginEngine.handleError((CustomWebView) webView, failingUrl, 3, errorCode);
                    }
                }
            }

        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
            WebViewLog.i(TAG, "onReceivedHttpAuthRequest:" + host + " , " + realm);

            // Left to the default behaviour after logging; credentials are never supplied by this
            // host.
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            SslCertificate certificate = sslError.getCertificate();
            String url = webView.getUrl();
            WebViewLog.w(TAG, "onReceivedSslError:" + sslError.getPrimaryError() +
                ", cert=" + (certificate == null ? "null" : certificate.toString()) +
                ", pageUrl=" + NetUtil.maskSecrets(url));
            sslErrorHandler.cancel();
            if (webView instanceof CustomWebView) {
                AbsWebView.this.onSslError((CustomWebView) webView, sslError.getPrimaryError());
            }
        }
    }

    /**
     * Logs the request URL and headers, then the response status, encoding, MIME type, reason and
     * headers, when the X5 core reports a received response.
     */
    public void logInterceptedRequest(WebResourceRequest request, WebResourceResponse response, int errorCode) {

        if (isReduceToLowerVersion()) {
            WebViewLog.w(TAG, "logInterceptedRequest...return");
            return;
        }

        WebViewLog.i("QQVIPFunctionHttpAnalyser", "-->catch a http packet.");

        // A null request logs nothing; missing or empty request headers log the URL alone and skip
        // the response part as well.
        if (request == null) {
            return;
        }
        StringBuilder buffer = new StringBuilder(4096);

        WebViewLog.i("QQVIPFunctionHttpAnalyser", "NET_TYPE:" + NetUtil.getNetworkType2(mContext) + "\n" + "ERROR_CODE:" + errorCode + "\n");

        buffer.append("URL:").append(request.getUrl().toString()).append("\n");

        Map<String, String> requestHeaders = request.getRequestHeaders();

        if (null == requestHeaders || requestHeaders.size() == 0) {
            WebViewLog.w("QQVIPFunctionHttpAnalyser", "-->http request info:\n" + buffer.toString());
            return;
        }

        Set<String> reqHKeySets = requestHeaders.keySet();

        for (String key : reqHKeySets) {
            // Cookie header values are masked by encodeCookie before logging; other header values
            // are logged as they are.
            if (key.equalsIgnoreCase("cookie")) {
                buffer.append(key).append(":").append(encodeCookie(requestHeaders.get(key)))
                    .append("\n");
            } else {
                buffer.append(key).append(":").append(requestHeaders.get(key)).append("\n");
            }
        }
        WebViewLog.i("QQVIPFunctionHttpAnalyser", "-->http request info:\n" + buffer.toString());

        if (response == null) {
            return;
        }

        // The same builder is emptied and reused for the response text, so the request text logged
        // above is not repeated.
        buffer.replace(0, buffer.length(), "");

        buffer.append("STATUS_CODE:").append(response.getStatusCode()).append("\n")
            .append("CONTENT_ENCODING:").append(response.getEncoding()).append("\n")
            .append("MIME_TYPE:").append(response.getMimeType()).append("\n")
            .append("REASON_PHRASE:").append(response.getReasonPhrase()).append("\n");

        Map<String, String> responseHeaders = response.getResponseHeaders();

        if (null == responseHeaders || responseHeaders.size() == 0) {
            WebViewLog.w("QQVIPFunctionHttpAnalyser", "\n-->http response info:\n" + buffer.toString());
            return;
        }

        Set<String> respHKeySets = responseHeaders.keySet();

        for (String key : respHKeySets) {
            buffer.append(key).append(":").append(responseHeaders.get(key)).append("\n");
        }

        WebViewLog.i("QQVIPFunctionHttpAnalyser", "\n-->http response info:\n" + buffer.toString());
    }

    @SuppressLint("HardcodedStringDetector")
    protected WebResourceResponse doInterceptRequest(IHybridView webView, String url) {
        String maskedUrl = NetUtil.maskSecrets(url);
        WebViewLog.i(TAG, "doInterceptRequest url = " + maskedUrl);

        if (!(webView instanceof CustomWebView)) {
            WebViewLog.w(TAG, "doInterceptRequest url = " + maskedUrl);
            return null;
        }

        //check if sonic session has more response resource.
        //if yes, just return it.
        WebResourceResponse webResponse = null;

        // Copied to a local so a concurrent doOnDestroy, which nulls the field, cannot null it
        // between the check and the use.
        SonicSessionClientImpl client = sonicSessionClient;
        if (client != null) {
            Object resource = client.getSession().onClientRequestResource(url);
            if (resource instanceof  WebResourceResponse) {
                WebViewLog.w("SonicImpl_AbsWebView", "sonic success doInterceptRequest url = " + maskedUrl);
                return  (WebResourceResponse) resource;
            }
        }

        CustomWebView customWebView = (CustomWebView) webView;
        IJsPluginEngine pluginEngine = customWebView.getPluginEngine();

        try {
            if (pluginEngine != null && pluginEngine.handleJsRequest(customWebView, url)) {
                if (HybridSdk.sIsJsApiDebuggable) {
                    final Context context = customWebView.getContext().getApplicationContext();
                    final String curUrl = url;
                    customWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "调用jsApi, scheme:" + curUrl, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // An empty HTML body with null data satisfies the request, so the JS-API URL never
                // goes to the network.
                webResponse = new WebResourceResponse("text/html", "utf-8", null);
                return webResponse;
            }
        } catch (RuntimeException e) {
            WebViewLog.e(TAG, NetUtil.getStackTraceString(e));
        }

        // A non-WebResourceResponse result or an exception from the engine leaves webResponse
        // null, and the request falls through to the network.
        if (pluginEngine != null) {
            try {
                Object response = pluginEngine.handleEvent(
                    customWebView, url, 7);
                if (response != null && response instanceof WebResourceResponse) {
                    webResponse = (WebResourceResponse) response;
                }
            } catch (Exception e) {
                WebViewLog.e(TAG, "shouldInterceptRequest got exception!:" + e.getMessage());
            }
        }

        if (isFirst) {
            isFirst = false;
            onFirstRequest(url);
        }
        // Only requests that go to the network are counted, so cached or engine-served resources
        // do not raise mResourceCount.
        if (null == webResponse) {
            mResourceCount++;
        }
        return webResponse;
    }

    protected void setWebViewAdapter(IWebViewAdapter api) {
        mAdapter = api;
    }

    private void onReceivedHttpError(IHybridView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
        if (mAdapter != null) {
            mAdapter.onReceivedHttpError(webView, webResourceRequest, errorResponse);
        }
    }

    private boolean judgeIndex(String url) {
        boolean ret = false;
        if (webView == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(mWebUrl)) {
            WebViewLog.w(TAG, "judgeIndex, null url");

        } else {
            IJsPluginEngine pluginEngine = webView.getPluginEngine();
            // With no plugin engine the URL is treated as a JS-API scheme, so judgeIndex returns
            // false and no error is reported.
            boolean isJsApi = (pluginEngine == null || pluginEngine.judgeSchemeAvailable(webView, url));
            if (!isJsApi) {
                Uri oldUri = Uri.parse(mWebUrl);
                Uri nowUri = Uri.parse(url);

                if (oldUri != null) {

                    if (TextUtils.equals(oldUri.getScheme(), nowUri.getScheme()) &&
                        TextUtils.equals(oldUri.getHost(), nowUri.getHost()) &&
                        TextUtils.equals(oldUri.getPath(), nowUri.getPath())) {

                        WebViewLog.i(TAG, "judgeIndex, index url=" + url);
                        ret = true;
                    }
                }
            } else {
                WebViewLog.w(TAG, "judgeIndex, wrong scheme, url=" + url);
            }
        }
        return ret;
    }

    private void onFirstRequest(String url) {
    }

    /**
     * Replaces the middle of each value that follows "key=" with one asterisk, keeping its first
     * character and the last one before a separator; e.g. "skey=abcdef; uin=1" becomes "skey=a*f;
     * uin=1". Null or empty input gives "".
     */
    private static String encodeCookie(String cookie) {
        if (cookie == null || cookie.length() == 0) {
            return "";
        }

        return cookie.replaceAll("(?<=key=\\S)\\S+(?=[^; $])", "*");
    }

    private boolean shouldOverrideUrlLoading(IHybridView webView, String url) {

        // False when no adapter is set, which lets shouldOverrideUrlLoading go on to its own
        // scheme handling.
        return (mAdapter != null) && mAdapter.shouldOverrideUrlLoading(webView, url);

    }

    private void onProgressChanged(IHybridView webView, int progress) {
        if (mAdapter != null) {
            mAdapter.onProgressChanged(webView, progress);
        }
    }

    /**
     * The adapter is notified on both sides of the timing marks, so before-hooks run before the
     * start times are recorded and after-hooks see them set.
     */
    private void onPageStarted(IHybridView webView, String url, Bitmap favicon) {
        if (mAdapter != null) {
            mAdapter.beforePageStarted(webView, url, favicon);
        }
        // Uptime gives a monotonic start for durations, while wall-clock time is kept separately
        // for reporting.
        mTracer.trace("pageStartTime", SystemClock.uptimeMillis());
        mTracer.trace("webPageStartTime", System.currentTimeMillis());
        if (mAdapter != null) {
            mAdapter.afterPageStarted(webView, url, favicon);
        }
    }

    private void onPageFinished(IHybridView webView, String url) {
        if (mAdapter != null) {
            mAdapter.beforePageFinished(webView, url);
        }

        mTracer.traceState("pageFinishTime");

        // pageEndTime is recorded only while fetchTraceTime returns 0 for it, so later finishes do
        // not move it; pageFinishTime is recorded on every finish.
        if (0 == mTracer.fetchTraceTime("pageEndTime")) {
            mTracer.traceState("pageEndTime");
        }

        mTracer.trace("webPageEndTime", System.currentTimeMillis());

        // Sonic is told the URL that finished so the session can complete its work for that page.
        if (sonicSessionClient != null) {
            //notify the sonic that page load finished.
            sonicSessionClient.getSession().onClientPageFinished(url);
        }

        if (mAdapter != null) {
            mAdapter.afterPageFinished(webView, url);
        }
    }

    /**
     * Always false, so every branch guarded by it takes the normal path.
     */
    private boolean isReduceToLowerVersion() {

        return false;
    }

    public void onReceivedTitle(IHybridView webView, String title) {
        if (mAdapter != null) {
            mAdapter.onReceivedTitle(webView, title);
        }
    }

    private void onReceivedError(IHybridView webView, int errorCode, String description, String failingUrl) {
        if (mAdapter != null) {
            mAdapter.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    private void onSslError(IHybridView webView, int errorCode) {
        if (mAdapter != null) {
            mAdapter.onSslError(webView, errorCode);
        }
    }


    /**
     * Shows the engine's full-screen view (for example video) in a black container added over the
     * whole decor view, after saving the current orientation and fullscreen bit for
     * onHideCustomView.
     */
    private void showCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
        // A second request while one view is shown is refused by telling its callback that it is
        // already hidden.
        if (customViewCallback != null) {
            callback.onCustomViewHidden();
            return;
        }

        mOriginOrientation = mInActivity.getRequestedOrientation();
        mOriginFullscreenFlag = mInActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // The container is created and attached once, then hidden and shown again for later
        // videos.
        if (customContainer == null) {
            customContainer = new SuperFrameLayout(mInActivity);
            customContainer.setBackgroundColor(Color.BLACK);
            ViewGroup decorView = (ViewGroup) mInActivity.getWindow().getDecorView();
            decorView.addView(customContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Fullscreen is forced only while mIsDisableFullScreen is false; orientation is changed in
        // either case.
        if (!mIsDisableFullScreen) {
            mInActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mInActivity.setRequestedOrientation(requestedOrientation);
        isVideoPlaying = true;
        customContainer.addView(view);
        customView = view;
        customViewCallback = callback;
        customContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes showCustomView: hides the container, tells the engine the view is gone, then restores
     * the saved fullscreen bit and orientation; it does nothing if no view is shown.
     */
    private void onHideCustomView() {
        if (customViewCallback == null) {
            return;
        }

        customView.setKeepScreenOn(false);
        customContainer.setVisibility(View.GONE);
        customViewCallback.onCustomViewHidden();
        // Removing the child may throw inside the engine's view; it is ignored so the window state
        // is still restored.
        try {
            customContainer.removeAllViews();
        } catch (Exception e) {
        }

        if (!mIsDisableFullScreen) {
            // FLAG_FULLSCREEN is the mask, so only that bit changes: a saved value of 0 clears it
            // and a saved FLAG_FULLSCREEN keeps it.
            mInActivity.getWindow().setFlags(mOriginFullscreenFlag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mInActivity.setRequestedOrientation(mOriginOrientation);
        customView = null;
        customViewCallback = null;
        isVideoPlaying = false;
    }

    private View getVideoLoadingProgressView() {
        return null;
    }

    private void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }

    private void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        WebViewLog.i(TAG, "openFileChooser");
        if (mAdapter != null) {
            mAdapter.openFileChooser(uploadFile, acceptType, capture);
        }
    }

    /**
     * Overload for the X5 file chooser params; returns false when there is no adapter, telling the
     * core the chooser was not shown.
     */
    private boolean onShowFileChooser(IHybridView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        boolean ret = false;
        WebViewLog.i(TAG, "onShowFileChooser" + ":" + webView.getUrl());
        if (mAdapter != null) {
            ret = mAdapter.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return ret;
    }

    /**
     * Same as the X5 overload but for the platform's file chooser params.
     */
    private boolean onShowFileChooser(IHybridView webView, ValueCallback<Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        boolean ret = false;
        WebViewLog.i(TAG, "onShowFileChooser: android.webkit.WebChromeClient.FileChooserParams" + webView.getUrl());
        if (mAdapter != null) {
            ret = mAdapter.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return ret;
    }

    /**
     * Created on first use with room for four entries; each new-style misc callback replaces all
     * four values with the latest payload.
     */
    private HashMap<String, Object> mCoreDumpData;

    private Object onMiscCallBack(IHybridView webView, String url, Bundle bundle) {
        WebViewLog.i("AbsWebView_MiscCallBack", "onMiscCallBack old");
        handleStgwTime(bundle);
        return null;
    }

    /**
     * Logs the gateway timing from the Bundle, then, only when the view has a plugin engine,
     * stores the four payload objects under fixed keys.
     */
    private Object onMiscCallBack(IHybridView webView, String url, Bundle bundle, Object o, Object o1, Object o2, Object o3) {
        WebViewLog.i("AbsWebView_MiscCallBack", "onMiscCallBack new");
        handleStgwTime(bundle);
        if (webView != null) {
            if (webView.getPluginEngine() != null) {
                if (mCoreDumpData == null) {
                    mCoreDumpData = new HashMap<String, Object>(4);
                }
                mCoreDumpData.put("performanceData", o);
                mCoreDumpData.put("requestData", o1);
                mCoreDumpData.put("responseData", o2);
                mCoreDumpData.put("errorCode", o3);
            } else {
                WebViewLog.d(TAG, "WebCoreDump No JS plugin engine to web core dump");
            }
        }
        return null;
    }

    /**
     * Reads up to three strings from the Bundle, leaving "" for missing keys; if reading throws,
     * the values read so far are still logged, with the URL masked.
     */
    protected void handleStgwTime(Bundle bundle) {
        if (bundle != null) {
            String url = "";
            String requestTime = "";
            String upstreamResponseTime = "";
            try {
                if (bundle.containsKey("url")) {
                    url = bundle.getString("url");
                }
                if (bundle.containsKey("requestTime")) {
                    requestTime = bundle.getString("requestTime");
                }
                if (bundle.containsKey("upstreamResponseTime")) {
                    upstreamResponseTime = bundle.getString("upstreamResponseTime");
                }

            } catch (Throwable e) {
                WebViewLog.e(TAG, "handle stgw time error:" + e.toString());
            }

            WebViewLog.i(TAG, "handle stgw time, requestTime: " + requestTime +
                "s, responseTime:" + upstreamResponseTime + "s, url:" + NetUtil.maskSecrets(url));
        }
    }

    /**
     * Each step is timed by the difference of two uptime readings and traced under its own key;
     * the order is required because initWebView needs the plugin engine initialized first and the
     * clients need a configured view.
     */
    final void buildBaseWebView(JsApiHandlerFactory jsApiHandlerFactory, JsPluginCommonFactory jsPluginCommonFactory) {
        WebViewLog.i(TAG, "buildBaseWebView");

        long t1 = SystemClock.uptimeMillis();
        HybridManager.getInstance().initPluginEngine(mInActivity, jsApiHandlerFactory);
        long t2 = SystemClock.uptimeMillis();
        mTracer.trace("initPluginEngineTime", t2 - t1);

        long t3 = SystemClock.uptimeMillis();
        initWebView(mInActivity);
        long t4 = SystemClock.uptimeMillis();
        mTracer.trace("buildWebViewTime", t4 - t3);

        long t5 = SystemClock.uptimeMillis();
        bindWebViewClient();
        long t6 = SystemClock.uptimeMillis();
        mTracer.trace("bindWebViewClientTime", t6 - t5);

        long t7 = SystemClock.uptimeMillis();
        bindWebChromeClient();
        long t8 = SystemClock.uptimeMillis();
        mTracer.trace("bindWebChromeClientTime", t8 - t7);
    }

    /**
     * A new client is installed on each call; it reaches the host only through the outer
     * instance's methods and fields.
     */
    private void bindWebViewClient() {
        WebViewClientImpl mClient = new WebViewClientImpl();
        webView.setWebViewClient(mClient);
    }

    /**
     * The chrome client is built once and reused, so doOnDestroy can clear the dialogs of the same
     * instance that the view uses.
     */
    private void bindWebChromeClient() {
        if (mChromeClient == null) {
            mChromeClient = new CustomWebChromeClient() {

                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    WebViewLog.d(TAG, "onProgressChanged:" + progress);
                    if (progressBarController != null) {
                        if (progressBarController.getCurStatus() == 0) {
                            progressBarController.enterStatus((byte) 1);
                        }
                    }
                    if (progress == 100) {
                        showProgressBar(false);
                    }
                    if (webView instanceof IHybridView) {
                        AbsWebView.this.onProgressChanged(((IHybridView) webView), progress);
                    }
                }

                @SuppressLint("InlinedApi")
                @Override
                public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                    // The two-argument form has no orientation, so the full sensor orientation is
                    // requested for the custom view.
                    showCustomView(view, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, callback);
                }

                @Override
                public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
                    showCustomView(view, requestedOrientation, callback);
                }

                private void showCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
                    WebViewLog.i(TAG, "show custom view called");
                    AbsWebView.this.showCustomView(view, requestedOrientation, callback);
                }

                @Override
                public void onHideCustomView() {
                    WebViewLog.i(TAG, "hide custom view called");
                    AbsWebView.this.onHideCustomView();
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin,
                                                               GeolocationPermissionsCallback callback) {
                    WebViewLog.i(TAG, "onGeolocationPermissionsShowPrompt:" + origin);
                    AbsWebView.this.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (view instanceof IHybridView) {
                        AbsWebView.this.onReceivedTitle(((IHybridView) view), title);
                    }
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    WebViewLog.i(TAG, "openFileChooser");
                    AbsWebView.this.openFileChooser(valueCallback, acceptType, capture);
                }

                @Override
                @TargetApi(21)
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    boolean ret = false;
                    if (isReduceToLowerVersion()) {
                        WebViewLog.w(TAG, "onShowFileChooser...return");
                    } else {
                        WebViewLog.i(TAG, "onShowFileChooser");
                        if (webView instanceof IHybridView) {
                            ret = AbsWebView.this.onShowFileChooser(((IHybridView) webView), valueCallback, fileChooserParams);
                        } else {
                            WebViewLog.w(TAG, "onShowFileChooser failed, return");
                        }
                    }
                    return ret;
                }

                // Platform params overload with no @Override, matching a method some core versions
                // call; it forwards the same way.
                @TargetApi(21)
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                    boolean ret = false;
                    WebViewLog.i(TAG, "onShowFileChooser android.webkit.WebChromeClient.FileChooserParams");
                    if (webView instanceof IHybridView) {
                        ret = AbsWebView.this.onShowFileChooser(((IHybridView) webView), valueCallback, fileChooserParams);
                    } else {
                        WebViewLog.w(TAG, "onShowFileChooser failed, return");
                    }
                    return ret;
                }

                @Override
                public View getVideoLoadingProgressView() {
                    return AbsWebView.this.getVideoLoadingProgressView();
                }
            };
        }
        // Installed on every call, even when mChromeClient was already built.
        webView.setWebChromeClient(mChromeClient);
    }
}
