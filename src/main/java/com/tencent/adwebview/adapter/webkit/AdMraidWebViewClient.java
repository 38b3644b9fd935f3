/*
 * Relays WebView page events to an MRAID helper. The helper's loaded flag is set to false on page
 * start and to true on finish. Start, finish, error and override events are passed to the helper's
 * handler together with the helper's mAdWebViewWrapper. When the helper or its handler is null,
 * the events are dropped, and shouldOverrideUrlLoading returns false so WebView loads the URL
 * itself.
 */
package com.tencent.adwebview.adapter.webkit;

import android.graphics.Bitmap;
import com.tencent.adcore.js.AdCoreJsBridge;
import android.webkit.WebView;

import com.tencent.adcore.mraid.AdCoreMraidWebViewHelper;

public class AdMraidWebViewClient extends AdJsWebViewClient
{
	private AdCoreMraidWebViewHelper mraidHelper;

	public AdMraidWebViewClient(AdCoreJsBridge jsBridge, AdCoreMraidWebViewHelper mraidHelper, boolean isAd)
	{
		this.jsBridge = jsBridge;
		this.mraidHelper = mraidHelper;
	}
	
	@Override
	public void onPageStarted(WebView webView, String urlStr, Bitmap favicon)
	{
		super.onPageStarted(webView, urlStr, favicon);
		
		if (mraidHelper != null)
		{
			mraidHelper.loaded = false;
	    	if (mraidHelper.handler != null)
	    		mraidHelper.handler.webViewPageStarted(mraidHelper.mAdWebViewWrapper);
		}
	}
	
	@Override
	public void onPageFinished(WebView webView, String urlStr)
	{
		super.onPageFinished(webView, urlStr);
		// Each finished page makes the WebView focusable in touch mode again.
		webView.setFocusableInTouchMode(true);
		
		if (mraidHelper != null)
		{
			mraidHelper.loaded = true;
	    	if (mraidHelper.handler != null)
	    		mraidHelper.handler.webViewPageFinished(mraidHelper.mAdWebViewWrapper);
		}
	}
	
	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(webView, errorCode, description, failingUrl);
		
		if (mraidHelper != null && mraidHelper.handler != null)
    		mraidHelper.handler.webViewReceivedError(mraidHelper.mAdWebViewWrapper, errorCode, description, failingUrl);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		if (mraidHelper != null && mraidHelper.handler != null)
    		return mraidHelper.handler.webViewShouldOverrideUrlLoading(mraidHelper.mAdWebViewWrapper, url);
		// False lets WebView perform the navigation when no handler can decide.
		return false;
	}
}
