/*
 * Handles a successful cookie refresh by logging the account uid, then answering the page's
 * callback with a true result.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class RefreshCookieSuccessConsumer(
        private val plugin: ComicAppJsPlugin,
        private val accountRef: Ref.ObjectRef<*>,
        private val view: HybridWebView,
        private val callback: String) : Consumer<Account> {

    override fun accept(account: Account) {
        LogUtil.d(plugin.TAG, "refreshCookie success " + account.uid)
        // As on the failure path, the reply goes through runOnUiThread, whatever thread delivered
        // the account.
        plugin.mRuntime.activity.runOnUiThread {
            plugin.callJs(view, callback, "{result: true}")
        }
    }
}
