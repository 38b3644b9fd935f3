/*
 * Routes account-state events and WNS error events to handlers that reset per-account data, bind
 * the user id and show dialogs. The object's init block subscribes to both event streams when the
 * object is first used. A login binds the uin, rebuilds the chat attention data and starts
 * reporting, and then a status message goes to the hybrid layer. Error events either refresh the
 * auth of the current account or post a re-login or forbidden dialog to the UI thread. Each dialog
 * is shown over the top activity, and only if that activity is not finishing.
 */
package com.tencent.dorlevel.login

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.tencent.hybrid.HybridManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.login.AccountUtil.LoginState
import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.data.dao.DaoSessionManager
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.pay.ReChargeManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.thread.runInBackground
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.CommonLoginDialog
import com.tencent.qapmsdk.QAPM
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.wns.rxbus.WnsEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * Being a Kotlin object, it is created on first access to any member, and the subscriptions in
 * init are made at that moment, once per process.
 */
object BoodoAccountManager {

    internal val TAG = "BoodoAccountManager"


    internal var needLoginAuthForVisitor = true
    /**
     * Holds the WnsEvent subscription made in init for the object's lifetime.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Once an IMEI is obtained, only a visitor account gets its auth refreshed; logged-in
     * non-visitor accounts and a null account are left alone.
     */
    private var mListener = object : ImeiUtil.OnImeiSuccessListener {
        override fun onImeiSuccess() {
            LogUtil.debug(TAG, "BoodoAccountManager onImeiSuccess() imei is ${ImeiUtil.getQimei()} .")
            val account = LoginState.getAccount()
            if (account is VisitorAccount) {
                AccountManager.authProvider.invoke().refreshAuth(account, null)
            }
        }
    }

    /**
     * Commands whose 120600 error must not raise the forbidden dialog; matching is by exact string
     * equality on the command.
     */
    private val filterCMDList: MutableList<String> = ArrayList<String>().apply {
        add("comic_user_config_mt_svr/GetUserDanmuFlag")
        add("comic_login/report_app_info")
        add("comic_login/check_login")
        add("comic_msg_center_mt_svr/getUnreadMsgTotal")
        add("comic_msg_center_mt_svr/getInteractList")
    }

    init {
        LogUtil.debug(TAG, "init ")
        subscribeAccountChange {
            handleAccountChange(it)
        }

        GlobalEventManager.setTopChangeListener { }
        // 监听wns账户事件
        compositeDisposable.add(
                RxBus
                        .toFlowable(WnsEvent::class.java)
                        .subscribe(Consumer { handleAccountError(it) }))
    }


    /**
     * The body only logs, but calling it forces the object to load, which runs init and registers
     * both subscriptions.
     */
    fun initialize() {
        LogUtil.debug(TAG, "initialize")
    }

    /** The account kept between runs, else a visitor's (as logging out falls back). */
    fun readAccountFromDB(): com.tencent.dorlevel.account.core.Account =
            AccountManager.accountManager.storedAccount ?: VisitorAccount()



    /**
     * LOGIN runs handleLogin before dispatching, so the uin is bound before the event goes out.
     * LOGIN_FAIL and LOGIN_CANCEL are reported as a login with userType -1. LOGOUT is reported as
     * a logout. VISITOR_LOGIN, REFRESH_TOKEN and INITIALIZE send no hybrid event.
     */
    internal fun handleAccountChange(state: GlobalEventManager.AccountState) {
        LogUtil.debug(TAG, "handleAccountChange ${state.type}")
        when (state.type) {
            AccountStateType.LOGIN -> {
                handleLogin()
                dispatchLoginEvent(true, LoginState.getUserType())
            }
            AccountStateType.VISITOR_LOGIN -> {
                handleVisitorLogin()
            }
            AccountStateType.LOGIN_FAIL -> {
                dispatchLoginEvent(true, -1)
            }
            AccountStateType.LOGIN_CANCEL -> {
                dispatchLoginEvent(true, -1)
            }
            AccountStateType.LOGOUT -> {
                handleLogout()
                dispatchLoginEvent(false)
            }
            AccountStateType.REFRESH_TOKEN -> {
                handleRefreshToken()
            }
            AccountStateType.INITIALIZE -> {
                handleInitialize()
            }
            else -> {
            }
        }
    }

    private fun handleVisitorLogin() {
        LogUtil.debug(TAG, "handleVisitorLogin")
        ChatAttentionUtil.clear()
    }

    /**
     * clear() runs before initData() so that chat attention data left from a previous account is
     * dropped before data for the new one is loaded.
     */
    private fun handleLogin() {
        LogUtil.debug(TAG, "handleLogin")
        bindAccount()
        ChatAttentionUtil.clear()
        ChatAttentionUtil.initData()

        ReportOnLineAction.reportStartupCount()
        ReportOnLineAction.startReport()
    }

    private fun handleLogout() {
        LogUtil.debug(TAG, "handleLogout")
        DaoSessionManager.getSession("Laputa_DB")
        // Recharge state is reset so nothing paid-related carries over to the next account.
        ReChargeManager.reset()
    }

    private fun handleRefreshToken() {
        LogUtil.debug(TAG, "handleRefreshToken")
    }

    private fun handleInitialize() {
        LogUtil.debug(TAG, "handleInitialize")
    }

    /**
     * Three groups of states are handled and all others are ignored. State -130000 posts the
     * re-login dialog, but only while a user is logged in. States -120000, 120002 and 120003
     * refresh auth for the current account and do nothing when there is none. State 120600 shows
     * the forbidden tip unless the failing command is in filterCMDList.
     */
    internal fun handleAccountError(event: WnsEvent) {
        LogUtil.debug(TAG, "handleAccountError ${event.state}, exception: ${event.exception}")
        when (event.state) {
            -130000 -> {
                if (LoginState.isLogin()) {
                    timeToShowReLoginDialog()
                }
            }
            -120000, 120002, 120003 -> {
                val account = LoginState.getAccount()
                if (account != null) {
                    AccountManager.authProvider.invoke().refreshAuth(account, null)
                }
            }
            120600 -> {
                LogUtil.debug(TAG, "interface: ${event.exception?.cmd}")
                // CMD接口包含在过滤名单中不弹无权访问
                if (!filterCMDList.contains(event.exception?.cmd)) {
                    showForbiddenTip(event.exception?.message)
                }
            }
        }
    }

    /**
     * 延迟显示重新登录弹窗
     */
    private fun timeToShowReLoginDialog() {
        // The dialog is posted to the UI handler's queue because Android dialogs must be created
        // and shown on the main thread.
        ThreadManager2.getUiHandler().post(Runnable {
            showReLoginDialog()
        })
    }

    /**
     * 判断当前界面能否显示弹窗
     */
    private fun isAllowToShowDialog(topActivity: Activity?) : Boolean {

        // True only when a top activity exists, is not finishing, and NavigationActivity is not
        // open in the foreground.
        return (topActivity != null) && !topActivity.isFinishing
                && !NavigationActivity.isOpenInForeground()
    }

    /**
     * 显示账号已失效弹窗
     */
    private fun showReLoginDialog() {
            // The top activity is read at the moment the posted runnable runs, not when the error
            // arrived, so it may be a different screen or null by then.
            val activity = GlobalEventManager.getTopActivity()?.get()
            if (activity != null && !activity.isFinishing) {
                val dialog = CommonLoginDialog(activity, R.style.switchAccountDialog).apply {
                    setImgResource(R.drawable.relogin_bg)
                    setPriority(3)
                    val originType = LoginState.getUserType()
                    setContent("当前登录账号已失效，是否重新登录呀？\n波洞电波连接中···")
                    // 重新登录“确定”按钮
                    setConfirmTextAndListener("确定", View.OnClickListener {
                        dismiss()
                    })
                    // 重新登录“取消”按钮
                    setRefuseTextAndListener(context.resources.getString(R.string.cancel),
                            View.OnClickListener {
                                dismiss()
                            })
                    // Cancelling by back or by tapping outside only closes the dialog; no other
                    // action is taken.
                    setOnCancelListener(DialogInterface.OnCancelListener { })
                }
                dialog.show()
            }
    }

    /**
     * 显示账号禁止弹窗
     */
    fun showForbiddenTip(errorMessage: String?) {
        // The dialog is posted to the UI thread, the same way as the re-login dialog.
        ThreadManager2.getUiHandler().post(Runnable {
            showForbiddenTipDialog()
        })
    }


    /**
     * 展示账号封禁弹窗
     */
    fun showForbiddenTipDialog() {
        val activity = GlobalEventManager.getTopActivity()?.get()
        // This is logged at error level on every call, before it is known whether the dialog can
        // be shown.
        LogUtil.error(TAG, "top activity is [$activity]  or isFinish [${activity?.isFinishing}] or NavigationActivity's open[${NavigationActivity.isOpen()}]")
            if (activity != null && !activity.isFinishing) {
                val dialog = CommonLoginDialog(activity, R.style.switchAccountDialog).apply {
                    setPriority(3)
                    singleButton()
                    setContent("账号违规已被查封，请遵守社区规则，有疑问联系\nfeedback@service.example")
                    // 封禁弹窗“确定”按钮
                    setConfirmTextAndListener("确定", View.OnClickListener {
                        dismiss()
                    })
                }
                dialog.show()
            }
    }

    /** The picker process asks for a WeChat sign-in (PickerLoginConsumer): it starts here, over the screen shown. */
    fun loginWXForPicker() {
        // Returns silently when no top activity is available, so no login is started.
        val activity = GlobalEventManager.topActivity?.get() ?: return
        com.tencent.dorlevel.account.login.WXAccountManager.getInstance(activity).login(activity)
    }

    /**
     * Builds the JSON status message for the hybrid plugin. For example, a logout with uid 42
     * gives {"type":"logout","userType":0,"uid":42}. A successful login uses the caller's
     * loginType, which defaults to 1.
     */
    fun dispatchLoginEvent(isLogin: Boolean = true, loginType: Int = 1) {
        val params = JSONObject()
        if (isLogin) {
            params.put("type", "login")
            params.put("userType", loginType)
        } else {
            params.put("type", "logout")
            params.put("userType", 0)
        }
        params.put("uid", LoginState.getUid())
        HybridManager.getInstance()
                .invokePlugin("",
                        "APP_LOGIN_STATUS_CHANGE",
                        params.toString(),
                        null, null)
    }

    /**
     * 登录后绑定当前账号的uin
     */
    fun bindAccount() {
        val account = LoginState.getAccount()
        // A uin of 0 is treated the same as having no account, so nothing is bound.
        if (account != null && account.uin != 0L) {
            LogUtil.debug(TAG, "bindAccount: ${account.uin}")
            val trueUid = account.uin.toString()
            // The same uin string goes to QAPM, to the log engine and then to reporting, and these
            // steps happen in this order.
            QAPM.setProperty(102, trueUid)
            setWnsUid(trueUid)
            runInBackground { }

            ReportOnLineAction.startReport()

            ImeiUtil.setImeiSynchronized()
        }
    }


    /**
     * On UnsatisfiedLinkError the call is retried once. A second failure is only logged, so the
     * uid stays unset. Other throwables are not caught and go up to the caller.
     */
    private fun setWnsUid(uin: String) {
        // 加载native库失败时重试一次
        try {
            RaftLogEngine.getInstance().setUid(uin)
        } catch ( t: UnsatisfiedLinkError) {
            LogUtil.verbose(TAG, "setWnsUid failed: ${t.message}")
            try {
                RaftLogEngine.getInstance().setUid(uin)
            } catch (t2: UnsatisfiedLinkError) {
                LogUtil.verbose(TAG, "setWnsUid failed again: ${t2.message}")
            }
        }
    }
}
