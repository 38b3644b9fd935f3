/*
 * Runs QQ or WeChat login through a lazily created single AccountManager, whose config must be
 * assigned before any provider or login call is used. The companion providers read each
 * collaborator from that config at every call. Login wraps the caller's AccountAuthHelper in a
 * LoginCallback and attaches it to the QQ or WeChat manager. On success the wrapper passes the
 * account to AccountAuth for server sign-in; on failure it packs the error into a Bundle and
 * reports it through onAuthFinished.
 */
package com.tencent.dorlevel.account

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.interfaces.ILog
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.core.AccountAuth
import com.tencent.dorlevel.account.core.AccountAuthHelper
import com.tencent.dorlevel.account.core.AccountConfig
import com.tencent.dorlevel.account.core.AccountLogin
import com.tencent.dorlevel.account.core.AccountSecurity
import com.tencent.dorlevel.account.core.AccountStore
import com.tencent.dorlevel.account.login.QQAccountManager
import com.tencent.dorlevel.account.login.WXAccountManager

class AccountManager private constructor() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which every
     * provider below would hit.
     */
    lateinit var config: AccountConfig

    /** The signed-in account of this process, or null before one is set. */
    @Volatile var currentAccount: Account? = null

    /** The account kept by the store between runs. */
    val storedAccount: Account?
        get() = storeProvider.invoke().getAccount()

    /**
     * Starts the QQ (type 1) or WeChat (type 2) login from [activity]; a successful login is then
     * signed in with the server, and the results reach the callbacks set up by [init].
     */
    fun login(activity: Activity, type: Int, init: AccountAuthHelper.() -> Unit) {
        // Applying init to a fresh helper makes that helper the callback that later receives
        // results.
        val callback = LoginCallback(type, AccountAuthHelper().apply(init))
        val context = contextProvider.invoke()
        when (type) {
            // The callback is set on the shared manager instance before login starts, so the
            // results arrive through it.
            1 -> QQAccountManager.getInstance(context).also { it.loginCallback = callback }.login(activity)
            2 -> WXAccountManager.getInstance(context).also { it.loginCallback = callback }.login(activity)
            else -> loginProvider.invoke()?.login(activity)
        }
    }

    companion object {
        val accountManager by lazy { AccountManager() }

        /**
         * Each provider rereads config when invoked, so it sees a later reassignment rather than a
         * captured value.
         */
        val configProvider: () -> AccountConfig = {
            accountManager.config
        }

        val authProvider: () -> AccountAuth = {
            configProvider.invoke().accountAuth
        }

        val loginProvider: () -> AccountLogin? = {
            configProvider.invoke().accountLogin
        }

        val securityProvider: () -> AccountSecurity = {
            configProvider.invoke().accountSecurity
        }

        val storeProvider: () -> AccountStore = {
            configProvider.invoke().accountStore
        }

        val contextProvider: () -> Context = {
            configProvider.invoke().context
        }

        val logProvider: () -> ILog = {
            configProvider.invoke().log
        }
    }

    class LoginCallback(private val loginType: Int, private val callback: AccountAuth.AccountAuthCallback?) :
            AccountAuth.AccountAuthCallback {

        override fun onLoginFinished(result: Int, account: Account?, args: AccountAuth.AccountAuthCallback.LoginError?) {
            val sb = StringOptimizer.obtainStringBuilder().apply {
                append("result: ").append(result)
                append(", account: ").append(account)
                append(", args[errorCode: ").append(args?.errorCode)
                append(", errorMsg: ").append(args?.errorMsg)
            }
            accountManager.config.log.d("AccountManager", sb.toString())
            StringOptimizer.recycleStringBuilder(sb)

            // Result 0 with a null account falls to the failure branch, reporting code 2.
            if (result == 0 && account != null) {
                // Server sign-in is only started here, and onLoginFinished is forwarded at once
                // without waiting for it.
                authProvider.invoke().loginAuth(account, loginType, callback)
                callback?.onLoginFinished(result, account, args)
            } else {
                val b = Bundle()
                args?.let {
                    b.putInt("auth_response_code", it.errorCode)
                    b.putString("msg", it.errorMsg)
                }
                // Result -200 is reported as 3, and every other failure as 2.
                if (result == -200) {
                    callback?.onAuthFinished(3, b)
                } else {
                    callback?.onAuthFinished(2, b)
                }
            }
        }

        /**
         * Auth results go directly to the wrapped callback given to loginAuth, so on this wrapper
         * the call only logs an error.
         */
        override fun onAuthFinished(result: Int, data: Bundle?) {
            accountManager.config.log.e("AccountManager", "can not call onAuthFinished while onLogin!")
        }
    }
}
