/*
 * Handles an error from a cookie refresh by logging its message, then answering the page's
 * callback with a false result.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class RefreshCookieFailureConsumer(
        private val plugin: ComicAppJsPlugin,
        private val accountRef: Ref.ObjectRef<*>,
        private val view: HybridWebView,
        private val callback: String) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        LogUtil.e(plugin.TAG, "account refreshCookie  exception: " + e.message)
        // The JS call goes through runOnUiThread, so it runs on the activity's main thread
        // whichever thread delivered the error.
        plugin.mRuntime.activity.runOnUiThread {
            plugin.callJs(view, callback, "{result: false}")
        }
    }
}
