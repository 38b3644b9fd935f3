/*
 * Declares the callbacks a host implements to handle X5 WebView events: request and resource
 * interception, page start, progress, title, favicon, finish and error, JavaScript alert and
 * prompt, file choosing, custom views, geolocation, downloads, quota and console output. It sets
 * no order of calls and holds no shared state. The returned responses, objects and booleans are
 * answers for the caller to act on.
 */
package com.tencent.vas.component.webview.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public interface ChromeCallbacks {
    WebResourceResponse interceptRequest(WebView webView, String url);

    WebResourceResponse interceptResource(WebView webView, String url);

    void chooseFile(ValueCallback<Uri> uploadCallback, String acceptType, String capture);

    /**
     * The result type is plain Object, so the implementor and the caller must agree on what each
     * method name returns.
     */
    Object handleMiscCallback(String method, Bundle bundle);

    View getCustomView();

    void logConsoleMessage(ConsoleMessage consoleMessage);

    void onDownloadRequest(String url, String extra);

    void onFaviconReceived(WebView webView, String url, Bitmap favicon);

    void onHideCustomView();

    void onMessageReceived(int code, String message);

    void onPageLoadFinished(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onProgressUpdate(WebView webView, int progress);

    void onQuotaExceeded(String url, int quota);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView webView, String title);

    /**
     * Takes a Uri array callback, unlike chooseFile, which takes a single-Uri callback plus accept
     * type and capture strings.
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback);

    void requestGeolocation(String origin, GeolocationPermissionsCallback callback);

    /**
     * Three separate boolean load decisions. Which one wins when they disagree is left to the
     * caller, not fixed by this interface.
     */
    boolean shouldAllowLoad(WebView webView, String url);

    boolean shouldBlockLoad(WebView webView, String url);

    boolean shouldOverrideUrl(WebView webView, String url);

    boolean showJsAlert(WebView webView, String url, String message, JsResult result);

    boolean showJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);
}
