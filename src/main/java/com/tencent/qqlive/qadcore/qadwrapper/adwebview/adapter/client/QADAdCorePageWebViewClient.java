/*
 * Drives an ad landing page's UI from WebView navigation callbacks, adding page-specific behaviour
 * on top of the JS-bridge client it extends. onPageStarted resets progress, the error and finished
 * flags, and timestamps the load. onPageFinished reports the elapsed time, restores the title and
 * content visibility, and fires the MRAID and share-info hooks. onReceivedError marks the page as
 * errored and shows the error view. shouldOverrideUrlLoading takes over every navigation: it loads
 * http URLs itself and hands other schemes to an external activity. The isRedirect and isPageError
 * flags carry state between these callbacks, so they depend on the WebView calling them in start,
 * override, finish and error order.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.utility.AdShareInfoHelper;
import com.tencent.qqlive.qadcore.view.AdCorePage;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

public class QADAdCorePageWebViewClient extends QADAdCoreJsWebViewClient
{
    private static final String TAG = "AdCorePageWebViewClient";

    private static final String QADLANDPAGE_LOADING_TIME = "QAdLandPageLoadingTime";
    private static final String AD_PAGE_TIME = "adPageTime";

    /**
     * Page whose views, flags and handler these callbacks drive. Only interceptRequest null-checks
     * it; every other callback dereferences it directly, so it must be non-null before any page
     * loads.
     */
    private AdCorePage mAdCorePage;

    /**
     * Set when a URL override arrives before the current load has finished. onPageFinished then
     * skips marking the page finished and clears the flag, so only the last page of a redirect
     * chain counts as loaded.
     */
    private boolean isRedirect;
    /**
     * Set by onReceivedError and cleared on page start and on a new http navigation. While it is
     * true, onPageFinished leaves the title and error view untouched.
     */
    private boolean isPageError;
    /**
     * Wall-clock start of the current load, set in onPageStarted. For example, a start at 1000 and
     * a finish at 2500 reports 1500 ms.
     */
    private long mLoadingTimeMillis = 0;

    public QADAdCorePageWebViewClient(AdCoreJsBridge adCoreJsBridge, AdCorePage adCorePage)
    {
        super(adCoreJsBridge);

        mAdCorePage = adCorePage;
    }

    @Override
    protected WebResourceResponse interceptRequest(WebView view, String url)
    {
        // The parent's interception takes priority; the page is consulted only when the parent
        // returns null.
        WebResourceResponse webResourceResponse = super.interceptRequest(view, url);
        if(null == webResourceResponse && null != mAdCorePage)
        {
            webResourceResponse = mAdCorePage.interceptSysRequest(url);
        }

        return webResourceResponse;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);

        mAdCorePage.onPageStarted(url, favicon);

        // Every new load starts from zero progress, unfinished and error-free, whatever the
        // previous page's state was.
        mAdCorePage.updateProgress(0);
        mAdCorePage.isLoadFinished = false;
        isPageError = false;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        mLoadingTimeMillis = System.currentTimeMillis();

        if (mAdCorePage.mTitleView != null)
        {
            mAdCorePage.mTitleView.setText("\u6b63\u5728\u8f7d\u5165...");
        }
        // Posts message 1003 to the page's handler after 3000 ms; the page's handler decides what
        // it does.
        mAdCorePage.mHandler.sendEmptyMessageDelayed(1003, 3000);
    }


    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        mAdCorePage.onPageFinished(url);

        mAdCorePage.updateProgress(100);

        // Reported on every finish, including intermediate redirect pages, and measured from the
        // most recent onPageStarted.
        reportEvent(QADLANDPAGE_LOADING_TIME, System.currentTimeMillis() - mLoadingTimeMillis);

        if(!isRedirect)
        {
            mAdCorePage.isLoadFinished = true;

            // adLP 埋点
            if (null != mAdCorePage.mAdQuality)
            {
                mAdCorePage.mAdQuality.endLoadLp();
            }
        }
        isRedirect = false;

        // On API 19, an about:blank finish also hides the back button even when history exists.
        if (!view.canGoBack()
                || (Build.VERSION.SDK_INT == 19 && "about:blank".equals(url)))
        {
            // 关掉nativePreviousPage
            mAdCorePage.hidePreviousButton();
        }

        if (!isPageError)
        {
            // Skips the title update for about:blank on API 19, so that the blank page's title
            // does not replace the last real one.
            if(!(Build.VERSION.SDK_INT == 19 && "about:blank".equals(url)))
            {
                mAdCorePage.mLastTitle = view.getTitle();
                if (mAdCorePage.mTitleView != null)
                {
                    mAdCorePage.mTitleView.setText(mAdCorePage.mLastTitle);
                }
            }

            if (mAdCorePage.mLnrError != null && mAdCorePage.mLnrError.getVisibility() == View.VISIBLE)
            {
                mAdCorePage.mLnrError.setVisibility(View.GONE);
            }
            if (view.getVisibility() != View.VISIBLE)
            {
                view.setVisibility(View.VISIBLE);
            }
        }

        // MRAID context and ready events fire only after the bridge reports MRAID as ready.
        if (adJsBridge != null && adJsBridge.isMraidReady())
        {
            adJsBridge.fireSetAppContext(mAdCorePage.getContext());
            adJsBridge.fireReadyEvent();
        }

        // Share info is processed only while the page has none yet. The listener enables the right
        // image button only when its tag is Boolean false and the share info validates.
        if (mAdCorePage.shareInfo == null)
        {
            AdShareInfoHelper.processShareInfoOnPageFinished(mAdCorePage.shareInfo,
                    adJsBridge, mAdCorePage.mWebViewWrapper, new AdShareInfoHelper.AdShareInfoListener()
                    {
                        @Override
                        public void onUpdateUI()
                        {
                            if(null != mAdCorePage.mImgBtnRight && null != mAdCorePage.mImgBtnRight.getTag()
                                    && mAdCorePage.mImgBtnRight.getTag() instanceof Boolean &&
                                    !(Boolean) mAdCorePage.mImgBtnRight.getTag()
                                    && mAdCorePage.validateShareInfo())
                            {
                                mAdCorePage.updateRightImgButton(true, mAdCorePage.mImgBtnRight, true);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldOverrideUrlLoading: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        if (mAdCorePage.mContentView != null)
        {
            StringBuilder pullDownBuilder = StringOptimizer.obtainStringBuilder().append("\u7f51\u9875\u7531 ")
                    .append(mAdCorePage.getDomain(url)).append(" \u63d0\u4f9b");
            StringOptimizer.recycleStringBuilder(pullDownBuilder);
            mAdCorePage.mContentView.setPullDownText(pullDownBuilder.toString());
        }

        final WebView.HitTestResult htr = view.getHitTestResult();
        // A non-zero hit type (0 is UNKNOWN_TYPE) means the navigation followed a hit on page
        // content, so the back button is shown and landing-page load timing ends.
        if(null != htr && htr.getType() != 0)
        {
            QAdLog.d(TAG, "shouldOverrideUrlLoading CLICK " );
            mAdCorePage.showPreviousButton();

            // adLP 埋点
            if (null != mAdCorePage.mAdQuality)
            {
                mAdCorePage.mAdQuality.endLoadLp();
            }
        }

        // An override that arrives before the load has finished is treated as a redirect; this
        // also suppresses the mind ping below.
        if (!mAdCorePage.isLoadFinished)
        {
            isRedirect = true;
        }

        // Three-way branch. Intercepted URLs show the error page with type 2 and load nothing.
        // http URLs load in this WebView. Any other URL goes through makeNativeUrl and is launched
        // as an ACTION_VIEW intent.
        if(AdCoreUtils.isIntercepted(url))
        {
            mAdCorePage.mErrorType = 2;
            mAdCorePage.showErrorPage();
        }
        else if(AdCoreUtils.isHttpUrl(url))
        {
            // The mind ping fires only for navigations made after the page finished loading.
            if(!isRedirect && mAdCorePage.isMindClick(url))
            {
                mAdCorePage.doMindPing();
            }


            if (isPageError)
            {
                if (mAdCorePage.mLnrError != null)
                {
                    mAdCorePage.mLnrError.setVisibility(View.GONE);
                }
                view.setVisibility(View.VISIBLE);
            }
            if (mAdCorePage.mTitleView != null)
            {
                mAdCorePage.mTitleView.setText("\u6b63\u5728\u8f7d\u5165...");
            }
            isPageError = false;

            view.loadUrl(url);
        }
        else
        {
            // Failures, such as no activity being able to handle the scheme, are logged and
            // swallowed.
            try
            {
                String normalUrl = mAdCorePage.makeNativeUrl(url);
                //如果非http 开头的，尝试启动页面
                if(null != normalUrl)
                {
                    Uri uri = Uri.parse(normalUrl);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    mAdCorePage.mContext.startActivity(i);
                }
            }
            catch (Throwable e)
            {
                QAdLog.e(TAG, e);
            }
        }

        // Always returns true, so the WebView never loads the URL on its own; http loading happens
        // only through the explicit loadUrl above.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);

        if (null != mAdCorePage.mAdQuality)
        {
            mAdCorePage.mAdQuality.endLoadLp();
        }

        // This flag makes the following onPageFinished keep the error view instead of restoring
        // the title and content.
        isPageError = true;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onReceivedError: ").append(failingUrl);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        if (mAdCorePage.mTitleView != null)
        {
            mAdCorePage.mTitleView.setText(null);
        }
        mAdCorePage.mErrorType = 1;
        mAdCorePage.showErrorPage();
        // The WebView stays hidden until a later error-free finish or a new http navigation makes
        // it visible again.
        view.setVisibility(View.INVISIBLE);
    }


    private void reportEvent(String event,long time)
    {
        // Logs the event and sends it as an MTA user event, with the time under the adPageTime
        // key; nothing is sent when there is no page.
        if(null != mAdCorePage)
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Event = ").append(event).append(" time = ").append(time);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d("合约广告MTA上报", builder.toString());
            QAdMTAReportUtils.reportUserEvent(event, QADUtil.getCoreReportParams(mAdCorePage, AD_PAGE_TIME, String.valueOf(time)));
        }
    }
}
