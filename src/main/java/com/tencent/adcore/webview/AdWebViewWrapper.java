package com.tencent.adcore.webview;

import android.content.Context;
import android.view.View;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.SLog;

import java.lang.reflect.Constructor;

/**
 * AdWebViewWrapper is a wrapper for the Webview class, supporting X5 and system WebView. Almost all method in this
 * class is same with Android system WebView API, see {@link android.webkit.WebView} for detail.
 */
public abstract class AdWebViewWrapper {
    private static final String TAG = "AdWebViewWrapper";
    public static final int PRIOR_CHOICE_NONE = 0;
    public static final int PRIOR_CHOICE_X5 = 1;
    public static final int PRIOR_CHOICE_SYS = 2;

    /**
     * Static, so it is shared by every wrapper. Each call to create overwrites it, and isX5() on
     * any instance reports the outcome of the most recent create, not of that instance.
     */
    private static boolean isX5WebViewInUse = false;

    /**
     * Factory method for AdWebViewWrapper.
     *
     * @param context        The Context used to construct the WebView.
     * @param mayUseBuildeIn Passed on to the constructor of the implementation.
     * @return The AdWebViewWrapper or null if initialize failed.
     */
    public static AdWebViewWrapper create(Context context, boolean mayUseBuildeIn) {
        return create(context, mayUseBuildeIn, PRIOR_CHOICE_NONE);
    }

    /**
     * Factory method for AdWebViewWrapper.
     *
     * @param context        The Context used to construct the WebView.
     * @param mayUseBuildeIn Passed on to the constructor of the implementation.
     * @param priorChoice    {@link #PRIOR_CHOICE_NONE} or {@link #PRIOR_CHOICE_X5} or {@link #PRIOR_CHOICE_SYS}
     * @return The AdWebViewWrapper or null if initialize failed.
     */
    public static AdWebViewWrapper create(Context context, boolean mayUseBuildeIn, int priorChoice) {
        // PRIOR_CHOICE_SYS and PRIOR_CHOICE_X5 override the config. Any other value, not only
        // PRIOR_CHOICE_NONE, falls back to AdCoreConfig.useX5().
        boolean isConfigX5 = false;
        if (priorChoice == PRIOR_CHOICE_SYS) {
            isConfigX5 = false;
        } else if (priorChoice == PRIOR_CHOICE_X5) {
            isConfigX5 = true;
        } else {
            isConfigX5 = AdCoreConfig.getInstance().useX5();
        }
        SLog.d(TAG, "create, isConfigX5: " + isConfigX5 + ", priorChoice: " + priorChoice);
        Class<?> classType = null;
        // The flag is set as soon as the class loads. After that, only the instanceof check
        // further down clears it.
        if (isConfigX5) {
            try {
                classType = Class.forName("com.tencent.adwebview.client.AdWebViewWrapperImpl");
                isX5WebViewInUse = true;
            } catch (Throwable t) {
                SLog.e(TAG, "create forName x5 error.", t);
            }
        } else {
            try {
                classType = Class.forName("com.tencent.adwebview.adapter.view.AdSysWebViewWrapperImpl");
                isX5WebViewInUse = false;
            } catch (Throwable t) {
                SLog.e(TAG, "create forName sys error.", t);
            }
        }
        // Fallback when the first lookup failed. After an X5 failure this retries with the system
        // implementation. On the system path it repeats the same lookup.
        if (classType == null) {
            try {
                classType = Class.forName("com.tencent.adwebview.adapter.view.AdSysWebViewWrapperImpl");
                isX5WebViewInUse = false;
            } catch (Throwable t) {
                SLog.e(TAG, "create forName sys error.", t);
            }
        }
        AdWebViewWrapper adWebViewWrapper = null;
        if (classType != null) {
            try {
                // The implementation needs a public (Context, boolean) constructor, because
                // getConstructor finds only public ones. Any failure here is logged, and null is
                // returned instead of an exception.
                Constructor<?> constructor = classType.getConstructor(new Class<?>[]{Context.class, boolean.class});
                Object object = constructor.newInstance(new Object[]{context, mayUseBuildeIn});
                // An object that is not an AdWebViewWrapper is dropped, so the result is null and
                // the flag is cleared.
                if (object instanceof AdWebViewWrapper) {
                    adWebViewWrapper = (AdWebViewWrapper) object;
                } else {
                    isX5WebViewInUse = false;
                }
            } catch (Throwable t) {
                SLog.e(TAG, "create constructor error.", t);
            }
        } else {
            SLog.w(TAG, "create webview error, classType == null.");
        }

        // The toast follows the flag even when null is returned.
        if (isX5WebViewInUse) {
            SLog.toast("x5 webview");
        } else {
            SLog.toast(" system webview");
        }

        SLog.d(TAG, "create, adWebViewWrapper: " + adWebViewWrapper + ", isX5WebViewInUse: " + isX5WebViewInUse);
        return adWebViewWrapper;
    }

    /**
     * Tells if it is x5 webkit core in use.
     */
    public boolean isX5() {
        // Reads the static flag, so it can change when another wrapper is created later.
        return isX5WebViewInUse;
    }

    /********************************************
     * AdWebViewWrapper interface definition
     ********************************************/
    /**
     * Custom download listener.
     */
    public interface AdDownloadListener {
        /**
         * Called when is about to start download.
         */
        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
    }

    /**
     * Over scroll event handler.
     */
    public interface AdOverScrollHandler {
        /**
         * Called when over scroll.
         */
        void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean handled);
    }

    /**
     * Plugin switch definition.
     */
    public enum AdPluginState {
        ON(), ON_DEMAND(), OFF();
    }

    /**
     * This method should be called when the activity is paused by the system, providing the WebView a chance to calm
     * down its impact on the system.
     */
    public abstract void onPause();

    /**
     * This method should be called when the activity is resumed by the system after a previous call to onPause().
     */
    public abstract void onResume();

    /**
     * This method should be called from the Activity's destroy method to perform needed cleanup remove the WebView from
     * any container.
     */
    public abstract void destroy();

    /**
     * Tells if the back history holds any entries.
     */
    public abstract boolean canGoBack();

    /**
     * Tells the WebView to move backward in history.
     */
    public abstract void goBack();

    /**
     * Loads the given data into this WebView, using baseUrl as the base URL.
     */
    public abstract void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String history);

    /**
     * Loads the given URL.
     */
    public abstract void loadUrl(String url);

    /**
     * Reloads the current URL.
     */
    public abstract void reload();

    /**
     * Remove all view elements from view hierarchy.
     */
    public abstract void removeAllViews();

    /**
     * Enables or disables the setting of third-party cookies on this WebView (defaults to true, the user needs to call
     * setAcceptCookie(true) too).
     */
    public abstract void setAcceptThirdPartyCookies(boolean accept);

    /**
     * Sets whether the built-in zoom controls are enabled.
     */
    public abstract void setBuiltInZoomControls(boolean enabled);

    /**
     * Sets whether the database storage API is enabled.
     */
    public abstract void setDatabaseEnabled(boolean enabled);

    /**
     * Sets the path of the database directory.
     *
     * @param path path to be set as default database directory
     */
    public abstract void setDatabasePath(String path);

    /**
     * Sets whether to enable DOM storage API.
     */
    public abstract void setDomStorageEnabled(boolean enabled);

    /**
     * Registers the interface to be used when content can not be handled by the rendering engine, and should be
     * downloaded instead.
     */
    public abstract void setDownloadListener(AdDownloadListener downloadListener);

    /**
     * Enables or disables JavaScript within WebView.
     */
    public abstract void setJavaScriptEnabled(boolean enabled);

    /**
     * Sets whether a user gesture is required to play media.
     */
    public abstract void setMediaPlaybackRequiresUserGesture(boolean require);

    /**
     * Set the callback handler to be notified when an over scroll is detected.
     */
    public abstract void setOverScrollHandler(AdOverScrollHandler overScrollHandler);

    /**
     * Controls whether the plugins are enabled.
     */
    public abstract void setPluginState(AdPluginState state);

    /**
     * Sets whether the WebView whether supports multiple windows.
     */
    public abstract void setSupportMultipleWindows(boolean support);

    /**
     * Sets the WebViewClient that will receive various notifications.
     */
    public abstract void setWebViewClient(Object webViewClientObj);

    /**
     * Sets the WebChromeClient that will receive various notifications.
     */
    public abstract void setWebChromeClient(Object webChromeClient);

    /**
     * Sets the user-agent string.
     */
    public abstract void setUserAgentString(String userAgent);

    /**
     * Gets the user-agent string.
     */
    public abstract String getUserAgentString();

    /**
     * Tells if this html element is an image.
     */
    public abstract boolean isHitTestResultInImageOrImageAnchor();

    /**
     * Tells the extra text if any, where HitTestResult refer to the URL of the anchor tag which has been long pressed.
     */
    public abstract String getHitTestResultExtra();

    /**
     * Gets the URL for the current page.
     */
    public abstract String getUrl();

    /**
     * Gets the X5 or sys WebView instance.
     */
    public abstract View getWebview();

    /**
     * Clears the back/forward history, Does not affect current URL.
     */
    public abstract void clearHistory();
}
