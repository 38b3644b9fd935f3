/*
 * Answers a web page's callback after an account cookie refresh fails: it logs the error, then
 * sends a failure login result from the activity's UI thread.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class AccountRefreshErrorConsumer(
    private val plugin: ComicAppJsPlugin,
    private val account: Ref.ObjectRef<*>,
    private val view: HybridWebView,
    private val callback: String
) : Consumer<Throwable> {
    // 刷新账号信息失败
    override fun accept(error: Throwable) {
        LogUtil.e(plugin.TAG, "account refreshCookie  exception: ${error.message}")
        // runOnUiThread runs this block at once when already on the UI thread and queues it
        // otherwise.
        plugin.mRuntime.activity.runOnUiThread {
            // -1表示刷新信息失败
            plugin.callJs(view, callback, plugin.generateLoginResult(-1, "刷新票据失败"))
        }
    }
}
