/*
 * Forwards the WebView callbacks of an MRAID ad view to the helper's handler, passing the helper's
 * wrapper instead of the raw WebView. It keeps the helper's loaded flag in step with the load,
 * setting it false on start and true on finish. The constructor can pass H5 resources from the
 * rich-media config to the parent. URL overrides are decided entirely by the handler.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.mraid.AdCoreMraidWebViewHelper;

public class QADMraidWebViewClient extends QADAdCoreJsWebViewClient
{
    private AdCoreMraidWebViewHelper mAdCoreMraidWebViewHelper;

    public QADMraidWebViewClient(AdCoreJsBridge adCoreJsBridge, AdCoreMraidWebViewHelper adCoreMraidWebViewHelper, boolean bShouldInjectH5Resource)
    {
        super(adCoreJsBridge);
        mAdCoreMraidWebViewHelper = adCoreMraidWebViewHelper;
        // H5 resources are set only when bShouldInjectH5Resource is false and both the config
        // manager and its rich-media config exist; otherwise setH5Resources is not called.
        if (!bShouldInjectH5Resource && QAdCommonConfigManager.shareInstance() != null && QAdCommonConfigManager.shareInstance().getRichMediaConfig() != null)
        {
            setH5Resources(QAdCommonConfigManager.shareInstance().getRichMediaConfig().h5Resource);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        // Each callback checks the helper and its handler for null, so a client built without them
        // still works as a plain JS client.
        if (mAdCoreMraidWebViewHelper != null)
        {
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
        // Makes the page focusable in touch mode after every finish, before the handler is
        // notified.
        view.setFocusableInTouchMode(true);
        if (mAdCoreMraidWebViewHelper != null)
        {
            mAdCoreMraidWebViewHelper.loaded = true;

            if (mAdCoreMraidWebViewHelper.handler != null)
            {
                mAdCoreMraidWebViewHelper.handler.webViewPageFinished(mAdCoreMraidWebViewHelper.mAdWebViewWrapper);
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

        if (mAdCoreMraidWebViewHelper != null && mAdCoreMraidWebViewHelper.handler != null)
        {
            // The handler's answer is returned unchanged, so it alone decides whether the WebView
            // loads the URL.
            return mAdCoreMraidWebViewHelper.handler.webViewShouldOverrideUrlLoading(mAdCoreMraidWebViewHelper.mAdWebViewWrapper, url);
        }

        // Without a helper or handler, returning false lets the WebView load the URL normally.
        return false;
    }
}
