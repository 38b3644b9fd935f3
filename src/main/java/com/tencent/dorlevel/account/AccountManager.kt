package com.tencent.dorlevel.account

import android.content.Context
import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.interfaces.ILog
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.core.AccountAuth
import com.tencent.dorlevel.account.core.AccountConfig
import com.tencent.dorlevel.account.core.AccountLogin
import com.tencent.dorlevel.account.core.AccountSecurity
import com.tencent.dorlevel.account.core.AccountStore

class AccountManager private constructor() {
    /**
     * Must be assigned before any provider below is invoked, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AccountConfig

    companion object {
        val accountManager by lazy { AccountManager() }

        /**
         * Providers read config on each call, so later reassignment is seen.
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
            }.also { StringOptimizer.recycleStringBuilder(it) }
            accountManager.config.log.d("AccountManager", sb.toString())

            // Success needs both a zero result and a non-null account; a zero result with a null
            // account takes the failure path.
            if (result == 0 && account != null) {
                // Auth login runs first, then the wrapped callback gets the original login result.
                authProvider.invoke().loginAuth(account, loginType, callback)
                callback?.onLoginFinished(result, account, args)
            } else {
                val b = Bundle()
                // With null args the bundle is sent empty.
                args?.let {
                    b.putInt("auth_response_code", it.errorCode)
                    b.putString("msg", it.errorMsg)
                }
                // A result of -200 is reported as auth code 3; every other failure as 2.
                if (result == -200) {
                    callback?.onAuthFinished(3, b)
                } else {
                    callback?.onAuthFinished(2, b)
                }
            }
        }

        /**
         * Auth results arriving here are only logged, never forwarded.
         */
        override fun onAuthFinished(result: Int, data: Bundle?) {
            accountManager.config.log.e("AccountManager", "can not call onAuthFinished while onLogin!")
        }
    }
}
