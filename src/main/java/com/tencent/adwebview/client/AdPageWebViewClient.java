/*
 * Drives the ad page UI from WebView load events: progress, title, back button, error view and the
 * page's load timing. It also decides where every navigation goes. errorShown is set by
 * onReceivedError and cleared when a page starts or a new http URL is loaded; it stops
 * onPageFinished from restoring the title and showing the hidden WebView. clickBeforeLoad is set
 * when a navigation arrives before the current load finished. It keeps the next onPageFinished
 * from marking the page finished or ending the timing, and is cleared at every finish.
 */
package com.tencent.adwebview.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.AdShareInfoHelper;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.smtt.sdk.WebView;

/**
 * AdCorePage使用的WebViewClient
 */
public class AdPageWebViewClient extends JsCacheWebViewClient {
	/**
	 * Page whose views, flags and handler these callbacks update directly.
	 */
	private       AdCorePage page;
	/**
	 * True after a load error until the next page start or http navigation.
	 */
	private       boolean    errorShown;
	/**
	 * True when a navigation came before the current load finished; cleared in onPageFinished.
	 */
	private       boolean    clickBeforeLoad;
	
	public AdPageWebViewClient(AdCoreJsBridge jsBridge, AdCorePage page) {
		super();
		// jsBridge is a field inherited from the superclass, assigned here rather than through its
		// constructor.
		this.jsBridge = jsBridge;
		this.page = page;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		if (page.mAdQuality != null) {
			// Load timing is also ended on finish and on click, so endLoadLp can be called more
			// than once per load.
			page.mAdQuality.endLoadLp();
		}
		
		this.errorShown = true;
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onReceivedError: ").append(failingUrl);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d("AdCorePageWebViewClient", builder.toString());
		page.titleView.setText(null);
		// Error type 1 is used for load errors and 2 for intercepted URLs in
		// shouldOverrideUrlLoading.
		page.mErrorType = 1;
		
		page.showErrorPage();
		// Hidden so the error page shows; a later error-free finish or an http navigation makes it
		// visible again.
		view.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// 更新progressBar进度
		page.updateProgress(0);
		// Reset so that any navigation during this load sets clickBeforeLoad.
		page.isLoadFinished = false;
		this.errorShown = false;
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted:").append(url);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d("AdCorePageWebViewClient", builder.toString());
		page.titleView.setText("");
		// 3s后发送消息给页面处理
		page.mHandler.sendEmptyMessageDelayed(1003, 3000L);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// 更新title和progressBar进度
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished:").append(url);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d("AdCorePageWebViewClient", builder.toString());
		page.updateProgress(100);
		
		// When a navigation came in before this load completed, isLoadFinished stays false and
		// timing is not ended here.
		if (!clickBeforeLoad) {
			page.isLoadFinished = true;
			if (page.mAdQuality != null) {
				page.mAdQuality.endLoadLp();
			}
		}
		
		// Cleared at every finish so the following load is judged on its own.
		clickBeforeLoad = false;
		
		// The back button is hidden when there is no history, and on KitKat for about:blank; only
		// a click in shouldOverrideUrlLoading shows it again.
		if (!view.canGoBack() || (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && "about:blank"
				.equals(url))) {
			page.mImgBtnPrevious.setVisibility(View.INVISIBLE);
		}
		
		// After an error, the cleared title and hidden WebView set by onReceivedError are kept.
		if (!errorShown) {
			if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && "about:blank".equals(url))) {
				page.mLastTitle = view.getTitle();
				page.titleView.setText(page.mLastTitle);
			}
			
			if (page.mLnrError != null && page.mLnrError.getVisibility() == View.VISIBLE) {
				page.mLnrError.setVisibility(View.GONE);
			}
			
			if (view != null && view.getVisibility() != View.VISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		}
		
		// The app context and ready events are fired on every finished page while the bridge
		// reports MRAID ready.
		if (jsBridge != null && jsBridge.isMraidReady()) {
			jsBridge.fireSetAppContext(page.getContext());
			jsBridge.fireReadyEvent();
		}
		
		if (page.shareInfo == null) {
			AdShareInfoHelper.processShareInfoOnPageFinished(page.shareInfo, jsBridge, page.mWebViewWrapper, new AdShareInfoHelper.AdShareInfoListener() {
				@Override
				public void onUpdateUI() {
					// The right button is updated only when its tag is Boolean false and the
					// page's share info validates.
					if (page.mImgBtnRight == null || page.mImgBtnRight.getTag() == null) {
						return;
					}
					
					if (!(page.mImgBtnRight.getTag() instanceof Boolean)) {
						return;
					}
					
					if (!(Boolean)page.mImgBtnRight.getTag() &&
							page.validateShareInfo()) {
						page.updateRightImgButton(
								true,
								page.mImgBtnRight,
								true);
					}
				}
			});
		}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldOverrideUrlLoading: ").append(url);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(builder.toString());
		if (page.mContentView != null) {
			StringBuilder domainBuilder = StringOptimizer.obtainStringBuilder().append("").append(page.getDomain(url)).append("");
			StringOptimizer.recycleStringBuilder(domainBuilder);
			page.mContentView.setPullDownText(domainBuilder.toString());
		}
		
		// Any hit-test type other than UNKNOWN_TYPE is treated as a user click: the back button is
		// shown and load timing is ended.
		WebView.HitTestResult result = view.getHitTestResult();
		if (result != null && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
			// 点击事件
			SLog.d("shouldOverrideUrlLoading CLICK ");
			page.mImgBtnPrevious.setVisibility(View.VISIBLE);
			
			if (page.mAdQuality != null) {
				page.mAdQuality.endLoadLp();
			}
		}
		
		if (!page.isLoadFinished) {
			clickBeforeLoad = true;
		}
		
		// Intercepted URLs are never loaded and show error type 2; http URLs load in this WebView;
		// any other scheme is converted by makeNativeUrl and opened with ACTION_VIEW.
		if (AdCoreUtils.isIntercepted(url)) {
			page.mErrorType = 2;
			page.showErrorPage();
		}
		else if (AdCoreUtils.isHttpUrl(url)) {
			// The click ping is skipped for navigations that arrive before the page finished
			// loading.
			if (!clickBeforeLoad && page.isMindClick(url)) {
				page.doMindPing();
			}
			
			// A previous failure's error view is hidden and the WebView shown before the new load
			// starts.
			if (errorShown) {
				if (page.mLnrError != null) {
					page.mLnrError.setVisibility(View.GONE);
				}
				
				view.setVisibility(View.VISIBLE);
			}
			
			page.titleView.setText("");
			errorShown = false;
			view.loadUrl(url);
		}
		else {
			try {
				String nativeUrl = page.makeNativeUrl(url);
				
				// A null native URL means the navigation is dropped silently; exceptions from
				// starting the activity are only logged.
				if (nativeUrl != null) {
					Uri uri = Uri.parse(nativeUrl);
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					page.mContext.startActivity(i);
				}
			} catch (Throwable t) {
				SLog.e("AdCorePageWebViewClient", t);
			}
		}
		
		// Always true, so the WebView never loads a URL by itself; loading is done explicitly in
		// the http branch.
		return true;
	}
}
