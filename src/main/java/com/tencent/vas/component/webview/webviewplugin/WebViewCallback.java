package com.tencent.vas.component.webview.webviewplugin;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * What webviewplugin/WebViewWrapper hands its page's events to (written from its callers: WebViewWrapper, and
 * hybrid/fragment/webview/WebViewFragment and vas/component/webview/WebViewFragment, which implement it; in neither
 * version). The four the vas page does not implement answer nothing by default.
 */
public interface WebViewCallback {
    void onProgressChanged(WebView webView, int percentage);

    void onReceivedTitle(WebView webView, String title);

    void onWebViewClientImplPageStarted(WebView webview, String currentUrl, Bitmap favicon);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    void onReceivedError(WebView webView, int errCode, String errMsg, String failUrl);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    default WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    boolean beforeWebViewEngineHandleOverrideUrl(WebView webView, String url);

    boolean afterWebViewEngineHandleOverrideUrl(WebView webView, String url);

    default WebResourceResponse beforeShouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    void onUrlChange(String oldUrl, String newUrl);

    void showCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    View getVideoLoadingProgressView();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback);

    void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType);

    default boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult);

    Object handlerMiscCallback(String methodName, Bundle args);

    String getUAMark();

    void onDetectedBlankScreen(String url, int status);

    void handlePreloadCallback(int errorCode, String errorMsg);

    default void onConsoleMessage(ConsoleMessage message) {
    }
}
