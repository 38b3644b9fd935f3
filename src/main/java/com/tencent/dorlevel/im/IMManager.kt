/*
 * Connects the app account to the IM SDK. init subscribes to account changes, initialises the SDK
 * with an app ID chosen by environment, installs connection, user-status, refresh and message
 * listeners, then logs in. Login reads the uid and signature from AccountUtil, and the SDK
 * callbacks move to the UI handler before reporting and notifying the caller. Later LOGIN, LOGOUT
 * and REFRESH_TOKEN events drive login and logout, and doInitAction wraps login with delayed
 * retries. The only state kept here is hasInit; login status is read from the SDK each time.
 */
package com.tencent.dorlevel.im

import android.text.TextUtils
import com.tencent.chat.message.event.MessageEventObservable
import com.tencent.chat.message.event.MessageRefreshListener
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConnListener
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMSdkConfig
import com.tencent.imsdk.TIMUserConfig
import com.tencent.imsdk.TIMUserStatusListener
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.msgCenter.ConversationDeleteEvent
import com.tencent.dorlevel.msgCenter.ConversationEvent
import com.tencent.dorlevel.navigation.attention.ImNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.WnsSwitchManager
import java.util.concurrent.atomic.AtomicBoolean

object IMManager {


    /**
     * Holds the boolean returned by the SDK init call in initIMSDK; it is false until that runs,
     * and logout leaves it unchanged.
     */
    private val hasInit = AtomicBoolean(false)

    /**
     * SDK init, user config and the message listener are all set before the final login call
     * starts.
     */
    fun init() {
        // 订阅账号变化事件
        initSubscriber()
        // 初始化IMSDK
        initIMSDK()
        // 初始化自定义用户配置信息
        initUserConfig()
        // 增加消息监听
        initMessageListener()
        // 登录
        login()
    }

    /**
     * 登录结果回调
     */
    interface IMLoginCallback{
        fun onSuccess()
        fun onFail(errorCode:Int)
    }

    /**
     *
     * 重试登录，目前只重试6017和7501错误
     * 不在以下条件,直接通知失败.
     */
    fun doInitAction(retryCount: Int = 0,callback:IMLoginCallback?){
         // If isLogin already holds, success is reported at once. A failure with 6017 or 7501
         // schedules another attempt 400 ms later with retryCount + 1 while retryCount is below 3.
         // Any other code goes straight to onFail, including -1 from login's credential check.
         // Starting from 0, repeated 6017 failures give attempts with counts 0, 1, 2 and 3, and
         // the fourth failure calls onFail.
         if(!isLogin()){
             login(object : TIMCallBack {
                 override fun onSuccess() {
                    //登录成功
                     callback?.onSuccess()
                     LogUtil.instance.debug(TAG,"start to init conversation list because login im success.")
                 }
                 // SDK failures reach this inside login's UI-handler post, but the -1 credential
                 // failure arrives synchronously on the caller's thread.
                 override fun onError(errorCode: Int, errorDesc: String?) {
                     LogUtil.instance.error(TAG,"init conversation list failed because login im failed. errorCode: $errorCode")
                     if((errorCode == 6017 ||
                             errorCode == 7501)
                             && retryCount < 3){
                         ThreadManager2.getUiHandler().postDelayed({
                             LogUtil.instance.debug(TAG,"delay init data")
                             doInitAction(retryCount + 1,callback)
                         },400)
                     }else{
                        callback?.onFail(errorCode)
                     }
                 }
             })
         }else{
            LogUtil.instance.debug(TAG,"im is login , callback success now!")
            callback?.onSuccess()
         }
     }

    fun hasInit() = hasInit.get()

    // The names other callers use for init, hasInit, login and doInitAction.
    fun isInit() = hasInit()

    fun init3() = init()

    fun login3(back: TIMCallBack? = null) = login(back)

    fun loginWithRetry(retryCount: Int = 0, callback: IMLoginCallback?) = doInitAction(retryCount, callback)

    private val TAG = "chat.IMManager"

    private fun initSubscriber() {
        // REFRESH_TOKEN calls login only when isLogin is false, so a refresh while logged in as
        // the current uid does nothing more.
        subscribeAccountChange(GlobalEventManager) { e ->
            when (e.type) {
                GlobalEventManager.AccountStateType.LOGIN -> {
                    LogUtil.instance.warn(TAG, "receive login event. start to login im.")
                    login()
                }
                GlobalEventManager.AccountStateType.LOGOUT -> {
                    LogUtil.instance.warn(TAG, "receive logout event. start to logout im.")
                    logout()
                }
                GlobalEventManager.AccountStateType.REFRESH_TOKEN -> {
                    LogUtil.instance.warn(TAG, "receive refresh token event. im is login = ${isLogin()}.")
                    if (!isLogin()) {
                        login()
                    }
                }
            }
        }
    }

    private fun initIMSDK() {
        // The release and pre-release environments share one app ID; every other environment uses
        // the other.
        val config = TIMSdkConfig(
                if (WnsSwitchManager.isReleaseEnv() || WnsSwitchManager.isPreReleaseEnv()) 1400144931 else 1400104477)
                .enableLogPrint(true).setLogLevel(4)
        hasInit.set(TIMManager.getInstance().init(BaseApplicationLike.getBaseApplication().application.applicationContext, config))
    }

    private fun initUserConfig() {
        val userConfig = TIMUserConfig()
                .setConnectionListener(object : TIMConnListener {
                    override fun onConnected() {
                        LogUtil.instance.debug(TAG, "[TIMConnListener] onConnected")
                    }

                    override fun onWifiNeedAuth(p0: String?) {
                        LogUtil.instance.debug(TAG, "[TIMConnListener] onWifiNeedAuth")
                    }

                    override fun onDisconnected(p0: Int, p1: String?) {
                        LogUtil.instance.debug(TAG, "[TIMConnListener] onDisconnected")
                    }

                })
                .setUserStatusListener(object : TIMUserStatusListener {
                    override fun onUserSigExpired() {
                        LogUtil.instance.debug(TAG, "[TIMUserStatusListener] onUserSigExpired")
                        // 签名过期，走登出流程
                        AccountUtil.logout()
                    }

                    override fun onForceOffline() {
                        LogUtil.instance.debug(TAG, "[TIMUserStatusListener] onForceOffline")
                    }
                })
                .setRefreshListener(MessageRefreshListener.instance)
        // A Throwable from assigning the config is logged and swallowed, so init still adds the
        // message listener and logs in.
        try {
            TIMManager.getInstance().userConfig = userConfig
        } catch (t: Throwable) {
            LogUtil.instance.error(TAG, "initUserConfig error", t)
        }
    }

    private fun initMessageListener() {
        TIMManager.getInstance().addMessageListener(MessageEventObservable.instance)
    }

    fun login(back: TIMCallBack?=null){
        var tmpUserUId = AccountUtil.getUid()
        var userSign = AccountUtil.getImUserSign() ?: ""
        // A uid of 0 or an empty signature (null became empty above) ends with code -1 before the
        // SDK is called; this callback is not posted to the UI handler.
        if(tmpUserUId==0L || TextUtils.isEmpty(userSign)){
            LogUtil.instance.error(TAG, "login failed. identifier = $tmpUserUId, userSign length = ${userSign.length}")
            back?.onError(-1,"login failed. identifier = $tmpUserUId, userSign = $userSign")
            return
        }
        val userId = tmpUserUId.toString()
        LogUtil.instance.warn(TAG, "start to login im. identifier = $userId, userSign length = ${userSign.length}")
        // Both results are posted to the UI handler, so the caller's callback runs there after the
        // report is sent.
        TIMManager.getInstance().login(userId, userSign, object : TIMCallBack {
            override fun onSuccess() {
                ThreadManager2.getUiHandler().post {
                    LogUtil.instance.warn(TAG, "[TIMCallBack] login success")
                    ImNavigator.clear(TAG)
                    // Only when unreadCount is still above zero after clear is a ConversationEvent
                    // wrapping a delete event posted on RxBus.
                    if(ImNavigator.unreadCount()>0){
                        RxBus.post(ConversationEvent(ConversationDeleteEvent.create()))
                    }
                    // The third report field is "0" here and the error code as text on failure,
                    // where a null message is sent as empty.
                    ReportManager2.report("chat_login", "chat_login", "0", "")
                    back?.onSuccess()
                }
            }

            override fun onError(code: Int, msg: String?) {
                LogUtil.instance.error(TAG, "[TIMCallBack] login failed. errCode = $code, errMsg = $msg")
                ThreadManager2.getUiHandler().post {
                    ReportManager2.report("chat_login", "chat_login", code.toString(), msg ?: "")
                    back?.onError(code,msg)
                }

            }
        })
    }

    private fun logout() {
        LogUtil.instance.warn(TAG, "start to logout im.")
        // Results are only logged; no caller is notified.
        TIMManager.getInstance().logout(object : TIMCallBack {
            override fun onSuccess() {
                LogUtil.instance.warn(TAG, "[TIMCallBack] logout success")
            }

            override fun onError(code: Int, msg: String?) {
                LogUtil.instance.error(TAG, "[TIMCallBack] logout failed. errCode = $code, errMsg = $msg")
            }
        })
    }

    fun isLogin(): Boolean {
        val loginUserId = TIMManager.getInstance().loginUser
        // True only when the SDK's non-empty login user equals the current uid as a decimal
        // string, so a session for another uid makes REFRESH_TOKEN and doInitAction call login.
        return !TextUtils.isEmpty(loginUserId) && loginUserId == AccountUtil.getUid().toString()
    }
}
