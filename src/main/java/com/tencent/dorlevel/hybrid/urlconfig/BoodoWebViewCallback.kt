package com.tencent.dorlevel.hybrid.urlconfig

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

/**
 * Page events a BoodoHybridFragment passes on from its web view.
 */
interface BoodoWebViewCallback {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
