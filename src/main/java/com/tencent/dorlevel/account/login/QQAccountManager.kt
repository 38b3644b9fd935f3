/*
 * Handles QQ login and share results through the Tencent open SDK for the app's account layer. One
 * process-wide instance from getInstance holds a Tencent client that is built lazily from the
 * application context. login starts the SDK flow with an inner listener. The host must pass
 * activity results to onReceiveResult, which sends the login request code to that listener and the
 * share codes to shareListener. The listener turns the SDK's JSON into a QQAccount or an error
 * code, and onLoginFinished delivers it once to loginCallback and then clears it, so loginCallback
 * has to be set again before each login.
 */
package com.tencent.dorlevel.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.core.AccountAuth
import com.tencent.dorlevel.account.core.AccountLogin
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject

class QQAccountManager private constructor(context: Context) : AccountLogin {
    private var context = context.applicationContext

    private var defaultLoginListener: QQLoginListener = QQLoginListener()

    //open api for QQ
    val tencent: Tencent by lazy { Tencent.createInstance("YOUR_QQ_APP_ID", context.applicationContext) }

    /**
     * Cleared after each delivery by onLoginFinished, so any later result that arrives with no new
     * callback set is dropped.
     */
    var loginCallback: AccountAuth.AccountAuthCallback? = null
    /**
     * Serves one share result only; onReceiveResult nulls it after forwarding.
     */
    var shareListener: IUiListener? = null

    inner class QQLoginListener : IUiListener {
        /**
         * Input that is not JSON and a decode that returns null both report -999, while success
         * reports 0 with the account.
         */
        override fun onComplete(loginInfo: Any) {
            (loginInfo as? JSONObject)?.let { loginInfo ->
                val qqAccount = decodeAccount(loginInfo)
                if (qqAccount != null) {
                    onLoginFinished(0, qqAccount)
                } else {
                    onLoginFinished(-999)
                }
            } ?: onLoginFinished(-999)
        }

        override fun onError(uiError: UiError) {
            val loginError = AccountAuth.AccountAuthCallback.LoginError(uiError.errorCode, uiError.errorMessage, null)
            // The SDK's error code and message travel in the LoginError, and the account passed on
            // is null.
            onLoginFinished(-100, null, loginError)
        }

        override fun onCancel() {
            onLoginFinished(-200)
        }

        override fun onWarning(p0: Int) {
        }

        /**
         * Returns null when ret is nonzero, and also when reading fails: a missing ret key makes
         * getInt throw, which the catch logs before falling through to return null.
         */
        private fun decodeAccount(loginInfo: JSONObject): QQAccount? {
            // loginInfo.ret: 返回码； 0:正常
            try {
                return QQAccount().run {
                    val ret = loginInfo.getInt("ret")
                    if (ret == 0) { // success
                        openUid = loginInfo.optString("openid")
                        sessionKey = loginInfo.optString("access_token")
                        // expires_in is relative to now, so adding the current epoch seconds gives
                        // an absolute time: expires_in 3600 with a current time of 1000 seconds
                        // stores 4600.
                        accessExpireTime = loginInfo.optLong("expires_in") + System.currentTimeMillis() / 1000

                        refreshToken = loginInfo.optString("pay_token")
                        openId = loginInfo.optString("pf")
                        skey = loginInfo.optString("pfkey")
                        loginType = loginInfo.optInt("login_cost")
                        LogUtil.info(TAG, "loginInfo, decode account successfully, expireTime: $accessExpireTime, loginCost: $loginType, " +
                                " query_authority_cost: ${loginInfo.optString("query_authority_cost")}" +
                                ", authority_cost: ${loginInfo.optString("authority_cost")}")
                        this
                    } else {
                        LogUtil.warn(TAG, "loginInfo failed, ret[$ret], loginInfo: $loginInfo")
                        null
                    }
                }
            } catch (e: Exception) {
                LogUtil.error(TAG, e.message ?: "", e)
            }
            return null
        }
    }

    override fun login(activity: Activity) {
        if (tencent != null) {
            tencent.login(activity, "all", defaultLoginListener)
        } else {
            loginCallback?.onLoginFinished(4, null)
        }
    }

    /**
     * Intended to be called from the host Activity's onActivityResult; request codes that are not
     * listed are ignored.
     */
    fun onReceiveResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // login request
            11101 -> Tencent.onActivityResultData(requestCode, resultCode, data, defaultLoginListener)
            // share requests
            10103, 10104, 11103, 11104 -> {
                Tencent.onActivityResultData(requestCode, resultCode, data, this.shareListener)
                // Cleared so that a later share result is not sent to a stale listener.
                this.shareListener = null
            }
        }
    }

    fun onLoginFinished(result: Int, account: Account? = null, args: AccountAuth.AccountAuthCallback.LoginError? = null) {
        loginCallback?.onLoginFinished(result, account, args)
        loginCallback = null
    }

    companion object {
        const val TAG = "QQAccountManager"

        @Volatile private var instance: QQAccountManager? = null

        fun getInstance(context: Context): QQAccountManager {
            // With double-checked locking, @Volatile publishes the write to other threads, and the
            // inner check keeps two threads that both saw null from creating two instances.
            if (instance == null) { // if already inited, no need to get lock everytime
                synchronized(QQAccountManager::class.java) {
                    if (instance == null) {
                        // Only the context from the first call is kept; the contexts passed on
                        // later calls are ignored.
                        instance = QQAccountManager(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
