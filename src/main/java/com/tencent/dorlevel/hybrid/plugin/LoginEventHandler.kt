/*
 * Passes an account state change to the page's pending login callback, then clears that callback.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil

internal object LoginEventHandler : (ComicAppJsPlugin, GlobalEventManager.AccountState) -> Unit {
    override fun invoke(plugin: ComicAppJsPlugin, accountState: GlobalEventManager.AccountState) {
        var jsonStr = "{result: -1}"
        // A LOGIN event sends result 0 with the current login type, and every other change type
        // sends result -1.
        when (accountState.type) {
            GlobalEventManager.AccountChangeType.LOGIN -> {
                val loginType = AccountUtil.getLoginType()
                jsonStr = "{result: 0, loginType: $loginType}"
                plugin.loginCallback?.let {
                    plugin.callJs(plugin.mRuntime.hybridView, it, jsonStr)
                }
            }
            else -> {
                plugin.loginCallback?.let {
                    plugin.callJs(plugin.mRuntime.hybridView, it, jsonStr)
                }
            }
        }
        plugin.loginCallback = null
    }
}
