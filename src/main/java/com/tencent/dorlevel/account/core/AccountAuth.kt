package com.tencent.dorlevel.account.core

import android.os.Bundle

/**
 * Signs an account in with the server and keeps its token fresh; results come back through
 * AccountAuthCallback.
 */
abstract class AccountAuth {

    abstract fun initAuth(account: Account, type: Int, callback: AccountAuthCallback?)

    abstract fun refreshAuth(account: Account, callback: AccountAuthCallback?)

    abstract fun loginAuth(account: Account, type: Int = 0, callback: AccountAuthCallback? = null)

    abstract fun getServerTime(): Long

    interface AccountAuthCallback {
        fun onLoginFinished(result: Int, account: Account?, args: LoginError? = null)

        fun onAuthFinished(result: Int, data: Bundle? = null)

        class LoginError(val errorCode: Int, val errorMsg: String?, val data: Bundle? = null)
    }
}
