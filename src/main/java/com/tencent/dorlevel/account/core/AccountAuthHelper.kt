/*
 * Turns AccountAuth callback events into calls on two lambdas that can be replaced at any time;
 * each override passes its arguments to the matching lambda when it is set.
 */
package com.tencent.dorlevel.account.core

import android.os.Bundle

class AccountAuthHelper : AccountAuth.AccountAuthCallback {
    var loginAlias: ((Int, Account?, AccountAuth.AccountAuthCallback.LoginError?) -> Unit)? = null
    var authAlias: ((Int, Bundle?) -> Unit)? = null

    // Registers the callback invoked when authorization finishes.
    fun onAuthFinished(authCallback: ((Int, Bundle?) -> Unit)?) {
        authAlias = authCallback
    }

    // Registers the callback invoked when login finishes.
    fun onLoginSuccess(loginCallback: ((Int, Account?, AccountAuth.AccountAuthCallback.LoginError?) -> Unit)?) {
        loginAlias = loginCallback
    }

    override fun onLoginFinished(
        result: Int,
        account: Account?,
        args: AccountAuth.AccountAuthCallback.LoginError?
    ) {
        // This runs for every result code, so failures also reach the lambda from onLoginSuccess;
        // without one, the event is dropped.
        loginAlias?.invoke(result, account, args)
    }

    /**
     * This override takes two parameters, unlike the one-parameter registration method with the
     * same name.
     */
    override fun onAuthFinished(result: Int, data: Bundle?) {
        authAlias?.invoke(result, data)
    }

}
