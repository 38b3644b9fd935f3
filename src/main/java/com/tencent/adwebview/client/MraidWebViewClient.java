/*
 * A JsCacheWebViewClient that passes the page start, page finish, load error and URL loading
 * events to the MRAID helper's handler, each together with the helper's mAdWebViewWrapper. It
 * installs the given jsBridge so the inherited request interception can serve bridge scripts. The
 * helper's loaded flag is false from page start until page finish, and a finished page makes the
 * WebView focusable in touch mode.
 */
package com.tencent.adwebview.client;

import android.graphics.Bitmap;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.mraid.AdCoreMraidWebViewHelper;
import com.tencent.smtt.sdk.WebView;

public class MraidWebViewClient extends JsCacheWebViewClient {

    private AdCoreMraidWebViewHelper mraidHelper;

    public MraidWebViewClient(AdCoreJsBridge jsBridge, AdCoreMraidWebViewHelper mraidHelper, boolean isAd) {
        this.jsBridge = jsBridge;
        this.mraidHelper = mraidHelper;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        if (mraidHelper != null) {
            // loaded is cleared before the handler hears of the new page, so the handler sees it
            // as not yet loaded.
            mraidHelper.loaded = false;
            if (mraidHelper.handler != null) {
                mraidHelper.handler.webViewPageStarted(mraidHelper.mAdWebViewWrapper);
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        webView.setFocusableInTouchMode(true);
        if (mraidHelper != null) {
            mraidHelper.loaded = true;
            if (mraidHelper.handler != null) {
                mraidHelper.handler.webViewPageFinished(mraidHelper.mAdWebViewWrapper);
            }
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        if (mraidHelper != null) {
            if (mraidHelper.handler != null) {
                mraidHelper.handler.webViewReceivedError(mraidHelper.mAdWebViewWrapper, i, s, s1);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (mraidHelper != null) {
            if (mraidHelper.handler != null) {
                // With no helper or no handler, false is returned and the WebView loads the URL
                // itself.
                return mraidHelper.handler.webViewShouldOverrideUrlLoading(mraidHelper.mAdWebViewWrapper, s);
            }
        }
        return false;
    }
}
