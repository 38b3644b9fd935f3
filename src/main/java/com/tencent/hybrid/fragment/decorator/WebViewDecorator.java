/*
 * Hosts the web view of a hybrid fragment: it creates and configures the view once the root view
 * exists, loads or records the URL, forwards fragment lifecycle calls, and serves as the view's
 * client callback target. Page progress, title, scroll, start, finish and error events pass to the
 * fragment's decorator chain, where TitleBarDecorator and others react. Quota and console messages
 * become numbered events. While the activity is alive, navigation requested by the page is handed
 * to an external ACTION_VIEW intent. It also adjusts the top adapter layer for transparent title
 * bars when TitleBarDecorator asks.
 */
package com.tencent.hybrid.fragment.decorator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.HybridResourceIds;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.HybridViewFlags;
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar;
import com.tencent.hybrid.plugin.JsPluginHost;
import com.tencent.hybrid.trace.LogMessage;
import com.tencent.hybrid.trace.Tracer;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.ScrollAwareWebViewClient;
import com.tencent.vas.component.webview.client.ChromeCallbacks;
import com.tencent.vas.component.webview.client.WebViewWrapper;
import com.tencent.vas.component.webview.sonic.SonicSessionClient;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.util.HashMap;
import java.util.Map;

public class WebViewDecorator extends FragmentDecorator implements View.OnLongClickListener, View.OnTouchListener
        , HybridFragmentDecorator.HybridViewProvider, ScrollAwareWebViewClient.PageScrollCallback, ChromeCallbacks {
    /**
     * Last URL given to loadUrl or intercepted by the host; it is kept even when no web engine
     * exists yet.
     */
    protected String url;
    /**
     * Null until onRootViewCreated runs, so each lifecycle forward checks it.
     */
    protected HybridWebView webEngine;

    @Override
    public void onResume() {
        super.onResume();

        if (webEngine != null) {
            webEngine.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webEngine != null) {
            webEngine.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (webEngine != null) {
            // Stopping the fragment calls destroy2 on the engine; destroying it later calls
            // clearHistory2.
            webEngine.destroy2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webEngine != null) {
            webEngine.clearHistory2();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (webEngine != null) {
            // Loading is enabled while the fragment is visible and disabled while it is hidden.
            webEngine.setLoadingEnabled(!hidden);
        }
    }

    @Override
    public void onRootViewCreated(HybridViewContainer viewContainer, String url) {
        // A null preset view is passed through to initWebView when there is no host fragment or
        // the fragment offers none.
        webEngine = initWebView(createPresetWebView());
        ViewGroup parent = viewContainer.contentLayout.findViewById(HybridResourceIds.Id.hybrid_view_wrapper);
        // Index 0 places the web view beneath the wrapper's other children, and -1 by -1 makes it
        // fill the wrapper in both directions.
        parent.addView(webEngine.getCustomView(), 0, new ViewGroup.LayoutParams(-1, -1));

        // webEngine is assigned first; otherwise loadUrl would only record the URL. A host that
        // loads the page itself (a preloaded web bundle) only has the URL recorded.
        if (getHostFragment() != null && getHostFragment().interceptLoadUrl(url)) {
            this.url = url;
        } else {
            // Also reached when there is no host fragment, so the page loads directly.
            loadUrl(url);
        }
    }

    protected QCWebView createPresetWebView() {
        return getHostFragment() != null ? getHostFragment().getPresetWebView() : null;
    }

    protected QCWebView initWebView(QCWebView presetWebView) {
        Tracer reporter = getHostReporter();
        // This decorator is handed to the wrapper together with the host intent, tracer and preset
        // view.
        WebViewWrapper webViewWrapper = new WebViewWrapper(getHostActivity(), this,
                getHostIntent(), reporter, presetWebView);
        QCWebView webView = webViewWrapper.getWebView();
        // The fixed id lets the web view be found again inside the container.
        webView.getCustomView().setId(HybridResourceIds.Id.hybrid_view);

        // A transparent background lets layers behind the web view show through until the page
        // paints.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // The JS plugin engine and the Sonic session client are attached only when the decorator
        // chain provides them.
        JsPluginHost hybridPluginEngine = getHybridDecorators().getJsPluginEngine();
        if (hybridPluginEngine != null) {
            webView.setPluginEngine(hybridPluginEngine);
        }

        SonicSessionClient sonicSessionClient = getHybridDecorators().getSonicSessionClient();
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(webView);
        }

        webView.setTracer(reporter);
        // Both listeners return false, so touches and long presses keep their default handling;
        // the scroll callback routes page scrolls to onPageScrolled.
        webView.getView().setOnTouchListener(this);
        webView.setOnLongClickListener(this);
        webView.getTouchHelper().setScrollCallback(this);

        if (reporter != null) {
            // Marks the tracer point and also records wall-clock milliseconds under a separate
            // key.
            reporter.markNow("webInitWebViewTime");
            reporter.recordTime("initWebViewTime", System.currentTimeMillis());
        }

        return webView;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (webEngine != null) {
            // The engine is told the URL before it loads it.
            webEngine.setWebUrl(url);
            webEngine.loadUrl(url);
        }
    }

    @Override
    public HybridWebView getHybridView() {
        return webEngine;
    }

    @Override
    public void adjustHybridViewTopMargin() {
        // Called by TitleBarDecorator for transparent title styles, after it has set the layer
        // height to the title height.
        HybridViewContainer viewContainer = getHostFragment().getViewContainer();
        if (viewContainer == null) {
            return;
        }

        HybridViewFlags viewFlags = getHostFragment().getUiStyle();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewContainer.topAdapterLayer.getLayoutParams();

        TitleBar titleBar = getHybridDecorators().getTitleBarUI();
        if (titleBar != null) {
            // In status-bar mode the layer shrinks to the title padding; otherwise its top margin
            // is reduced by the title height, so 0 minus 48 gives -48, and each further call
            // subtracts again.
            if (viewFlags.isUiInStatusBar) {
                lp.height = titleBar.getTitlePadding();
            } else { // 非全屏浮层，顶部需要设置留白处理
                lp.topMargin -= titleBar.getTitleHeight();
            }

            // Nothing is written back when there is no title bar.
            viewContainer.topAdapterLayer.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Each page navigation is sent to an external viewer in a new task and reported as handled;
     * with no activity, or one that is finishing, it returns false so the load is not claimed.
     */
    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        boolean r = true;
        Activity activity = getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            r = false;
        }

        return r;
    }

    /**
     * Nothing is forced to block or allow, and both interceptors below return null, so requests
     * follow the web view's normal path.
     */
    @Override
    public boolean shouldBlockLoad(WebView webView, String url) {
        return false;
    }

    @Override
    public boolean shouldAllowLoad(WebView webView, String url) {
        return false;
    }

    @Override
    public WebResourceResponse interceptRequest(WebView webView, String str) {
        return null;
    }

    @Override
    public WebResourceResponse interceptResource(WebView webView, String str) {
        return null;
    }

    @Override
    public void onDownloadRequest(String url, String fileName) {

    }

    /**
     * Custom views, geolocation, file choosing, JS dialogs, favicons and messages get no handling
     * here; the hooks that return a boolean return false.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void requestGeolocation(String origin, GeolocationPermissionsCallback callback) {

    }

    @Override
    public void chooseFile(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public boolean showJsAlert(WebView webView, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean showJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /**
     * The progress, title, page start, finish and error callbacks each pass straight to the
     * decorator chain, so any decorator can react to them.
     */
    @Override
    public void onProgressUpdate(WebView view, int newProgress) {
        getHybridDecorators().onWebViewProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        getHybridDecorators().onWebViewReceivedTitle(view, title);
    }

    @Override
    public void onFaviconReceived(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onMessageReceived(int messageType, String message) {

    }

    @Override
    public void onPageScrolled(int x, int y, int oldx, int oldy, View view) {
        // Reaches TitleBarDecorator.onWebViewScroll, which updates the custom title view.
        getHybridDecorators().onWebViewScroll(x, y, oldx, oldy, view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        getHybridDecorators().onWebViewPageStarted(view, url, favicon);
    }

    @Override
    public void onPageLoadFinished(WebView view, String url) {
        getHybridDecorators().onWebViewPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        getHybridDecorators().onWebViewReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onQuotaExceeded(String url, int quota) {
        Map<String, Object> data = new HashMap<>();
        // The quota is sent as "status" under event code 20, together with the page URL.
        data.put("status", quota);
        getHybridDecorators().handleEvent(20, data, url);
    }

    @Override
    public void logConsoleMessage(ConsoleMessage message) {
        // Console lines are forwarded only in verbose mode, as event 21 carrying the level's
        // ordinal and the message text.
        if (HybridManagerAccess.verbose) {
            Map<String, Object> data = new HashMap<>(1);
            data.put("consoleLog", new LogMessage(message.messageLevel().ordinal(), message.message()));
            getHybridDecorators().handleEvent(21, data, null);
        }
    }

    @Override
    public Object handleMiscCallback(String method, Bundle extra) {
        // Only the netTimeConsumingReport method with a non-null bundle is handled; the result is
        // null in every case.
        if (method != null && extra != null
                && "netTimeConsumingReport".equals(method)) {
            HybridLog.i("WebViewDecorator", "netTimeConsumingReport start");

            // A bundle without firstbyte is ignored even if it holds firstscreen.
            if(extra.containsKey("firstbyte")){
                try{
                    if(webEngine != null){
                        String firstByteStr = extra.getString("firstbyte");
                        String firstScreenStr = extra.getString("firstscreen");
                        HybridLog.i("WebViewDecorator", (String.format(
                                "receive firstByteStr: %s, receive firstScreenStr: %s",
                                firstByteStr, firstScreenStr)));

                        // Empty or missing values become 0; for example, firstbyte "120" and
                        // firstscreen "" send 120 and 0. A non-numeric value throws before event
                        // 23 is raised, and a first-byte event that was already sent stays sent.
                        webEngine.sendTimedEvent("nativeFirstByte", !TextUtils.isEmpty(firstByteStr) ? Long.parseLong(firstByteStr) : 0);
                        webEngine.sendTimedEvent("nativeFirstScreen", !TextUtils.isEmpty(firstScreenStr) ? Long.parseLong(firstScreenStr) : 0);
                    }
                    // Raised even when there is no web engine.
                    getHybridDecorators().handleEvent(23, null);
                }catch (Exception e){
                    // Parse failures are logged and swallowed.
                    HybridLog.e("WebViewDecorator", e.getMessage());
                }
            }
        }
        return null;
    }
}
