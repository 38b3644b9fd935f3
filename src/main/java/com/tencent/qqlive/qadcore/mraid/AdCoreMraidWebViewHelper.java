/*
 * Creates and configures an ad web view for MRAID content and loads HTML fragments into it. create
 * builds the wrapper, attaches a JavaScript chrome client bridged to the given AdCoreJsBridge,
 * sets display and media options by API level, and installs a web view client chosen by whether
 * the wrapper is X5-based. The helper passes itself to that client's constructor. create must run
 * first, since loadFragment works on the wrapper it stores.
 */
package com.tencent.qqlive.qadcore.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client.QADMraidWebViewClient;
import com.tencent.qqlive.qadcore.qadwrapper.appwebview.QADAppMraidWebViewClient;
import com.tencent.qqlive.qadcore.view.AdCoreWebViewHelper;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadutils.QAdLog;

public class AdCoreMraidWebViewHelper {
    private static final String TAG = "AdCoreMraidWebViewHelper";
    /**
     * Set by create. It stays null until then, or if the factory returns null, and loadFragment
     * does nothing while it is null.
     */
    public AdWebViewWrapper mAdWebViewWrapper;
    public Handler handler = null;
    public boolean loaded = false;

    /**
     * Callbacks for URL overrides, load errors and page start and finish, held in the public
     * handler field. This class only stores the field and never calls it.
     */
    public interface Handler{
        boolean webViewShouldOverrideUrlLoading(AdWebViewWrapper webView, String url);
        void webViewReceivedError(AdWebViewWrapper webView, int errorCode, String description,
                                         String failingUrl);
        void webViewPageStarted(AdWebViewWrapper webView);
        void webViewPageFinished(AdWebViewWrapper webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebViewWrapper create(Context context, boolean adjustBackSettings, AdCoreJsBridge jsBridge, int scene) {
        this.mAdWebViewWrapper = AdWebViewWrapper.create(context, false, scene);

        // A null wrapper is logged and returned as is, so callers must check the result for null.
        if (this.mAdWebViewWrapper == null) {
            QAdLog.e(TAG, "create, mAdWebViewWrapper == null.");
            return this.mAdWebViewWrapper;
        }

        final View innerWebView = this.mAdWebViewWrapper.getWebview();
        // Without an inner view, the wrapper is returned with no chrome client, no settings and no
        // web view client.
        if (innerWebView == null) {
            QAdLog.e(TAG, "create, innerWebView == null.");
            return this.mAdWebViewWrapper;
        }

        AdCoreWebViewHelper.setJsWebChromeClient(mAdWebViewWrapper, jsBridge, null);

        innerWebView.setScrollContainer(false);
        innerWebView.setVerticalScrollBarEnabled(false);
        innerWebView.setHorizontalScrollBarEnabled(false);
        // Colour 0 is fully transparent ARGB, so content behind the ad shows through empty areas
        // of the page.
        innerWebView.setBackgroundColor(0);

        this.mAdWebViewWrapper.setSupportMultipleWindows(true);
        this.mAdWebViewWrapper.setPluginState(AdWebViewWrapper.AdPluginState.ON);
        // Software rendering applies only on API 11 to 15, which is Honeycomb up to but not
        // including Jelly Bean.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            innerWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and above, media may autoplay without a tap.
            this.mAdWebViewWrapper.setMediaPlaybackRequiresUserGesture(false);
        }
        // Each factory returns null when jsBridge is null or its constructor throws, so the
        // wrapper can receive a null client.
        boolean isX5 = mAdWebViewWrapper.isX5();
        this.mAdWebViewWrapper.setWebViewClient( isX5 ? createAppMraidWebViewClient(jsBridge, adjustBackSettings) :
                createAdCoreMraidWebViewClient(jsBridge, adjustBackSettings));

        return mAdWebViewWrapper;
    }

    /**
     * Loads the HTML string as UTF-8 text/html, with relative URLs resolved against baseUrl and no
     * history URL.
     */
    public void loadFragment(String baseUrl, String fragment){
        if(mAdWebViewWrapper != null){
            mAdWebViewWrapper.loadDataWithBaseURL(baseUrl, fragment, "text/html", "UTF-8", null);
        }
    }

    /**
     * The return type is Object so the single setWebViewClient call can take either client type.
     */
    private Object createAdCoreMraidWebViewClient(AdCoreJsBridge jsBridge, boolean adjust) {
        QADMraidWebViewClient mraidWebViewClient = null;
        if (jsBridge != null) {
            try {
                mraidWebViewClient = new QADMraidWebViewClient(jsBridge, this, adjust);
            } catch (Throwable e) {
                QAdLog.e(TAG, "createAdCoreMraidWebViewClient error." + e.getMessage());
                mraidWebViewClient = null;
            }
        }

        return mraidWebViewClient;
    }

    private Object createAppMraidWebViewClient(AdCoreJsBridge jsBridge, boolean adjust) {
        QADAppMraidWebViewClient appMraidWebViewClient = null;
        if (jsBridge != null) {
            try {
                appMraidWebViewClient = new QADAppMraidWebViewClient(jsBridge, this, adjust);
            } catch (Throwable e) {
                QAdLog.e(TAG, "AppMraidWebViewClient error." + e.getMessage());
                appMraidWebViewClient = null;
            }
        }

        return appMraidWebViewClient;
    }
}
