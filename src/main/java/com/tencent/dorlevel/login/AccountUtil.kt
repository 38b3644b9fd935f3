/*
 * Keeps the app's current sign-in in one place on top of AccountManager. Reads of uid, token, open
 * id and login type all go through getAccount, which also starts a background token refresh when
 * the account carries a nonzero encryptFlags. login shows a LoginDialog, and logout removes the
 * stored account and falls back to another stored account or a visitor. switchAccount logs out,
 * signs in with another type, and re-authenticates the previous account if that fails. LoginState
 * mirrors these reads as properties and static calls.
 */
package com.tencent.dorlevel.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.IAccount
import com.tencent.dorlevel.R
import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.core.AccountAuth
import com.tencent.dorlevel.account.core.AccountAuthHelper
import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.account.login.WXAccount
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

@Suppress("StaticFieldLeak")
object AccountUtil : IAccount {

    /**
     * The count is stored under group "LOGIN", key "LOGIN_COUNT", with default 0. The result is
     * cast with as Long, so the stored value has to be a Long.
     */
    fun getLoginCount(): Long {
        return SpConfigManager.getValue("LOGIN", "LOGIN_COUNT", 0L, false, false) as Long
    }

    fun addLoginCount() {
        // Reads the count and writes it back plus one, so 3 becomes 4.
        SpConfigManager.setValue("LOGIN", "LOGIN_COUNT", getLoginCount() + 1, false, false)
    }

    /**
     * Result codes 1, 2 and 3 count as a failed auth. In switchAccount any other code, such as 0,
     * is passed on to authAlias.
     */
    private fun getAuthFailCondition(result: Int): Boolean {
        val authFailCondition = (result == 1 || result == 2 || result == 3)
        return authFailCondition
    }

    override fun login(activity: Activity, title: String?, dismissListener: DialogInterface.OnDismissListener?) {
        // The IAccount entry point: it uses type 0 and from 0, and passes no callback.
        AccountUtil.login(activity, title, dismissListener, 0, 0, null)
    }

    @SuppressLint("CheckResult")
    fun login(activity: Activity, title: String? = null, dismissListener: DialogInterface.OnDismissListener? = null,
              type: Int = 0, from: Int = 0, loginCallback: LoginDialog.LoginCallback? = null) {

        // True when type 1 (QQ) is asked for while the current login type is not 1. For example, a
        // WeChat user (2) asking with type 1 still gets the dialog even though isLogin is true.
        var isOnlyResumeQQAccount = (getLoginType() != 1) && (type == 1)

        // When the user is already signed in, or LoginDialog.canShow() is false, nothing is shown
        // and neither the dismiss listener nor the callback ever runs.
        if ((!isLogin() || isOnlyResumeQQAccount) && LoginDialog.canShow()) {
            val dialog = LoginDialog(activity, R.style.LoginDialog, title, type, from)
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener)
            }
            dialog.loginCallback = loginCallback
            dialog.show()
        }
    }

    /**
     * Does nothing for a visitor or a null account.
     */
    fun logout() {
        if (isLogin()) {
            // Posted while the old account is still current, so listeners can still read it.
            GlobalEventManager.post(AccountState(AccountStateType.BEFORE_LOGOUT))
            val oldAccount = getAccount()
            if (oldAccount != null) {
                AccountManager.storeProvider.invoke().delAccount(oldAccount)
            }
            // Takes whatever AccountManager still reports as stored after the delete, or else a
            // new VisitorAccount.
            val currentAccount = AccountManager.accountManager.storedAccount ?: VisitorAccount()
            // storeAccount is false, so the fallback is not saved again and the crash-report user
            // id is left alone.
            setAccount(currentAccount, false)
            GlobalEventManager.post(AccountState(AccountStateType.LOGOUT))
        }
    }

    fun getAccount(): Account? {
        val account = AccountManager.accountManager.currentAccount
        // a pending encrypt error is cleared and the token refreshed in the background
        if (account != null && account.encryptFlags > 0) {
            LogUtil.error("AccountUtil", "token is error!")
            // The flag is reset before the refresh starts, so later getAccount calls do not start
            // a second refresh while this one runs.
            account.encryptFlags = 0
            // The account is returned at once with its current token, without waiting for the
            // refresh. Success and failure are only logged, and a failure does not set the flag
            // again.
            RefreshToken(account).execute().subscribe({
                LogUtil.debug("AccountAuthImpl", "encrypt error, now refresh token success ${it.uin}")
            }, {
                LogUtil.error("AccountAuthImpl", "encrypt error, now refresh token exception:${it.message}")
            })
        }
        return account
    }

    fun forceRefreshToken() {
        val account = AccountManager.accountManager.currentAccount
        // Refreshes whether or not encryptFlags is set. Does nothing when there is no current
        // account.
        account?.let { RefreshToken(it).execute().subscribe({ LogUtil.debug("AccountAuthImpl", "encrypt error, now refresh token success ${it.uin}") }, { LogUtil.error("AccountAuthImpl", "encrypt error, now refresh token exception:${it.message}") }) }
    }

    /**
     * A null account only clears the current one. A non-null account is saved and its uin is set
     * as the crash-report user id, unless storeAccount is false.
     */
    fun setAccount(account: Account?, storeAccount: Boolean = true) {
        LogUtil.debug("AccountUtil", "set current account $account, store: $storeAccount")
        AccountManager.accountManager.currentAccount = account
        if (account != null && storeAccount) {
            AccountManager.storeProvider.invoke().saveAccount(account)
            com.tencent.feedback.eup.CrashReport.setUserId(BaseApplicationLike.getBaseApplication().application, account.uin.toString())
        }
    }

    override fun getUid(): Long {
        // Returns 0 when there is no current account.
        return getAccount()?.uin ?: 0
    }

    /** getUid() as a property (the reporters read AccountUtil.uid). */
    val uid: Long
        /**
         * The JVM name is changed because the default getter name, getUid(), would clash with the
         * function above.
         */
        @JvmName("uidValue") get() = getUid()

    fun getAccessToken(): String {
        return getAccount()?.token ?: ""
    }

    fun getImUserSign(): String? {
        return getAccount()?.imUserSig
    }

    fun getToken(): String {
        // Returns the account's openUid, not its token, and the literal "empty_token" when there
        // is no account.
        return getAccount()?.openUid ?: "empty_token"
    }

    /**
     * The account's class must match the login type. For example, login type 1 with an account
     * that is not a QQAccount gives "".
     */
    fun getOpenId(): String {
        return when (getLoginType()) {
            1 -> (getAccount() as? QQAccount)?.openUid ?: ""
            2 -> (getAccount() as? WXAccount)?.openUid ?: ""
            else -> ""
        }
    }

    override fun getLoginType(): Int {
        // The login type is read from the account's userLevel, and is 0 when there is no account.
        return getAccount()?.userLevel ?: 0
    }

    fun getTokenType(): String {
        // With no account the safe call gives null, and toString turns that into the string
        // "null".
        return getAccount()?.status.toString()
    }

    fun getAppId(): String {
        // Returns a fixed string per login type, and "" for visitors and other types.
        return when (getLoginType()) {
            1 -> "YOUR_QQ_APP_ID"
            2 -> "YOUR_WX_APP_ID"
            else -> ""
        }
    }

    override fun isLogin(): Boolean {
        // Any non-visitor, non-null account counts as logged in; the token is not checked.
        return !isVisitor()
    }

    override fun isVisitor(): Boolean {
        // Each getAccount call here can reach the refresh path, but only the first one finds
        // encryptFlags still set.
        return getAccount() is VisitorAccount || getAccount() == null
    }

    /**
     * The current sign-in state as callers read it, as properties or as calls: each member reads
     * the current account through AccountUtil.
     */
    object LoginState {
        /** The user level of a visitor account (VisitorAccount keeps 0). */
        private const val VISITOR_USER_LEVEL = 0

        val isLogin: Boolean
            /**
             * The getters are renamed on the JVM so they do not clash with the same-named static
             * functions below.
             */
            @JvmName("isLoginValue") get() = AccountUtil.isLogin()
        val loginType: Int
            @JvmName("loginTypeValue") get() = AccountUtil.getLoginType()
        val account: Account?
            @JvmName("accountValue") get() = AccountUtil.getAccount()
        val uid: Long
            @JvmName("uidValue") get() = AccountUtil.getUid()
        val openId: String
            @JvmName("openIdValue") get() = AccountUtil.getOpenId()
        val accessToken: String
            @JvmName("accessTokenValue") get() = AccountUtil.getAccessToken()

        @JvmStatic
        fun isLogin(): Boolean = AccountUtil.isLogin()

        @JvmStatic
        fun isVisitor(): Boolean = AccountUtil.isVisitor()

        @JvmStatic
        fun getLoginType(): Int = AccountUtil.getLoginType()

        /** The login type: 1 QQ, 2 WeChat, 0 visitor. */
        @JvmStatic
        fun getUserType(): Int = AccountUtil.getLoginType()

        @JvmStatic
        fun getAccount(): Account? = AccountUtil.getAccount()

        @JvmStatic
        fun getUid(): Long = AccountUtil.getUid()

        @JvmStatic
        fun getUin(): Long = AccountUtil.getUid()

        @JvmStatic
        fun getOpenId(): String = AccountUtil.getOpenId()

        @JvmStatic
        fun getAccessToken(): String = AccountUtil.getAccessToken()

        /** The session key that signs web requests (g_tk): the sign-in's access token. */
        @JvmStatic
        fun getSkey(): String = AccountUtil.getAccessToken()

        /**
         * The same 0 that getLoginType reports for a VisitorAccount or a missing account.
         */
        @JvmStatic
        fun visitorValue(): Int = VISITOR_USER_LEVEL

        /** Drops the signed-in account (its token is no longer accepted). */
        @JvmStatic
        fun clearLogin() = AccountUtil.logout()

        /** The loading dialog a login screen shows while a login runs (held weakly), or null. */
        private var loadingRef: java.lang.ref.WeakReference<android.app.Dialog>? = null

        /** Registers the login loading dialog so that dismissLoading can close it. */
        @JvmStatic
        fun setLoading(dialog: android.app.Dialog?) {
            // Passing null unregisters the dialog.
            loadingRef = dialog?.let { java.lang.ref.WeakReference(it) }
        }

        /** Closes the login loading dialog, if one is showing. */
        @JvmStatic
        fun dismissLoading() {
            // Closes the dialog only if it is still referenced and showing. The reference is
            // dropped either way.
            loadingRef?.get()?.takeIf { it.isShowing }?.dismiss()
            loadingRef = null
        }
    }


    fun switchAccount(type: Int, init: AccountAuthHelper.() -> Unit) {
        // init sets the helper's loginAlias and authAlias before anything runs; they receive the
        // results below.
        val authHelper: AccountAuthHelper = AccountAuthHelper()
        authHelper.init()
        val isVisitor = isVisitor()
        // Captured before the logout below so that a failed switch can restore it.
        var resumeAccount = AccountManager.accountManager.currentAccount
        (GlobalEventManager.ActivityStack.topActivityRef)?.let {
            it.get()?.let {
                // With no top activity, or a finishing one, nothing is done and no helper callback
                // is invoked.
                if (!it.isFinishing) {
                    if (!isVisitor) {
                        // Visitors are not logged out, since logout would do nothing for them
                        // anyway.
                        AccountUtil.logout()
                    }
                    AccountManager.accountManager.login(it, type) {
                        onLoginSuccess { result, account, loginError ->
                            LogUtil.debug("AccountUtil", "switchAccount.onLoginFinished, result: $result")
                            // A failure is a nonzero result or a null account. The old account is
                            // re-authenticated, and loginAlias is still given the failed result.
                            if (result != 0 || account == null) {
                                //最坏的情况 没属于的话 重新登陆之前的账号
                                reLoginOldAccount(resumeAccount, authHelper)
                                LogUtil.debug("AccountUtil", "onLogin is not success, try to re login the old account ")
                            }
                            authHelper.loginAlias?.invoke(result, account, loginError)
                        }
                        onAuthFinished { result, args ->
                            LogUtil.debug("AccountUtil", "switchAccount.onAuthFinished, result: $result")
                            // On codes 1 to 3, authAlias is not called here; the retry in
                            // reLoginOldAccount reports its own auth result to it instead.
                            if (getAuthFailCondition(result)) {
                                //最坏的情况 没属于的话 重新登陆之前的账号
                                reLoginOldAccount(resumeAccount, authHelper)
                                LogUtil.debug("AccountUtil", "auth is not success, try to re login the old account ")
                            } else {
                                authHelper.authAlias?.invoke(result, args)
                            }
                        }
                    }
                } else {
                    LogUtil.error("AccountUtil", "switchAccount error, top activity ($it) is finish")
                }
            }
        }
    }

    private fun reLoginOldAccount(oldAccount: Account?, authHelper: AccountAuthHelper) {
        // With no previous account nothing is retried, and the caller gets no further auth
        // callback.
        oldAccount?.let { account ->
            LogUtil.error("AccountUtil", "now retry login old account!!!")
            val retryAuthCallback = object : AccountAuth.AccountAuthCallback {
                override fun onLoginFinished(result: Int, account: Account?, args: AccountAuth.AccountAuthCallback.LoginError?) {
                    // The retry's login result is only logged. Only its auth result reaches the
                    // caller, through authAlias.
                    LogUtil.error("AccountUtil", "retryAuthCallback.onLoginFinished, result: $result")
                }

                override fun onAuthFinished(result: Int, data: Bundle?) {
                    authHelper.authAlias?.invoke(result, data)
                }
            }
            LogUtil.debug("AccountUtil", "AccountUtil before AccountManager.accountAuth().loginAuth(account, retryAuthCallback)")
            AccountManager.authProvider.invoke().loginAuth(account, callback = retryAuthCallback)
        }
    }
}
