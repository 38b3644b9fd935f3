package com.tencent.vas.component.webview.sonic;

import android.os.Bundle;

import com.tencent.sonic.sdk.SonicSession;
import com.tencent.vas.component.webview.ui.CustomWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The Sonic session's client for the CustomWebView generation (written from its callers: ui/CustomWebView,
 * webviewplugin/WebViewWrapper, hybrid/fragment/webview/WebViewFragment; in neither version). The built
 * SonicSessionClient is the QCWebView generation's.
 */
public class SonicSessionClientImpl extends com.tencent.sonic.sdk.SonicSessionClient {
    private final SonicSession session;
    private WeakReference<CustomWebView> webViewRef;

    public SonicSessionClientImpl(SonicSession session) {
        this.session = session;
        session.bindClient(this);
    }

    public void bindWebView(CustomWebView webView) {
        if (webView != null) {
            webView.setSonicSessionClient(this);
            webViewRef = new WeakReference<>(webView);
        }
    }

    public SonicSession getSession() {
        return session;
    }

    public void destroy() {
        session.destroy();
        webViewRef = null;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        CustomWebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView != null) {
            webView.loadUrlOriginal(url);
        }
    }

    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl, HashMap<String, String> headers) {
        CustomWebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView != null) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
}
