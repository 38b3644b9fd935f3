/*
 * Wraps an ad web view behind one abstract API, so callers can drive either the X5 engine or the
 * platform WebView. The static create factory works out which engine to use from the caller's
 * prior choice, or else from the loading-view config. It builds the matching implementation and
 * records the choice in a static flag that isX5 reads later. The other instance members are
 * abstract operations that each implementation maps onto its own engine.
 */
package com.tencent.qqlive.qadcore.webview;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.view.QADAdSysWebViewWrapperImpl;
import com.tencent.qqlive.qadcore.qadwrapper.appwebview.QADAppWebViewWrapperImpl;
import com.tencent.qqlive.qadutils.QAdLog;

public abstract class AdWebViewWrapper {
    /**
     * Values for priorChoice in create: SYS and X5 force an engine, while NONE, or any other int,
     * defers to the config.
     */
    public static final int PRIOR_CHOICE_NONE = 0;
    public static final int PRIOR_CHOICE_X5 = 1;
    public static final int PRIOR_CHOICE_SYS = 2;

    public interface AdDownloadListener {
        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
    }

    public interface AdOverScrollHandler {
        void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    public enum AdPluginState {
        ON, ON_DEMAND, OFF
    }

    private static final String TAG = "AdWebViewWrapper";
    /**
     * Static, so it is shared by every wrapper in the process and reflects only the engine of the
     * most recent successful create. A failed construction leaves the previous value in place.
     */
    private static boolean isX5WebViewInUse = false;

    /**
     * Passes PRIOR_CHOICE_NONE, so the engine comes from the loading-view useX5 setting in
     * QAdCommonConfigManager.
     */
    public static AdWebViewWrapper create(Context context, boolean shouldDownloadListener) {
        return create(context, shouldDownloadListener, PRIOR_CHOICE_NONE);
    }

    /**
     * Picks the engine in priority order: an explicit SYS or X5 choice wins, and everything else
     * reads useX5. For example, priorChoice 0 with useX5 true builds the X5 wrapper, while
     * priorChoice 2 builds the system one whatever the config says.
     */
    public static AdWebViewWrapper create(Context context, boolean shouldDownloadListener, int priorChoice) {
        boolean isConfigX5;
        if (priorChoice == PRIOR_CHOICE_SYS) {
            isConfigX5 = false;
        } else if (priorChoice == PRIOR_CHOICE_X5) {
            isConfigX5 = true;
        } else {
            isConfigX5 = QAdCommonConfigManager.shareInstance().getLoadingViewConfig().useX5;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("create, isConfigX5: ")
                .append(isConfigX5)
                .append(", priorChoice: ")
                .append(priorChoice);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        AdWebViewWrapper adWebViewWrapper = null;
        // Both constructions catch Throwable, so a failing engine is logged rather than thrown.
        // There is no fallback to the other engine, and the method then returns null, which
        // callers must check.
        if (isConfigX5) {
            try {
                adWebViewWrapper = new QADAppWebViewWrapperImpl(context, shouldDownloadListener);
                // Set only after the constructor returns, so a throwing constructor never marks X5
                // as in use.
                isX5WebViewInUse = true;
            } catch (Throwable e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder()
                        .append("create forName x5 error.")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(errorBuilder);
                QAdLog.e(TAG, errorBuilder.toString());
            }
        } else {
            try {
                adWebViewWrapper = new QADAdSysWebViewWrapperImpl(context, shouldDownloadListener);
                isX5WebViewInUse = false;
            } catch (Throwable e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder()
                        .append("create forName sys error.")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(errorBuilder);
                QAdLog.e(TAG, errorBuilder.toString());
            }
        }
        StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder()
                .append("create, adWebViewWrapper: ")
                .append(adWebViewWrapper)
                .append(", isX5WebViewInUse: ")
                .append(isX5WebViewInUse);
        StringOptimizer.recycleStringBuilder(resultBuilder);
        QAdLog.d(TAG, resultBuilder.toString());
        return adWebViewWrapper;
    }

    /**
     * Reads the shared static flag, not per-instance state, so after wrappers of both kinds are
     * created it reports whichever engine was built last.
     */
    public boolean isX5(){
        return isX5WebViewInUse;
    }

    public abstract View getWebview();

    public abstract void setPluginState(AdPluginState pluginState);

    public abstract void setSupportMultipleWindows(boolean support);

    public abstract void setOverScrollHandler(AdOverScrollHandler handler);

    public abstract void setJavaScriptEnabled(boolean enabled);

    public abstract void setMediaPlaybackRequiresUserGesture(boolean requires);

    public abstract void setDomStorageEnabled(boolean enabled);

    public abstract void setDatabaseEnabled(boolean enabled);

    public abstract void setDatabasePath(String databasePath);

    public abstract void setAcceptThirdPartyCookies(boolean accept);

    public abstract void setUserAgentString(String userAgent);

    public abstract String getUserAgentString();

    /**
     * Typed as Object, which lets one abstract signature cover the client classes of both engines.
     */
    public abstract void setWebViewClient(Object client);

    public abstract void setWebChromeClient(Object client);

    public abstract void setDownloadListener(AdDownloadListener listener);

    public abstract void loadUrl(String url);

    public abstract void removeAllViews();

    public abstract void setBuiltInZoomControls(boolean enabled);

    public abstract void goBack();

    public abstract boolean canGoBack();

    public abstract void destroy();

    public abstract void clearHistory();

    public abstract Object copyBackForwardList();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void reload();

    /**
     * Accepts a callback of each engine's type, because the concrete engine is only chosen at
     * runtime; the second one comes from the com.tencent.smtt.sdk package.
     */
    public abstract void evaluateJavascript(String script, ValueCallback<String> resultCallback, com.tencent.smtt.sdk.ValueCallback x5ResultCallback);

    public abstract boolean isHitTestResultInImageOrImageAnchor();

    public abstract String getHitTestResultExtra();

    public abstract String getUrl();

    public abstract void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
