/*
 * Adapts the generic AdWebViewWrapper calls onto a platform android.webkit view, a QADAdWebView
 * that is created once in a constructor and kept for the object's life. Each method checks that
 * view for null, then forwards either to the view itself or to its WebSettings, some only above a
 * given Android API level. Callbacks typed as Object are applied only when they are the matching
 * android.webkit client class. The wrapper's own listener types are bridged by anonymous platform
 * listeners that forward each call. getWebview hands out the same view so callers can place it in
 * a layout.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadutils.QAdLog;

public class QADAdSysWebViewWrapperImpl extends AdWebViewWrapper {

    private static final String TAG = "AdWebViewWrapperImpl";
    /**
     * Set in both constructors and never reassigned in this class. Every method still checks it
     * for null first; getters then return false or null instead.
     */
    private QADAdWebView webView;

    /**
     * Uses QADAdWebView's one-argument constructor, which applies none of the settings that the
     * two-argument constructor sets up.
     */
    public QADAdSysWebViewWrapperImpl(Context context) {
        super();
        webView = new QADAdWebView(context);
    }

    /**
     * Uses the ad-configured constructor: wide viewport, autoplay and the other ad settings
     * always, plus overview mode only when useOverviewMode is true.
     */
    public QADAdSysWebViewWrapperImpl(Context context, boolean useOverviewMode) {
        super();
        webView = new QADAdWebView(context, useOverviewMode);
    }

    @Override
    public void setJavaScriptEnabled(boolean javaScriptEnabled) {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        }
    }

    @Override
    public void setDomStorageEnabled(boolean domStorageEnabled) {
        if (webView != null) {
            webView.getSettings().setDomStorageEnabled(domStorageEnabled);
        }
    }

    @Override
    public void setDatabaseEnabled(boolean databaseEnabled) {
        if (webView != null) {
            webView.getSettings().setDatabaseEnabled(databaseEnabled);
        }
    }

    @Override
    public void setDatabasePath(String databasePath) {
        if (webView != null) {
            webView.getSettings().setDatabasePath(databasePath);
        }
    }

    @Override
    public void setWebChromeClient(Object client) {
        // A client of any other type is ignored without logging, and the previous client stays
        // installed.
        if (webView != null && client instanceof WebChromeClient) {
            webView.setWebChromeClient((WebChromeClient)client);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null){
            webView.loadUrl(url);
        }
    }

    @Override
    public void setSupportMultipleWindows(boolean supportMultipleWindows) {
        if (webView != null) {
            webView.getSettings().setSupportMultipleWindows(supportMultipleWindows);
        }
    }

    @Override
    public void setPluginState(AdPluginState state) {
        if (webView != null) {
            // Maps the wrapper's AdPluginState onto the platform enum one to one. A null state or
            // any other value is logged as an error and leaves the current setting unchanged.
            WebSettings.PluginState pluginState = null;
            if (state == AdPluginState.OFF) {
                pluginState = WebSettings.PluginState.OFF;
            } else if (state == AdPluginState.ON) {
                pluginState = WebSettings.PluginState.ON;
            } else if (state == AdPluginState.ON_DEMAND) {
                pluginState = WebSettings.PluginState.ON_DEMAND;
            } else {
                QAdLog.e(TAG, "setPluginState, WebSettings.PluginState not found.");
                return;
            }
            webView.getSettings().setPluginState(pluginState);
        }
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean value) {
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so on older devices the
        // value is dropped.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(value);
        }
    }

    @Override
    public void setWebViewClient(Object client) {
        // Same rule as setWebChromeClient: only an android.webkit.WebViewClient is applied, and
        // anything else is ignored.
        if (webView != null && client instanceof WebViewClient) {
            webView.setWebViewClient((WebViewClient)client);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String failUrl) {
        if (webView != null) {
            // Builds a debug line under the AdJs.AdJsWebViewClient tag that holds every argument,
            // including the whole data payload, then passes the same arguments unchanged to the
            // view.
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("loadDataWithBaseURL --> baseUrl = ")
                    .append(baseUrl)
                    .append(" , data = ")
                    .append(data)
                    .append(" , mimeType = ")
                    .append(mimeType)
                    .append(" , encoding = ")
                    .append(encoding)
                    .append(" failUrl = ")
                    .append(failUrl);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d("AdJs.AdJsWebViewClient", builder.toString());
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
        }
    }

    @Override
    public void setOverScrollHandler(final AdOverScrollHandler handler) {
        if (webView != null){
            // Adapts the wrapper's handler to the view's OverScrollHandler. Each call replaces the
            // adapter set before, and a null handler installs an adapter that does nothing.
            webView.setOverScrollHandler(new QADAdWebView.OverScrollHandler() {

                @Override
                public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                         int maxOverScrollY, boolean isTouchEvent) {
                    // Runs after the view's own overScrollBy has finished, with the same nine
                    // arguments; it cannot change the view's return value.
                    if (handler != null){
                        handler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
                    }
                }
            });
        }
    }

    @Override
    public boolean canGoBack() {
        if (webView != null){
            return webView.canGoBack();
        }
        return false;
    }

    @Override
    public void goBack() {
        if (webView != null){
            webView.goBack();
        }
    }

    @Override
    public String getUserAgentString() {
        if (webView != null){
            return webView.getSettings().getUserAgentString();
        }
        return null;
    }

    @Override
    public void setUserAgentString(String ua) {
        if (webView != null){
            webView.getSettings().setUserAgentString(ua);
        }
    }

    @Override
    public String getUrl() {
        if (webView != null){
            return webView.getUrl();
        }
        return null;
    }

    @Override
    public void removeAllViews() {
        if (webView != null) {
            webView.removeAllViews();
        }
    }

    @Override
    public void clearHistory() {
        if (webView != null){
            webView.clearHistory();
        }
    }

    @Override
    public void destroy() {
        if (webView != null){
            webView.destroy();
        }
    }

    @Override
    public void reload() {
        if (webView != null){
            webView.reload();
        }
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // The third-party cookie policy is set per WebView through the global CookieManager. This
        // API exists only from Lollipop, so below API 21 the call is skipped.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
        }
    }

    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        // Also checks getSettings() for null, unlike the other setters.
        if (webView != null && webView.getSettings() != null) {
            webView.getSettings().setBuiltInZoomControls(enabled);
        }
    }

    @Override
    public void setDownloadListener(final AdDownloadListener adDownloadListener) {
        if (webView != null) {
            // Passes each download the page starts through with its URL, user agent, content
            // disposition, MIME type and length. A null listener installs a forwarder that drops
            // the events.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    if (adDownloadListener != null) {
                        adDownloadListener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
                    }
                }
            });
        }
    }

    @Override
    public boolean isHitTestResultInImageOrImageAnchor() {
        // Stays false when there is no view or no hit-test result, or when the last touched
        // element is neither an image nor an image inside a link.
        boolean result = false;
        if (webView != null) {
            WebView.HitTestResult ht = webView.getHitTestResult();
            if (ht != null) {
                int type = ht.getType();
                // IMAGE_TYPE is a plain image; SRC_IMAGE_ANCHOR_TYPE is an image wrapped in an
                // anchor with an href.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public String getHitTestResultExtra() {
        if (webView != null) {
            WebView.HitTestResult ht = webView.getHitTestResult();
            if (ht != null) {
                // The meaning of the extra depends on the result type; for the image types it is
                // the image URL. It can be null.
                return ht.getExtra();
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        // WebView.onPause is public only from Honeycomb, so older devices skip it, while onResume
        // runs without this check.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    @Override
    public Object copyBackForwardList() {
        if (webView != null){
            // Returned as Object, so callers must cast it to android.webkit.WebBackForwardList.
            return webView.copyBackForwardList();
        }
        return null;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback, com.tencent.smtt.sdk.ValueCallback legacy) {
        // evaluateJavascript needs API 19. Below that the script is not run and resultCallback is
        // never called.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public View getWebview() {
        // Returns the held view itself, not a copy, so layout and state changes made by the caller
        // act on the same view this wrapper drives.
        return webView;
    }
}
