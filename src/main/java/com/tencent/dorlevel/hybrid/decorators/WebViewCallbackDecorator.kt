package com.tencent.dorlevel.hybrid.decorators

import android.graphics.Bitmap
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.hybrid.fragment.decorator.FragmentDecorator
import com.tencent.smtt.sdk.WebView

/**
 * Passes the page's start and load errors on to the host BoodoHybridFragment's webviewCallback,
 * for screens that embed a hybrid page and follow its loading.
 */
class WebViewCallbackDecorator : FragmentDecorator() {

    override fun onWebViewPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onWebViewPageStarted(webView, url, favicon)
        (hostFragment as? BoodoHybridFragment)?.webviewCallback?.onPageStarted(webView, url, favicon)
    }

    override fun onWebViewReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onWebViewReceivedError(webView, errorCode, description, failingUrl)
        (hostFragment as? BoodoHybridFragment)?.webviewCallback?.onReceivedError(webView, errorCode, description, failingUrl)
    }
}
