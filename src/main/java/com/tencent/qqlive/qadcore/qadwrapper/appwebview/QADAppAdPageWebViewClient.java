/*
 * Drives the ad landing page's UI from WebView callbacks: page start, finish, error and link
 * navigation each update the owning AdCorePage's title, progress, error layout and back button.
 * Two flags carry state between callbacks. isRedirect is set when a navigation arrives before the
 * page reported finished, and it stops the next onPageFinished from marking the load done.
 * isPageError is set by onReceivedError and cleared on the next start or HTTP navigation, and it
 * decides whether onPageFinished restores the title and WebView. Load time runs from onPageStarted
 * to onPageFinished and is reported as a user event.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.utility.AdShareInfoHelper;
import com.tencent.qqlive.qadcore.view.AdCorePage;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * 广告Page类中的WebViewClient
 *
 */
public class QADAppAdPageWebViewClient extends QADAppJsWebViewClient {

    private static final String TAG = "AdCorePageWebViewClient";

    private static final String AD_PAGE_TIME = "adPageTime";
    private static final String QADLANDPAGE_LOADING_TIME = "QAdLandPageLoadingTime";

    private AdCorePage mAdCorePage;
    /**
     * Wall-clock start of the current load, stamped in onPageStarted and subtracted in
     * onPageFinished to get the reported duration.
     */
    private long mLoadingTimeMillis = 0;

    /**
     * Set only in shouldOverrideUrlLoading and cleared at the end of each onPageFinished, so it
     * suppresses exactly one finish.
     */
    private boolean isRedirect;
    /**
     * Set only in onReceivedError; cleared in onPageStarted and on an HTTP navigation.
     */
    private boolean isPageError;

    public QADAppAdPageWebViewClient(AdCoreJsBridge adJsBridge, AdCorePage adCorePageImpl) {
        super(adJsBridge);
        this.mAdCorePage = adCorePageImpl;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (mAdCorePage.mAdQuality != null) {
            // A failed load also ends the landing-page quality timing, which onPageFinished would
            // otherwise end.
            mAdCorePage.mAdQuality.endLoadLp();
        }
        isPageError = true;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onReceivedError: ").append(failingUrl);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (mAdCorePage.mTitleView != null) {
            mAdCorePage.mTitleView.setText(null);
        }
        // The error type is set before showErrorPage is called, and the WebView is hidden until
        // onPageFinished without an error, or an HTTP navigation, shows it again.
        mAdCorePage.mErrorType = 1;
        mAdCorePage.showErrorPage();
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        mAdCorePage.onPageStarted(url, favicon);
        mAdCorePage.updateProgress(0);
        // Each start resets the page to unfinished and error-free; isRedirect is left alone
        // because shouldOverrideUrlLoading sets it before this start.
        mAdCorePage.isLoadFinished = false;
        isPageError = false;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        mLoadingTimeMillis = System.currentTimeMillis();
        if (mAdCorePage.mTitleView != null) {
            mAdCorePage.mTitleView.setText("\u6b63\u5728\u8f7d\u5165...");
        }
        // Schedules message 1003 on the page's handler 3000 ms after every start; the handler
        // decides its effect.
        mAdCorePage.mHandler.sendEmptyMessageDelayed(1003, 3000L);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        final StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        mAdCorePage.onPageFinished(url);
        mAdCorePage.updateProgress(100);
        // Reported on every finish, redirect hops included; a start at 1000 ms and a finish at
        // 3500 ms reports 2500.
        reportEvent(QADLANDPAGE_LOADING_TIME,  System.currentTimeMillis() - mLoadingTimeMillis);
        // A finish that follows a navigation made before the page finished counts as an
        // intermediate step, so the load stays unfinished and quality timing is not ended.
        if (!isRedirect) {
            mAdCorePage.isLoadFinished = true;
            if (mAdCorePage.mAdQuality != null) {
                mAdCorePage.mAdQuality.endLoadLp();
            }
        }
        isRedirect = false;
        // Hides the back button when there is no history, or on API 19 when the finished page is
        // about:blank.
        if (!webView.canGoBack() || (Build.VERSION.SDK_INT == 19 && "about:blank".equals(url))) {
            mAdCorePage.hidePreviousButton();
        }

        // After an error, the error layout stays up and the title stays empty; only an error-free
        // finish restores the title and the WebView.
        if (!isPageError) {
            //4.4 上页面为 about:blank 时不更新标题
            if ((Build.VERSION.SDK_INT != 19) || (!"about:blank".equals(url))) {
                mAdCorePage.mLastTitle = webView.getTitle();
                if (mAdCorePage.mTitleView != null) {
                    mAdCorePage.mTitleView.setText(mAdCorePage.mLastTitle);
                }
            }
            if (mAdCorePage.mLnrError != null && mAdCorePage.mLnrError.getVisibility() == View.VISIBLE) {
                mAdCorePage.mLnrError.setVisibility(View.GONE);
            }
            if (webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
        }
        // Once the bridge reports MRAID ready, every finish sends it the app context and the ready
        // event.
        if (adJsBridge != null && adJsBridge.isMraidReady()) {
            adJsBridge.fireSetAppContext(mAdCorePage.getContext());
            adJsBridge.fireReadyEvent();
        }

        // The helper runs only while the page has no share info. Its callback turns on the right
        // image button only when that button's tag is Boolean false and the share info validates.
        if (mAdCorePage.shareInfo == null) {
            AdShareInfoHelper.processShareInfoOnPageFinished(mAdCorePage.shareInfo, adJsBridge, mAdCorePage.mWebViewWrapper, new AdShareInfoHelper.AdShareInfoListener() {
                @Override
                public void onUpdateUI() {
                    if (mAdCorePage.mImgBtnRight != null && mAdCorePage.mImgBtnRight.getTag() != null
                            && mAdCorePage.mImgBtnRight.getTag() instanceof Boolean
                            && !(Boolean) mAdCorePage.mImgBtnRight.getTag() && mAdCorePage.validateShareInfo()) {
                        mAdCorePage.updateRightImgButton(true, mAdCorePage.mImgBtnRight, true);
                    }
                }
            });
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldOverrideUrlLoading: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        if (mAdCorePage.mContentView != null) {
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("网页由 ").append(mAdCorePage.getDomain(url)).append(" 提供");
            StringOptimizer.recycleStringBuilder(builder2);
            mAdCorePage.mContentView.setPullDownText(builder2.toString());
        }
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // A known hit-test type means the navigation came from touching page content, so the back
        // button is shown and quality timing ends.
        if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            QAdLog.d(TAG, "shouldOverrideUrlLoading CLICK ");
            mAdCorePage.showPreviousButton();
            if (mAdCorePage.mAdQuality != null) {
                mAdCorePage.mAdQuality.endLoadLp();
            }
        }
        // A navigation that arrives while the current page is still loading marks the next finish
        // as a redirect.
        if (!mAdCorePage.isLoadFinished) {
            isRedirect = true;
        }
        //拦截链接
        if (AdCoreUtils.isIntercepted(url)) {
            mAdCorePage.mErrorType = 2;
            mAdCorePage.showErrorPage();
        }
        //处理http请求
        else if (AdCoreUtils.isHttpUrl(url)) {
            // The mind ping is sent only for navigations that are not redirects and that match
            // isMindClick.
            if (!isRedirect && mAdCorePage.isMindClick(url)) {
                mAdCorePage.doMindPing();
            }

            if (isPageError) {
                if (mAdCorePage.mLnrError != null) {
                    mAdCorePage.mLnrError.setVisibility(View.GONE);
                }
                webView.setVisibility(View.VISIBLE);
            }
            if (mAdCorePage.mTitleView != null) {
                mAdCorePage.mTitleView.setText("\u6b63\u5728\u8f7d\u5165...");
            }
            isPageError = false;

            // The URL is loaded here, and the true returned below keeps the WebView from loading
            // it a second time.
            webView.loadUrl(url);
        }
        //处理其他请求，如jump
        else {
            try {
                // Non-HTTP schemes go through makeNativeUrl, and a null result launches nothing.
                // Failures such as a missing target activity are logged and swallowed, and true is
                // still returned.
                url = mAdCorePage.makeNativeUrl(url);
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mAdCorePage.mContext.startActivity(intent);
                }
            } catch (Throwable e) {
                QAdLog.e(TAG, e);
            }
        }
        return true;
    }

    /**
     * Logs the event, then reports it with the duration under the adPageTime key among the page's
     * core report parameters; it does nothing without a page.
     */
    private void reportEvent(String ev, long time) {
        if(mAdCorePage != null) {
            StringBuilder eventBuilder = StringOptimizer.obtainStringBuilder().append("Event = ").append(ev).append(" time = ").append(time);
            StringOptimizer.recycleStringBuilder(eventBuilder);
            QAdLog.d("合约广告MTA上报", eventBuilder.toString());
            QAdMTAReportUtils.reportUserEvent(ev, QADUtil.getCoreReportParams(mAdCorePage, AD_PAGE_TIME, String.valueOf(time)));
        }
    }

    @Override
    protected WebResourceResponse interceptRequest(WebView webView, String url) {
        WebResourceResponse result = super.interceptRequest(webView, url);
        if (result == null) {
            if (mAdCorePage != null) {
                result = mAdCorePage.interceptMttRequest(url);
            }
        }
        return result;

    }
}
