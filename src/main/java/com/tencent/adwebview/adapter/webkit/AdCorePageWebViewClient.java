/*
 * Drives an AdCorePage's title, progress, back button and error panel from WebView navigation
 * callbacks, and routes every link itself. Two flags carry state between callbacks. hasLoadError
 * is set by onReceivedError and cleared on page start and on an http override, and it keeps the
 * error panel and hidden WebView in place through onPageFinished. urlOverridden is set when
 * shouldOverrideUrlLoading runs before the current load finished, and onPageFinished consumes and
 * clears it. The expected order is onPageStarted, then any overrides or errors, then
 * onPageFinished.
 */
package com.tencent.adwebview.adapter.webkit;

import android.content.Intent;
import com.tencent.adcore.js.AdCoreJsBridge;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.AdShareInfoHelper;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.caster.lib.StringOptimizer;

public class AdCorePageWebViewClient extends AdJsWebViewClient
{
	/**
	 * True from a received error until the next page start or http override.
	 */
	private boolean hasLoadError;
	/**
	 * Marks that a navigation was taken over while the page had not finished loading.
	 */
	private boolean urlOverridden;
    private AdCorePage page;

    public AdCorePageWebViewClient(AdCoreJsBridge jsBridge, AdCorePage page) {
        this.jsBridge = jsBridge;
        this.page = page;
    }
	
	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (this.page.mAdQuality != null)
            this.page.mAdQuality.endLoadLp();
        // Remembered so that the following onPageFinished leaves the error panel up and the title
        // unchanged.
        hasLoadError = true;
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onReceivedError: ").append(failingUrl);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d("AdCorePageWebViewClient", logBuilder.toString());
        
        page.titleView.setText(null);
		// Error type 1 is used for load failures, and shouldOverrideUrlLoading sets 2 for
		// intercepted URLs.
		page.mErrorType = 1;
        page.showErrorPage();
        view.setVisibility(View.INVISIBLE);
    }
    
	
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        page.updateProgress(0);
        page.isLoadFinished = false;
        hasLoadError = false;
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onPageStarted:").append(url);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d("AdCorePageWebViewClient", logBuilder.toString());
        page.titleView.setText("正在载入...");
        // Schedules message 1003 on the page's handler 3000 ms after each page start.
        page.mHandler.sendEmptyMessageDelayed(1003, 3000L);
    }
    
    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onPageFinished:").append(url);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d("AdCorePageWebViewClient", logBuilder.toString());
        page.updateProgress(100);
        // When a link was overridden mid-load, this finish belongs to a superseded load, so
        // isLoadFinished stays false and landing-page timing is not ended here.
        if (!urlOverridden)
        {
        	page.isLoadFinished = true;
        	if (page.mAdQuality != null)
        		page.mAdQuality.endLoadLp();
        }
        urlOverridden = false;
        // The back button is hidden when there is no history, and on KitKat also for an
        // about:blank page.
        if (!view.canGoBack() || (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && "about:blank".equals(url)))
            page.mImgBtnPrevious.setVisibility(View.INVISIBLE);
        // On KitKat the title is not taken from an about:blank page
    	if (!hasLoadError)
    	{
    		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || !"about:blank".equals(url))
    		{
    			page.mLastTitle = view.getTitle();
    			page.titleView.setText(page.mLastTitle);
    		}
    		if (page.mLnrError != null && page.mLnrError.getVisibility() == View.VISIBLE)
    			page.mLnrError.setVisibility(View.GONE);
    		if (view != null && view.getVisibility() != View.VISIBLE)
    			view.setVisibility(View.VISIBLE);
    	}
    	
		// Once the MRAID bridge is ready, every finished page receives the app context and then
		// the ready event.
		if (jsBridge != null && jsBridge.isMraidReady())
		{
			jsBridge.fireSetAppContext(page.getContext());
			jsBridge.fireReadyEvent();
		}
	
        // Share info is requested only while the page has none. The listener re-shows the right
        // button only when its tag is Boolean false and the page's share info validates.
        if (page.shareInfo == null)
        {
        	AdShareInfoHelper.processShareInfoOnPageFinished(page.shareInfo, jsBridge, page.mWebViewWrapper, new AdShareInfoHelper.AdShareInfoListener()
			{
				@Override
				public void onUpdateUI()
				{
					if (page.mImgBtnRight != null && page.mImgBtnRight.getTag() != null
							&& page.mImgBtnRight.getTag() instanceof Boolean && !(Boolean)page.mImgBtnRight.getTag())
					{
						// Update right image button since we got sharing info.
						if (page.validateShareInfo())
							page.updateRightImgButton(true, page.mImgBtnRight, true);
					}
				}
			});
        }

    }

	/**
	 * Always returns true. Intercepted URLs show the error page, http URLs are loaded through
	 * view.loadUrl, and other schemes are mapped by makeNativeUrl and opened with ACTION_VIEW.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("shouldOverrideUrlLoading: ").append(url);
		StringOptimizer.recycleStringBuilder(logBuilder);
		SLog.d(logBuilder.toString());

		if (page.mContentView != null)
		{
			StringBuilder textBuilder = StringOptimizer.obtainStringBuilder().append("网页由 ").append(page.getDomain(url)).append(" 提供");
			StringOptimizer.recycleStringBuilder(textBuilder);
			page.mContentView.setPullDownText(textBuilder.toString());
		}
		
		WebView.HitTestResult result = view.getHitTestResult();
    	// A hit-test type other than UNKNOWN_TYPE is treated as a user click, which makes going
    	// back possible and ends landing-page timing.
    	if (result != null && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE)
    	{
    		SLog.d("shouldOverrideUrlLoading CLICK ");
    		page.mImgBtnPrevious.setVisibility(View.VISIBLE);
    		if (page.mAdQuality != null)
    			page.mAdQuality.endLoadLp();
        }
		// This is set before the branches, so the isMindClick ping below is skipped for
		// navigations made while the page is still loading.
		if (!page.isLoadFinished)
			urlOverridden = true;
		if (AdCoreUtils.isIntercepted(url))
		{
			page.mErrorType = 2;
            page.showErrorPage();
		}
		else if (AdCoreUtils.isHttpUrl(url))
		{
			if (!urlOverridden && page.isMindClick(url))
				page.doMindPing();
			// A new http load starts here, so the earlier error view is removed and the flag is
			// reset.
			if (hasLoadError)
			{
				if (page.mLnrError != null)
					page.mLnrError.setVisibility(View.GONE);
				view.setVisibility(View.VISIBLE);
			}
			page.titleView.setText("正在载入...");
			hasLoadError = false;
			view.loadUrl(url);
		}
		else
		{
			try
			{
				// A null native URL does nothing; failures such as a missing handler activity are
				// only logged.
				String nativeUrl = page.makeNativeUrl(url);
				if (nativeUrl != null)
				{
					Uri uri = Uri.parse(nativeUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					page.mContext.startActivity(intent);
				}
			}
			catch (Throwable t)
			{
				SLog.e("AdCorePageWebViewClient", t);
			}
		}
		return true;
	}
}
