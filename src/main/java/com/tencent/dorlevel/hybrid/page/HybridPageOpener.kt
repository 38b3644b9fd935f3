package com.tencent.dorlevel.hybrid.page

import android.os.Bundle
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.dorlevel.thread.ThreadManager

/**
 * Opens hybrid pages in a preloaded web bundle when one is ready (see WebBundleManager), and
 * starts or clears those preloads.
 */
object HybridPageOpener {

    // Java callers and older Kotlin callers reach the object as HybridPageOpener.instance.
    @JvmField
    val instance: HybridPageOpener = this

    /**
     * Preloads web bundles when the main thread is next idle, delayMs from now.
     */
    @JvmStatic
    @JvmOverloads
    fun preload(delayMs: Long = 0L) {
        ThreadManager.postOnUiThreadDelayed(Runnable {
            HybridIdleTaskHelper.instance.addIdleTask(WebBundleManager.PreloadWebBundleTask())
        }, delayMs)
    }

    /**
     * Opens url with data in a preloaded web bundle, or as a plain hybrid page when no bundle is
     * ready. source names the caller for the open report.
     */
    @JvmStatic
    fun openPage(activity: BaseActivity, url: String, data: Any?, source: String) {
        WebBundleManager.openWebViewWithWebBundle(activity, url, data, source)
    }

    /**
     * Like openPage; pageId is the open report's source, and useOpenAnim false pushes the page
     * without the slide-in animation. animParams (a shared-element transition) is not used by
     * web bundle pages.
     */
    @JvmStatic
    @JvmOverloads
    fun open(activity: BaseActivity, url: String, data: Any?, pageId: String = "",
             useOpenAnim: Boolean = true, animParams: Bundle? = null) {
        WebBundleManager.openWebViewWithWebBundle(activity, url, data, pageId, useCustomAnimations = useOpenAnim)
    }

    /** The dub material list's opening of a material's page; topMid is the open report's source (a web bundle page takes no trace id). */
    @JvmStatic
    fun openHybridActivity(mContext: BaseActivity, url: String, traceId: String, topMid: String) {
        open(mContext, url, null, topMid)
    }

    @JvmStatic
    fun openHybridPage(activity: BaseActivity, url: String, data: Any?, source: String) {
        openPage(activity, url, data, source)
    }

    /**
     * Drops the preloaded and/or the still preloading web bundles.
     */
    @JvmStatic
    fun clearPages(preloaded: Boolean, preloading: Boolean) {
        WebBundleManager.clearWebBundles(preloaded, preloading)
    }
}
