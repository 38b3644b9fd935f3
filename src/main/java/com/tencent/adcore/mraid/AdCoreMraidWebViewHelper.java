/*
 * Builds and configures the web view that shows MRAID ad content, then loads HTML into it. create
 * wraps a web view, hooks the JS bridge to a chrome client, turns off scrolling and the
 * background, enables multiple windows, plugins and gesture-free media, and attaches a web view
 * client chosen by engine and built by reflection with this helper passed in. The public fields
 * are the state that client can reach through that reference: the wrapper, a Handler for page
 * events and a loaded flag. create must run before loadFragment, which does nothing until a
 * wrapper exists.
 */
package com.tencent.adcore.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCoreWebViewHelper;
import com.tencent.adcore.webview.AdWebViewWrapper;

import java.lang.reflect.Constructor;

@SuppressLint("SetJavaScriptEnabled")
public class AdCoreMraidWebViewHelper
{

    private static final String TAG = "AdCoreMraidWebViewHelper";
    /**
     * Callbacks for page start, URL override decisions, page finish and load errors; nothing in
     * this class calls them, and the instance is read from the public handler field.
     */
    public interface Handler
    {
        public void webViewPageStarted(AdWebViewWrapper view);

        public boolean webViewShouldOverrideUrlLoading(AdWebViewWrapper view, String url);

        public void webViewPageFinished(AdWebViewWrapper view);

        public void webViewReceivedError(AdWebViewWrapper view, int errorCode, String description, String failingUrl);
    }

    public AdWebViewWrapper       mAdWebViewWrapper = null;
    public AdCoreMraidWebViewHelper.Handler handler           = null;

    public boolean                loaded            = false;

    public AdWebViewWrapper create(Context context, boolean isAd, AdCoreJsBridge jsBridge, int adViewHashCode)
    {
        // isAd is used only by the client constructors below; the wrapper itself is always created
        // with false.
        mAdWebViewWrapper = AdWebViewWrapper.create(context, false, adViewHashCode);
        if (mAdWebViewWrapper == null)
        {
            SLog.e(TAG, "create, mAdWebViewWrapper == null.");
            // On either early return the wrapper may be null or only partly set up with no clients
            // attached, so callers must check both.
            return mAdWebViewWrapper;
        }

        View innerWebView = mAdWebViewWrapper.getWebview();
        if (innerWebView == null)
        {
            SLog.e(TAG, "create, innerWebView == null.");
            return mAdWebViewWrapper;
        }

        AdCoreWebViewHelper.setJsWebChromeClient(mAdWebViewWrapper, jsBridge, null);

        innerWebView.setScrollContainer(false);
        innerWebView.setVerticalScrollBarEnabled(false);
        innerWebView.setHorizontalScrollBarEnabled(false);
        innerWebView.setBackgroundColor(Color.TRANSPARENT);

        mAdWebViewWrapper.setSupportMultipleWindows(true);
        mAdWebViewWrapper.setPluginState(AdWebViewWrapper.AdPluginState.ON);

        // Between Honeycomb and Jelly Bean (API 11 to 15) the view is drawn in software; other
        // levels keep the default layer type.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            innerWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // From API 17 media may start playing without a tap.
            mAdWebViewWrapper.setMediaPlaybackRequiresUserGesture(false);
        }

        boolean mIsX5 = mAdWebViewWrapper.isX5();
        // X5 wrappers get the client from the adwebview client package, others the webkit adapter
        // one; if jsBridge is null or reflection fails, null is passed as the client.
        mAdWebViewWrapper.setWebViewClient(mIsX5 ? createAppMraidWebViewClient(jsBridge, isAd) : createAdCoreMraidWebViewClient(jsBridge, isAd));

        return mAdWebViewWrapper;
    }

    public void loadFragment(String url, String fragment)
    {
        if (mAdWebViewWrapper != null)
        {
            // The URL is the base against which relative links in the fragment resolve; the
            // history URL is null.
            mAdWebViewWrapper.loadDataWithBaseURL(url, fragment, "text/html", "UTF-8", null);
        }
    }

    private Object createAdCoreMraidWebViewClient(AdCoreJsBridge jsBridge, boolean isAd)
    {

        Object retWebViewClient = null;

        if (null != jsBridge)
        {
            try
            {
                // Loaded by name, so the class need not be present at compile time; it must have a
                // public constructor taking (AdCoreJsBridge, AdCoreMraidWebViewHelper, boolean),
                // otherwise getConstructor throws and null is returned.
                final Class<?> webViewClientClass = Class.forName("com.tencent.adwebview.adapter.webkit.AdMraidWebViewClient");
                Constructor<?> ct = webViewClientClass.getConstructor(AdCoreJsBridge.class, AdCoreMraidWebViewHelper.class,
                        boolean.class);

                retWebViewClient = ct.newInstance(jsBridge, this, isAd);

            }
            catch (Throwable e)
            {

                SLog.e(TAG, "createAdCoreMraidWebViewClient error.", e);
            }

        }

        return retWebViewClient;

    }

    private Object createAppMraidWebViewClient(AdCoreJsBridge jsBridge, boolean isAd)
    {
        Object retWebViewClient = null;

        if (null != jsBridge)
        {
            try
            {
                // Same reflective contract as the webkit client: the same constructor signature,
                // and null on any failure.
                final Class<?> webViewClientClass = Class.forName("com.tencent.adwebview.client.MraidWebViewClient");
                Constructor<?> ct = webViewClientClass.getConstructor(AdCoreJsBridge.class, AdCoreMraidWebViewHelper.class, boolean.class);
                retWebViewClient = ct.newInstance(jsBridge, this, isAd);
            }
            catch (Throwable e)
            {
                SLog.e(TAG, "AppMraidWebViewClient error.", e);
            }
        }
        return retWebViewClient;
    }
}
