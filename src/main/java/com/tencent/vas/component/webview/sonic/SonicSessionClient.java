/*
 * Ties one Sonic session to one QCWebView. The constructor binds the client to the session,
 * bindWebView registers the client on the view and keeps only a weak reference, and the load
 * callbacks the session drives are forwarded to that view. Loads that arrive before bindWebView,
 * after release or after the view is collected are logged and dropped. release destroys the
 * session and clears the reference; after it, loads reach no view.
 */
package com.tencent.vas.component.webview.sonic;

import android.os.Bundle;

import com.tencent.sonic.sdk.SonicDiffDataCallback;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.vas.component.webview.WebViewLogger;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SonicSessionClient extends com.tencent.sonic.sdk.SonicSessionClient {
    /**
     * Fixed for the client's whole life; release destroys it but the field keeps pointing at it.
     */
    private final SonicSession session;
    /**
     * Weak, so this client does not keep the view alive; null until bindWebView and again after
     * release.
     */
    private WeakReference<QCWebView> webViewRef;

    public SonicSessionClient(SonicSession session) {
        this.session = session;
        // The session is bound before any view is attached, so callbacks that come this early find
        // no view and fall to the null checks below.
        session.bindClient(this);
    }

    public void bindWebView(QCWebView webView) {
        // A null view is ignored, which leaves any earlier binding in place.
        if (webView != null) {
            webView.setSonicSessionClient(this);
            this.webViewRef = new WeakReference<>(webView);
        }
    }

    public SonicSession getSession() {
        return this.session;
    }

    /** Hands the session's page data to the callback (the session answers when it holds some). */
    public void requestData(SonicDiffDataCallback callback) {
        this.session.onWebReady(callback);
    }

    public void release() {
        this.session.destroy();
        // Clearing the reference makes the load methods no-ops from here on.
        this.webViewRef = null;
    }

    // Loads the url in the bound web view, if it is still alive.
    @Override
    public void loadUrl(String url, Bundle extraData) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadUrl url=").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        WebViewLogger.debug("SonicImpl_Client", builder.toString());
        QCWebView webView = null;
        // The field is read once into a local so a concurrent release cannot null it between the
        // check and the get.
        WeakReference<QCWebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            webView = weakReference.get();
        }
        if (webView != null) {
            // Skipped silently when the view is gone; only the debug log shows the request.
            webView.loadUrlDirect(url);
        }
    }

    // Loads the data with its base url and headers in the bound web view, if it is still alive.
    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadDataWithBaseUrlAndHeader baseUrl=")
                .append(baseUrl).append(" historyUrl=").append(historyUrl);
        StringOptimizer.recycleStringBuilder(builder);
        WebViewLogger.debug("SonicImpl_Client", builder.toString());
        QCWebView webView = null;
        WeakReference<QCWebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            webView = weakReference.get();
        }
        if (webView != null) {
            // Same guard as loadUrl: without a live view, the data is dropped.
            webView.loadDataWithBaseUrlAndHeaders(baseUrl, data, mimeType, encoding, historyUrl, headers);
        }
    }
}
