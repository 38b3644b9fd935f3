/*
 * Wraps the WeChat OpenSDK to start a login and to receive login and share results. login sends an
 * auth request carrying a fresh random state and remembers that state. Results come back through
 * onResp, which routes by command type to the auth or share handler and then clears that callback.
 * A successful auth whose state matches is saved as a WXAccount and reported to loginCallback.
 * Callers set loginCallback or shareCallback before a request and get the one process-wide
 * instance from getInstance.
 */
package com.tencent.dorlevel.account.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.account.core.AccountAuth.AccountAuthCallback
import com.tencent.dorlevel.account.core.AccountAuth.AccountAuthCallback.LoginError
import com.tencent.dorlevel.account.core.AccountLogin
import com.tencent.dorlevel.account.core.WXMessageCallback
import com.tencent.dorlevel.utils.LogUtil
import java.security.SecureRandom

class WXAccountManager private constructor(private val context: Context) : AccountLogin {

    /**
     * Built from the application context that getInstance passes in, and registered with the app
     * id in init before any request is sent.
     */
    val weixinAPI: IWXAPI = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID, true)

    var loginCallback: AccountAuthCallback? = null

    var shareCallback: WXMessageCallback? = null

    private val secureRandom = SecureRandom()

    /**
     * Only the newest login's state can match, because each login overwrites it. It is cleared
     * after a match so the same response state is not accepted twice. Volatile makes the write in
     * login visible to whichever thread handles the response.
     */
    @Volatile
    private var pendingLoginState: String? = null

    init {
        weixinAPI.registerApp(WEIXIN_APP_ID)
    }

    /**
     * Failures before sending are reported at once through loginCallback with code -100 and a
     * LoginError. A sent request is only answered later, through onResp.
     */
    override fun login(activity: Activity) {
        if (isInstalledWX()) {
            val loginAuthReq = SendAuth.Req()
            loginAuthReq.scope = WEIXIN_SCOPE_USERINFO
            // 授权回调时原样带回，回调中与本次发出的值比对校验
            val state = newLoginState()
            // Set before sendReq so the expected value is already in place when the response is
            // checked.
            pendingLoginState = state
            loginAuthReq.state = state

            val result = weixinAPI.sendReq(loginAuthReq)

            if (!result) {
                val error = LoginError(-999, "send authAuthReq fail,may be not install wexin app")
                loginCallback?.onLoginFinished(-100, null, error)
                LogUtil.w("WXAccountManager", "send authAuthReq fail,may be not install wexin app")
            }
        } else {
            val error = LoginError(-999, "weixin is not installed!")
            loginCallback?.onLoginFinished(-100, null, error)
            LogUtil.w("WXAccountManager", "weixin is not installed!")
        }
    }

    fun isInstalledWX(): Boolean {
        return weixinAPI.isWXAppInstalled
    }

    /**
     * Turns 16 random bytes into 32 lowercase hex digits after the prefix, so each state is 38
     * characters. A byte of -1 formats as "ff" and a byte of 10 as "0a".
     */
    private fun newLoginState(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        return "Boodo:" + bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * A null response, or a command type other than auth or share, is ignored and leaves both
     * callbacks in place.
     */
    fun onResp(resp: BaseResp?) {
        if (resp != null) {
            LogUtil.i("WXAccountManager",
                    """wexin onResp paramType=${resp.type}, errCode=${resp.errCode} ,errStr=${resp.errStr} """)
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (resp is SendAuth.Resp) {
                        handlerWXAuthResp(resp)
                        // Cleared after one auth result so a later response cannot reach a stale
                        // callback. The next login needs a callback set again.
                        loginCallback = null
                    }
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    if (resp is SendMessageToWX.Resp) {
                        handlerSendMessageToWXResp(resp)
                        shareCallback = null
                    }
                }
            }
        }
    }

    /**
     * Reports 0 with the account on success, -200 when the user cancels or denies, and -100 with a
     * LoginError for any other error code.
     */
    fun handlerWXAuthResp(authResp: SendAuth.Resp) {
        when (authResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val auth_code = authResp.code
                val state = authResp.state
                val expectedState = pendingLoginState
                // Success needs a non-empty returned state that equals the one this instance sent.
                if (!TextUtils.isEmpty(state)) {
                    if (expectedState != null && state == expectedState) {
                        pendingLoginState = null
                        val account = WXAccount()
                        account.openUid = ""
                        // The account holds only the one-time auth code, stored as sessionKey. Its
                        // other identifiers are blank, and its expiry is -1.
                        account.sessionKey = auth_code
                        account.accessExpireTime = -1L
                        account.refreshToken = ""
                        account.openId = ""
                        account.skey = ""
                        account.setLoginType(0)
                        AccountManager.storeProvider().saveAccount(account)
                        loginCallback?.onLoginFinished(0, account)
                    }
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                loginCallback?.onLoginFinished(-200, null)
                LogUtil.w("WXAccountManager", """user cancel loginAuth!  ${authResp.errStr}""")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                loginCallback?.onLoginFinished(-200, null)
                LogUtil.w("WXAccountManager", """user deny loginAuth!! ${authResp.errStr}""")
            }
            else -> {
                val error = LoginError(-999, "unknown error!")
                loginCallback?.onLoginFinished(-100, null, error)
                LogUtil.w("WXAccountManager", """unknown error, ${authResp.errStr}!""")
            }
        }
    }

    /**
     * With no shareCallback set the result is dropped. A null errStr is passed to onError as an
     * empty string.
     */
    fun handlerSendMessageToWXResp(sendMessageResp: SendMessageToWX.Resp) {
        shareCallback?.apply {
            when (sendMessageResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> onComplete()
                BaseResp.ErrCode.ERR_USER_CANCEL -> onCancel()
                else -> this.onError(sendMessageResp.errCode, sendMessageResp.errStr ?: "")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: WXAccountManager? = null

        /**
         * Double-checked locking creates the instance once. The context passed on later calls is
         * ignored.
         */
        fun getInstance(context: Context): WXAccountManager {
            if (instance == null) {
                synchronized(WXAccountManager::class.java) {
                    if (instance == null) {
                        instance = WXAccountManager(context.applicationContext)
                    }
                }
            }
            return instance!!
        }

        private const val WEIXIN_APP_ID = "YOUR_WX_APP_ID"

        /**
         * The scope that login requests.
         */
        private var WEIXIN_SCOPE_USERINFO: String = "snsapi_userinfo"

        private const val WEIXIN_SCOPE_FRIEND = "snsapi_friend"

        private const val WEIXIN_SCOPE_MESSAGE = "snsapi_message"

        private const val WEIXIN_SCOPE_BASE = "snsapi_base"

    }

}
