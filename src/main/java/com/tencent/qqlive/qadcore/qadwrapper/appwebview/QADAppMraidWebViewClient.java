/*
 * Adds MRAID reporting on top of the JS-aware client: page start, finish, load errors and
 * navigation decisions go to the helper's handler, together with the helper's web view wrapper.
 * The constructor turns on the h5 resource cache from the common rich-media config unless
 * resources are disabled. The helper's loaded flag is reset at each page start and set again at
 * each finish.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

import android.graphics.Bitmap;

import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.mraid.AdCoreMraidWebViewHelper;
import com.tencent.smtt.sdk.WebView;

public class QADAppMraidWebViewClient extends QADAppJsWebViewClient
{
    private AdCoreMraidWebViewHelper mAdCoreMraidWebViewHelper;

    /**
     * With isDisableResource true, or no rich-media config, h5Resources stays null and
     * interceptRequest skips its cache step.
     */
    public QADAppMraidWebViewClient(AdCoreJsBridge adJsBridge, AdCoreMraidWebViewHelper adCoreMraidWebViewHelper, boolean isDisableResource)
    {
        super(adJsBridge);
        mAdCoreMraidWebViewHelper = adCoreMraidWebViewHelper;
        if (!isDisableResource && QAdCommonConfigManager.shareInstance().getRichMediaConfig() != null)
        {
            setH5Resources(QAdCommonConfigManager.shareInstance().getRichMediaConfig().h5Resource);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        if (mAdCoreMraidWebViewHelper != null)
        {
            // Reset at each start and set at each finish, so loaded reads true only between a
            // finish and the next start.
            mAdCoreMraidWebViewHelper.loaded = false;
            if (mAdCoreMraidWebViewHelper.handler != null)
            {
                mAdCoreMraidWebViewHelper.handler.webViewPageStarted(mAdCoreMraidWebViewHelper.mAdWebViewWrapper);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // Re-applied after every load, before the handler hears of the finish.
        view.setFocusableInTouchMode(true);
        if (mAdCoreMraidWebViewHelper != null) {
            mAdCoreMraidWebViewHelper.loaded = true;
            if (mAdCoreMraidWebViewHelper.handler != null) {
                mAdCoreMraidWebViewHelper.handler.webViewPageFinished(mAdCoreMraidWebViewHelper
                        .mAdWebViewWrapper);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mAdCoreMraidWebViewHelper != null && mAdCoreMraidWebViewHelper.handler != null)
        {
            mAdCoreMraidWebViewHelper.handler.webViewReceivedError(mAdCoreMraidWebViewHelper.mAdWebViewWrapper, errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The navigation decision is left entirely to the handler; without a helper or handler
        // this returns false, so the web view loads the URL itself.
        if (mAdCoreMraidWebViewHelper != null && mAdCoreMraidWebViewHelper.handler != null)
        {
            return mAdCoreMraidWebViewHelper.handler.webViewShouldOverrideUrlLoading(mAdCoreMraidWebViewHelper.mAdWebViewWrapper, url);
        }
        return false;
    }
}
