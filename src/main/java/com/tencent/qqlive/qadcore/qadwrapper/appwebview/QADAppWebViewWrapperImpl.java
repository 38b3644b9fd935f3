/*
 * Adapts the AdWebViewWrapper calls onto one QADAppWebView built from the X5
 * (com.tencent.smtt.sdk) web view types. The constructor creates that view, and each later method
 * forwards to it or to its settings and then usually writes a debug log. When the field is null a
 * method does nothing, and getters return false or null. The untyped client setters accept only X5
 * client classes, and small adapters pass over-scroll and download events on to the wrapper's own
 * listener types.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class QADAppWebViewWrapperImpl extends AdWebViewWrapper {
    private static final String TAG = QADAppWebViewWrapperImpl.class.getSimpleName();
    /**
     * Set once in the constructor and never reassigned in this class; every method checks it for
     * null before use.
     */
    private QADAppWebView webView;

    public QADAppWebViewWrapperImpl(Context context) {
        // Delegates with isNeedBg set to false.
        this(context, false);
    }

    public QADAppWebViewWrapperImpl(Context context, boolean isNeedBg) {
        // isSupportX5 returns true here, so the X5-backed view is built. A subclass that overrides
        // it to return false makes construction fail with UnsupportedOperationException rather
        // than leave the field null.
        if (isSupportX5()) {
            webView = new QADAppWebView(context, 1);
        } else {
            throw new UnsupportedOperationException("can't find class: com.tencent.qqlive.module.jsapi.webview.CustomWebView");
        }
    }

    /**
     * Fixed at true in this class; the constructor calls it to decide whether construction
     * succeeds.
     */
    public boolean isSupportX5() {
        return true;
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(flag);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setJavaScriptEnabled: ").append(flag);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        if (webView != null) {
            webView.getSettings().setDomStorageEnabled(flag);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setDomStorageEnabled: ").append(flag);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        if (webView != null) {
            webView.getSettings().setDatabaseEnabled(flag);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setDatabaseEnabled: ").append(flag);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    @Override
    public void setDatabasePath(String databasePath) {
        if (webView != null) {
            webView.getSettings().setDatabasePath(databasePath);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setDatabasePath: ").append(databasePath);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    /**
     * Only an instance of the X5 WebChromeClient is applied; any other object, null included, is
     * ignored without a log line.
     */
    @Override
    public void setWebChromeClient(Object object) {
        if (webView != null) {
            if (object instanceof WebChromeClient) {
                webView.setWebChromeClient((WebChromeClient) object);
                QAdLog.d(TAG, "setWebChromeClient");
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadUrl: ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    @Override
    public void setSupportMultipleWindows(boolean supportMultipleWindows) {
        if (webView != null) {
            webView.getSettings().setSupportMultipleWindows(supportMultipleWindows);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setSupportMultipleWindows: ").append(supportMultipleWindows);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    /**
     * Maps the wrapper enum one to one onto X5 WebSettings.PluginState. A null or unmatched value
     * logs an error and returns before the settings are touched.
     */
    @Override
    public void setPluginState(AdWebViewWrapper.AdPluginState adPluginState) {
        if (webView != null) {
            WebSettings.PluginState pluginState;
            if (adPluginState == AdWebViewWrapper.AdPluginState.OFF) {
                pluginState = WebSettings.PluginState.OFF;
            } else if (adPluginState == AdWebViewWrapper.AdPluginState.ON) {
                pluginState = WebSettings.PluginState.ON;
            } else if (adPluginState == AdWebViewWrapper.AdPluginState.ON_DEMAND) {
                pluginState = WebSettings.PluginState.ON_DEMAND;
            } else {
                QAdLog.e(TAG, "setPluginState, WebSettings.PluginState not found.");
                return;
            }
            webView.getSettings().setPluginState(pluginState);
            QAdLog.d(TAG, "setPluginState");
        }
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean requires) {
        if (webView != null) {
            // Applied only on API 17 (JELLY_BEAN_MR1) and above; on older devices the call is
            // skipped without a log line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.getSettings().setMediaPlaybackRequiresUserGesture(requires);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setMediaPlaybackRequiresUserGesture: ").append(requires);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        }
    }

    /**
     * As with the chrome client, only an X5 WebViewClient is applied, and anything else, null
     * included, is silently ignored.
     */
    @Override
    public void setWebViewClient(Object object) {
        if (webView != null) {
            if (object instanceof WebViewClient) {
                webView.setWebViewClient((WebViewClient) object);
                QAdLog.d(TAG, "setWebViewClient");
            }
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (webView != null) {
            // Only baseUrl goes to the log below; the page data itself is never logged.
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadDataWithBaseURL: ").append(baseUrl);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    /**
     * Wraps the handler in a QADAppWebView.OverScrollHandler that forwards all nine arguments
     * unchanged. A null handler still installs the adapter, which then drops every event.
     */
    @Override
    public void setOverScrollHandler(final AdWebViewWrapper.AdOverScrollHandler handler) {
        if (webView != null) {
            webView.setOverScrollHandler(new QADAppWebView.OverScrollHandler() {
                @Override
                public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                    if (handler != null) {
                        handler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
                    }
                }
            });
        }
    }

    /**
     * Returns false when there is no view, so callers treat a missing view as having no history.
     */
    @Override
    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
            QAdLog.d(TAG, "goBack");
        }
    }

    @Override
    public String getUserAgentString() {
        if (webView != null) {
            return webView.getSettings().getUserAgentString();
        }
        return null;
    }

    @Override
    public void setUserAgentString(String userAgentString) {
        if (webView != null) {
            webView.getSettings().setUserAgentString(userAgentString);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setUserAgentString: ").append(userAgentString);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
    }

    @Override
    public String getUrl() {
        if (webView != null) {
            return webView.getUrl();
        }
        return null;
    }

    @Override
    public void removeAllViews() {
        if (webView != null) {
            webView.removeAllViews();
            QAdLog.d(TAG, "removeAllViews");
        }
    }

    @Override
    public void clearHistory() {
        if (webView != null) {
            webView.clearHistory();
            QAdLog.d(TAG, "clearHistory");
        }
    }

    @Override
    public void destroy() {
        if (webView != null) {
            webView.destroy();
            QAdLog.d(TAG, "destroy");
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
            QAdLog.d(TAG, "reload");
        }
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        if (webView != null) {
            // Runs only on API 21 (LOLLIPOP) and above, and only when the inner view from
            // getWebView() is an X5 WebView. The local variable shadows the field, so this.webView
            // is the wrapper view and webView is the inner one. The cookie setting goes through
            // the X5 CookieManager singleton.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View webView = this.webView.getWebView();
                if (webView instanceof WebView) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) webView, accept);
                }
            }
        }
    }

    @Override
    public void setBuiltInZoomControls(boolean enable) {
        // Unlike the other settings setters, this also checks getSettings() for null, and it
        // writes no log.
        if (webView != null && webView.getSettings() != null) {
            webView.getSettings().setBuiltInZoomControls(enable);
        }
    }

    /**
     * Adapts an X5 DownloadListener to the wrapper's listener, passing url, user agent, content
     * disposition, MIME type and length unchanged. A null listener leaves the adapter installed
     * but inert.
     */
    @Override
    public void setDownloadListener(final AdWebViewWrapper.AdDownloadListener adDownloadListener) {
        if (webView != null) {
            webView.setDownLoadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    if (adDownloadListener != null) {
                        adDownloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                    }
                }
            });
        }
    }

    /**
     * True only for IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE. A plain link (SRC_ANCHOR_TYPE), text,
     * any other type, or a missing view or hit result all give false.
     */
    @Override
    public boolean isHitTestResultInImageOrImageAnchor() {
        boolean isTest = false;
        if (webView != null) {
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult != null) {
                int type = hitTestResult.getType();
                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                        isTest = true;
                        break;
                    default:
                        break;
                }
            }
        }
        return isTest;
    }

    /**
     * Returns the extra of the current X5 hit result, or null when the view or the result is
     * missing.
     */
    @Override
    public String getHitTestResultExtra() {
        if (webView != null) {
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult != null) {
                return hitTestResult.getExtra();
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
            QAdLog.d(TAG, "onResume");
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // Gated on API 11 (HONEYCOMB) and above; below that the pause is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onPause();
                QAdLog.d(TAG, "onPause");
            }
        }
    }

    /**
     * Returns the X5 back/forward list typed as Object, so callers must cast it to the X5 class;
     * it is null when there is no view.
     */
    @Override
    public Object copyBackForwardList() {
        if (webView != null) {
            return webView.copyBackForwardList();
        }
        return null;
    }

    /**
     * Both the Android and the X5 ValueCallback are passed unchanged to
     * QADAppWebView.evaluateJavascript, and nothing is logged.
     */
    @Override
    public void evaluateJavascript(final String script, final ValueCallback<String> resultCallback, final com.tencent.smtt.sdk.ValueCallback resultCallback2) {
        if (webView != null) {
            webView.evaluateJavascript(script, resultCallback, resultCallback2);
        }
    }

    /**
     * Returns the QADAppWebView itself, not the inner view that setAcceptThirdPartyCookies obtains
     * through getWebView().
     */
    @Override
    public View getWebview() {
        return webView;
    }
}
