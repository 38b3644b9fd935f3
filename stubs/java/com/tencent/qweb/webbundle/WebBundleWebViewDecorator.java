// Stand-in for the offline SDK's web-bundle web view decorator (com.tencent.qweb, the SDK's later generation, in neither
// version and not served): the page hooks under the names its subclasses override, each called from the built web view
// decorator's callback of the same event. A subclass answers resources in shouldInterceptRequest, e.g. from the built
// offline cache (com.tencent.offline.cache.WebOfflineManager); by default nothing is intercepted.
package com.tencent.qweb.webbundle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.hybrid.fragment.decorator.WebViewDecorator;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.ui.QCWebView;

public class WebBundleWebViewDecorator extends WebViewDecorator {
    protected QCWebView mWebView;

    @Override
    protected QCWebView initWebView(QCWebView presetWebView) {
        mWebView = super.initWebView(presetWebView);
        return mWebView;
    }

    @Override
    protected Fragment getDecorated() {
        return getHostFragment();
    }

    protected Activity getActivity() {
        return getHostActivity();
    }

    protected Intent getIntent() {
        return getHostIntent();
    }

    protected String getUrl() {
        return url != null ? url : getHostUrl();
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        super.onPageScrolled(l, t, oldl, oldt, view);
    }

    @Override
    public final void onPageScrolled(int x, int y, int oldx, int oldy, View view) {
        onScrollChanged(x, y, oldx, oldy, view);
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageLoadFinished(view, url);
    }

    @Override
    public final void onPageLoadFinished(WebView view, String url) {
        onPageFinished(view, url);
    }

    public WebResourceResponse beforeShouldInterceptRequest(WebView view, String url) {
        return super.interceptResource(view, url);
    }

    @Override
    public final WebResourceResponse interceptResource(WebView webView, String url) {
        return beforeShouldInterceptRequest(webView, url);
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.interceptRequest(view, url);
    }

    @Override
    public final WebResourceResponse interceptRequest(WebView webView, String url) {
        return shouldInterceptRequest(webView, url);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        super.chooseFile(uploadFile, acceptType, captureType);
    }

    @Override
    public final void chooseFile(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        openFileChooser(valueCallback, acceptType, capture);
    }

    public Object handlerMiscCallback(String method, Bundle data) {
        return super.handleMiscCallback(method, data);
    }

    @Override
    public final Object handleMiscCallback(String method, Bundle extra) {
        return handlerMiscCallback(method, extra);
    }

    /** Called when a preloaded bundle of the page changes state; nothing preloads here. */
    public void handlePreloadCallback(int type, String url) {
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.showJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final boolean showJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        return onJsPrompt(webView, url, message, defaultValue, result);
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.showJsAlert(view, url, message, result);
    }

    @Override
    public final boolean showJsAlert(WebView webView, String url, String message, JsResult result) {
        return onJsAlert(webView, url, message, result);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrl(view, url);
    }

    @Override
    public final boolean shouldOverrideUrl(WebView webView, String url) {
        return shouldOverrideUrlLoading(webView, url);
    }

    public void onConsoleMessage(ConsoleMessage message) {
        super.logConsoleMessage(message);
    }

    @Override
    public final void logConsoleMessage(ConsoleMessage message) {
        onConsoleMessage(message);
    }
}
