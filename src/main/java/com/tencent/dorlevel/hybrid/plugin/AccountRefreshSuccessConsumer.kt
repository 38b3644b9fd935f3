/*
 * Answers a web page's callback after an account cookie refresh succeeds: it logs the account uid,
 * then sends a success login result from the activity's UI thread.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class AccountRefreshSuccessConsumer(
    private val plugin: ComicAppJsPlugin,
    private val account: Ref.ObjectRef<*>,
    private val view: HybridWebView,
    private val callback: String
) : Consumer<Account> {
    override fun accept(account: Account) {
        // The refreshed account's uid is only logged, and the page receives just the result code.
        LogUtil.d(plugin.TAG, "refreshCookie success ${account.uid}")
        plugin.mRuntime.activity.runOnUiThread {
            // 0表示正常返回
            plugin.callJs(view, callback, plugin.generateLoginResult(0))
        }
    }
}
