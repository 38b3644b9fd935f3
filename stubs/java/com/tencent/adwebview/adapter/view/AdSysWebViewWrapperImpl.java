package com.tencent.adwebview.adapter.view;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.adcore.webview.AdWebViewWrapper;

/**
 * Stand-in (the legacy ad SDK's system web view adapter, missing from the tree; AdWebViewWrapper.create makes it by
 * name when X5 is off): each call goes to one android.webkit.WebView. Plug-ins and a database path are gone from the
 * system WebView, so those two settings are not passed on.
 */
public class AdSysWebViewWrapperImpl extends AdWebViewWrapper {
    private final WebView webView;

    public AdSysWebViewWrapperImpl(Context context, boolean mayUseBuildIn) {
        webView = new WebView(context) {
            @Override
            protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                           int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                boolean handled = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                        maxOverScrollX, maxOverScrollY, isTouchEvent);
                if (overScrollHandler != null) {
                    overScrollHandler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                            maxOverScrollX, maxOverScrollY, handled);
                }
                return handled;
            }
        };
    }

    /** Wraps a web view made elsewhere (the older AdCoreWebView hands itself to its JS bridge). */
    public AdSysWebViewWrapperImpl(WebView webView) {
        this.webView = webView;
    }

    private AdOverScrollHandler overScrollHandler;

    @Override public void onPause() { webView.onPause(); }
    @Override public void onResume() { webView.onResume(); }
    @Override public void destroy() { webView.destroy(); }
    @Override public boolean canGoBack() { return webView.canGoBack(); }
    @Override public void goBack() { webView.goBack(); }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String history) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, history);
    }

    @Override public void loadUrl(String url) { webView.loadUrl(url); }
    @Override public void reload() { webView.reload(); }
    @Override public void removeAllViews() { webView.removeAllViews(); }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    @Override public void setBuiltInZoomControls(boolean enabled) { webView.getSettings().setBuiltInZoomControls(enabled); }
    @Override public void setDatabaseEnabled(boolean enabled) { webView.getSettings().setDatabaseEnabled(enabled); }
    @Override public void setDatabasePath(String path) { }
    @Override public void setDomStorageEnabled(boolean enabled) { webView.getSettings().setDomStorageEnabled(enabled); }

    @Override
    public void setDownloadListener(final AdDownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener == null ? null : downloadListener::onDownloadStart);
    }

    @Override public void setJavaScriptEnabled(boolean enabled) { webView.getSettings().setJavaScriptEnabled(enabled); }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(require);
    }

    @Override public void setOverScrollHandler(AdOverScrollHandler handler) { overScrollHandler = handler; }
    @Override public void setPluginState(AdPluginState state) { }
    @Override public void setSupportMultipleWindows(boolean support) { webView.getSettings().setSupportMultipleWindows(support); }

    @Override
    public void setWebViewClient(Object client) {
        if (client instanceof WebViewClient) {
            webView.setWebViewClient((WebViewClient) client);
        }
    }

    @Override
    public void setWebChromeClient(Object client) {
        if (client instanceof WebChromeClient) {
            webView.setWebChromeClient((WebChromeClient) client);
        }
    }

    @Override public void setUserAgentString(String userAgent) { webView.getSettings().setUserAgentString(userAgent); }
    @Override public String getUserAgentString() { return webView.getSettings().getUserAgentString(); }

    @Override
    public boolean isHitTestResultInImageOrImageAnchor() {
        int type = webView.getHitTestResult().getType();
        return type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    @Override public String getHitTestResultExtra() { return webView.getHitTestResult().getExtra(); }
    @Override public String getUrl() { return webView.getUrl(); }
    @Override public View getWebview() { return webView; }
    @Override public void clearHistory() { webView.clearHistory(); }
}
