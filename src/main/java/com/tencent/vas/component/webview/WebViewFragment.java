/*
 * Runs the hybrid fragment's step-driven creation with an X5 web view as its hybrid view.
 * initStateMachineSteps adds an X5 step to the base steps. The hybrid-view step builds a
 * CustomWebView through WebViewWrapper and attaches the plugin engine and a new HybridTracer. It
 * also sets this fragment as base proxy, business proxy, touch listener and long-click listener,
 * then defers to the base step. The WebViewCallback methods do nothing or return false or null,
 * leaving each event to the web view's own handling.
 */
package com.tencent.vas.component.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.hybrid.fragment.HybridFragment;
import com.tencent.hybrid.fragment.StateMachineStep;
import com.tencent.hybrid.tracer.HybridTracer;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.ui.CustomWebView;
import com.tencent.vas.component.webview.webviewplugin.WebViewCallback;
import com.tencent.vas.component.webview.webviewplugin.WebViewWrapper;

public class WebViewFragment extends HybridFragment
        implements View.OnTouchListener, View.OnLongClickListener
        , WebViewCallback {

    protected final StateMachineStep STEP_INIT_X5 = new StateMachineStep() {
        @Override
        public int doStep(Bundle extraData) {
            return doCreateLoopStep_InitX5Environment(extraData);
        }
    };

    @Override
    protected StateMachineStep[] initStateMachineSteps() {
        // The base-class steps keep their order, with STEP_INIT_X5 placed after STEP_INIT_UI_FRAME
        // and before STEP_INIT_JS_PLUGIN_ENGINE; initWebView reads mPluginEngine during
        // STEP_INIT_HYBRID_VIEW, which comes later.
        return new StateMachineStep[]{
                STEP_INIT_DATA,
                STEP_INIT_UI_FRAME,
                STEP_INIT_X5,
                STEP_INIT_JS_PLUGIN_ENGINE,
                STEP_INIT_HYBRID_VIEW,
                STEP_LOAD_URL,
                STEP_INIT_TITLE_BAR,
                STEP_FINAL
        };
    }

    @Override
    protected int doCreateLoopStep_InitHybridView(Bundle extraData) {
        CustomWebView webView = initWebView();
        webView.setWebUiBaseProxy(this);
        webView.setWebUiBusinessProxy(this);
        webView.setTracer(new HybridTracer());
        // hybridView is assigned before super runs, and the base step's result is returned
        // unchanged.
        hybridView = webView;
        return super.doCreateLoopStep_InitHybridView(extraData);
    }

    private int doCreateLoopStep_InitX5Environment(Bundle extraData) {
        // Does no work and returns 0 on every call.
        return 0;
    }

    /**
     * init webview
     * attach the plugin engine and the touch / long click listeners
     *
     * @return WebView
     */
    private CustomWebView initWebView() {
        WebViewWrapper webViewWrapper = new WebViewWrapper(super.getActivity(), this, mIntent);
        CustomWebView webView = webViewWrapper.getWebView();
        webView.setPluginEngine(mPluginEngine);
        // The touch listener goes on the inner view from getView(), while the long-click listener
        // is set on the CustomWebView itself.
        webView.getView().setOnTouchListener(this);
        webView.setOnLongClickListener(this);
        return webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed, so the web view handles it as usual.
        return false;
    }

    /**
     * 浏览器内核 长按回调
     *
     * @param v 被点击的视图
     * @return true 拦截长按事件,反之,false 事件向下传递;
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {

    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the web view load every URL itself.
        return false;
    }

    @Override
    public boolean beforeWebViewEngineHandleOverrideUrl(WebView webView, String url) {
        // Both override hooks return false for every URL.
        return false;
    }

    @Override
    public boolean afterWebViewEngineHandleOverrideUrl(WebView webView, String url) {
        return false;
    }

    @Override
    public void onUrlChange(String src, String dst) {

    }

    @Override
    public void showCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public View getVideoLoadingProgressView() {
        // With null, no custom progress view is supplied while video loads.
        return null;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {

    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return false;
    }

    @Override
    public void onWebViewClientImplPageStarted(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public Object handlerMiscCallback(String method, Bundle bundle) {
        // Returns null for any method name and bundle.
        return null;
    }

    @Override
    public String getUAMark() {
        return null;
    }

    @Override
    public void onDetectedBlankScreen(String url, int status) {

    }

    @Override
    public void handlePreloadCallback(int type, String url) {

    }
}
