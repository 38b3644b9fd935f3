/*
 * Implements the AdWebViewWrapper operations on an AppWebView whose clients, hit-test results and
 * cookies use the com.tencent.smtt.sdk classes. Nearly every method checks that the view exists,
 * forwards the call to the view or its settings, and logs it. Clients arrive typed as Object and
 * take effect only when they are the smtt WebChromeClient or WebViewClient; anything else is
 * silently ignored. The wrapper's listener and plugin-state types are translated into their smtt
 * equivalents. A few calls are skipped below a minimum API level.
 */
package com.tencent.adwebview.client;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AdWebViewWrapperImpl extends AdWebViewWrapper {
    private final static String logTag = AdWebViewWrapperImpl.class.getSimpleName();

    /**
     * Created in the constructor. Each method guards against it being null and then does nothing
     * or returns false or null.
     */
    private AppWebView webView;

    /**
     * mayUseBuildeIn is not read: this wrapper always builds an X5 view.
     */
    public AdWebViewWrapperImpl(Context context, boolean mayUseBuildeIn) {
        webView = new AppWebView(context);
    }

    /**
     * The setters below write straight to the view's settings object and log the new value.
     */
    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(enabled);
            SLog.d(logTag, new StringBuilder().append("setJavaScriptEnabled: ").append(enabled).toString());
        }
    }

    @Override
    public void setDomStorageEnabled(boolean enabled) {
        if (webView != null) {
            webView.getSettings().setDomStorageEnabled(enabled);
            SLog.d(logTag, new StringBuilder().append("setDomStorageEnabled: ").append(enabled).toString());
        }
    }

    @Override
    public void setDatabaseEnabled(boolean enabled) {
        if (webView != null) {
            webView.getSettings().setDatabaseEnabled(enabled);
            SLog.d(logTag, new StringBuilder().append("setDatabaseEnabled: ").append(enabled).toString());
        }
    }

    @Override
    public void setDatabasePath(String databasePath) {
        if (webView != null) {
            webView.getSettings().setDatabasePath(databasePath);
            SLog.d(logTag, new StringBuilder().append("setDatabasePath: ").append(databasePath).toString());
        }
    }

    /**
     * Anything other than an smtt WebChromeClient, including a platform android.webkit one, is
     * dropped without a log entry.
     */
    @Override
    public void setWebChromeClient(Object client) {
        if (webView != null && client instanceof WebChromeClient) {
            webView.setWebChromeClient((WebChromeClient)client);
            SLog.d(logTag, "setWebChromeClient");
        }
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            SLog.d(logTag, new StringBuilder().append("loadUrl: ").append(url).toString());
        }
    }

    @Override
    public void setSupportMultipleWindows(boolean support) {
        if (webView != null) {
            webView.getSettings().setSupportMultipleWindows(support);
            SLog.d(logTag, new StringBuilder().append("setSupportMultipleWindows: ").append(support).toString());
        }
    }

    /**
     * Maps the wrapper's three plugin states one to one. Any other value, including null, is
     * logged as an error and leaves the setting unchanged.
     */
    @Override
    public void setPluginState(AdPluginState pluginState) {
        if (webView != null) {
            WebSettings.PluginState state;
            if (pluginState == AdPluginState.OFF) {
                state = WebSettings.PluginState.OFF;
            } else if (pluginState == AdPluginState.ON) {
                state = WebSettings.PluginState.ON;
            } else if (pluginState == AdPluginState.ON_DEMAND) {
                state = WebSettings.PluginState.ON_DEMAND;
            } else {
                SLog.e(logTag, "setPluginState, WebSettings.PluginState not found.");
                return;
            }

            webView.getSettings().setPluginState(state);
            SLog.d(logTag, "setPluginState");
        }
    }

    /**
     * Skipped entirely below API 17, so the setting keeps its default there.
     */
    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        if (webView != null && Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(require);
            SLog.d(logTag, new StringBuilder().append("setMediaPlaybackRequiresUserGesture: ").append(require).toString());
        }
    }

    /**
     * As with the chrome client, only an smtt WebViewClient is applied.
     */
    @Override
    public void setWebViewClient(Object client) {
        if (webView != null && client instanceof WebViewClient) {
            webView.setWebViewClient((WebViewClient)client);
            SLog.d(logTag, "setWebViewClient");
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (webView != null) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            SLog.d(logTag, new StringBuilder().append("loadDataWithBaseURL: ").append(baseUrl).toString());
        }
    }

    /**
     * The wrapper handler is adapted to AppWebView's own callback. Passing null still installs an
     * adapter, which then ignores every over-scroll.
     */
    @Override
    public void setOverScrollHandler(final AdOverScrollHandler overScrollHandler) {
        if (webView != null) {
            webView.setOverScrollHandler(new AppWebView.OverScrollHandler() {
                @Override
                public void onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                    if (overScrollHandler != null) {
                        overScrollHandler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
                    }
                }
            });
        }
    }

    @Override
    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        } else {
            return false;
        }
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
            SLog.d(logTag, "goBack");
        }
    }

    @Override
    public String getUserAgentString() {
        if (webView != null) {
            return webView.getSettings().getUserAgentString();
        } else {
            return null;
        }
    }

    @Override
    public void setUserAgentString(String ua) {
        if (webView != null) {
            webView.getSettings().setUserAgentString(ua);
            SLog.d(logTag, new StringBuilder().append("setUserAgentString: ").append(ua).toString());
        }
    }

    @Override
    public String getUrl() {
        if (webView != null) {
            return webView.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public void removeAllViews() {
        if (webView != null) {
            webView.removeAllViews();
            SLog.d(logTag, "removeAllViews");
        }
    }

    @Override
    public void clearHistory() {
        if (webView != null) {
            webView.clearHistory();
            SLog.d(logTag, "clearHistory");
        }
    }

    @Override
    public void destroy() {
        if (webView != null) {
            webView.destroy();
            SLog.d(logTag, "destroy");
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
            SLog.d(logTag, "reload");
        }
    }

    /**
     * Needs API 21. It applies only when the view from getWebView is an smtt WebView, the type
     * CookieManager takes; otherwise nothing changes and nothing is logged.
     */
    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        if (webView != null && Build.VERSION.SDK_INT >= 21) {
            View view = webView.getWebView();
            if (view instanceof WebView) {
                CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) view, accept);
            }
        }
    }

    /**
     * Unlike the other setters, this also checks getSettings() for null and does not log.
     */
    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        if (webView != null && webView.getSettings() != null) {
            webView.getSettings().setBuiltInZoomControls(enabled);
        }
    }

    /**
     * As with the over-scroll handler, a null listener still installs an adapter, which drops each
     * download event.
     */
    @Override
    public void setDownloadListener(final AdDownloadListener downloadListener) {
        if (webView != null) {
            webView.setDownLoadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                    }
                }
            });
        }
    }

    /**
     * True only for an image or an image inside a link. Plain links, text, or a missing hit-test
     * result give false.
     */
    @Override
    public boolean isHitTestResultInImageOrImageAnchor() {
        boolean result = false;
        if (webView != null) {
            WebView.HitTestResult hitTest = webView.getHitTestResult();
            if (hitTest != null) {
                int type = hitTest.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Returns the hit-test extra, such as an image URL, or null when there is no view or no
     * result.
     */
    @Override
    public String getHitTestResultExtra() {
        if (webView != null) {
            WebView.HitTestResult hitTest = webView.getHitTestResult();
            if (hitTest != null) {
                return hitTest.getExtra();
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
            SLog.d(logTag, "onResume");
        }
    }

    /**
     * Unlike onResume, pausing is skipped below API 11.
     */
    @Override
    public void onPause() {
        if (webView != null && Build.VERSION.SDK_INT >= 11) {
            webView.onPause();
            SLog.d(logTag, "onPause");
        }
    }

    /**
     * Returns the AppWebView itself, not the inner view from getWebView that the cookie call uses.
     */
    @Override
    public View getWebview() {
        return webView;
    }
}
