/*
 * Intercepts routes whose URI names a target account (a uid plus a QQ or WeChat type) that differs
 * from the signed-in one, and asks the user to switch through a dialog before the route continues.
 * intercept parses the query into the uid and type fields, which showSwitchAccountDialog later
 * reads to choose the message and the report values. If no usable foreground activity exists, it
 * subscribes to ActivityEvent on the RxBus and shows the dialog when one arrives, reopening the
 * navigation screen first if that screen is open. BoodoAccountAuthCallback ends the flow by
 * calling goToNextRoute, which clears every subscription held in compositeDisposable and proceeds
 * the chain if one was kept.
 */
package com.tencent.dorlevel.router.interceptor

import android.content.Intent
import com.tencent.connect.common.AssistActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.ActivityEvent
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.SwitchAccountDialog
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.RouterActivity
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upgrade.BoodoUpgradeEvent
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.wxapi.WXEntryActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class BoodoAccountInterceptor : RouteInterceptor {
    /**
     * Shared with showSwitchAccountDialog and set from the last parsed request, so it keeps its
     * value between intercept calls.
     */
    private var uid: Long = 0
    /**
     * -1 means no valid type; only 0 (QQ) and 1 (WeChat) trigger a switch.
     */
    private var type = -1
    private var switchAccountDialog: SwitchAccountDialog? = null

    /**
     * Holds the ActivityEvent and BoodoUpgradeEvent subscriptions, which are cleared when an event
     * shows the dialog, when an upgrade closes it, or when the route continues.
     */
    internal var compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "BoodoAccountInterceptor"
        private const val KEY_UID = "bd_uid"
        private const val KEY_TYPE = "bd_utype"
        private const val SWITCH_ACCOUNT_TYPE_QQ = 0
        private const val SWITCH_ACCOUNT_TYPE_WECHAT = 1

        /**
         * 不需要检测切换账号
         */
        const val ROUTE_IGNORE_SWITCH_ACCOUNT = "route_switch_account"
    }

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val request = chain.request()

        // A failure while reading the extras is logged and treated as not ignored, so the account
        // check still runs.
        val ignoreSwitchAccount = try {
            request.extras?.getBoolean(ROUTE_IGNORE_SWITCH_ACCOUNT, false) ?: false
        } catch (t: Throwable) {
            LogUtil.e(TAG, " get data from intent error", t)
            false
        }
        // The navigation route that this interceptor starts itself carries this flag, so that
        // route passes straight through instead of triggering the check again.
        if (ignoreSwitchAccount) {
            LogUtil.d(TAG, "ignore switch account[$ignoreSwitchAccount]")
            return chain.proceed(request)
        }

        val uidStr = request.uri.getQueryParameterSafely(KEY_UID)
        val typeStr = request.uri.getQueryParameterSafely(KEY_TYPE)
        // If parsing throws, the fields keep the values left by the previous request.
        try {
            uid = uidStr.toLongOrDefault()
            type = typeStr.toIntOrDefault(-1)
        } catch (t: Throwable) {
            LogUtil.e(TAG, "convert param error: uidStr[$uidStr], typeStr: [$typeStr]", t)
        }
        // Example: bd_uid=123 and bd_utype=1 with signed-in uid 456 need a switch, while a uid of
        // 0, the same uid, or type 2 do not.
        val needSwitchAccount =
                uid > 0L && uid != AccountUtil.getUid() && (type == SWITCH_ACCOUNT_TYPE_QQ || type == SWITCH_ACCOUNT_TYPE_WECHAT)


        if (!needSwitchAccount) {
            LogUtil.d(TAG, " no need to switch account, uidStr[$uidStr] typeStr[$typeStr]")
            return chain.proceed(request)
        }

        val topActivity = GlobalEventManager.getTopActivity()
        val activity = topActivity?.get()
        // These activities are not used to host the dialog, so showing it waits until an activity
        // event of type 1 is received.
        if (activity == null || activity.isFinishing ||
                activity is AssistActivity || activity is RouterActivity || activity is WXEntryActivity) {
            LogUtil.w(TAG, "top activity is [$activity]  or isFinish [${activity?.isFinishing}]" +
                    " or NavigationActivity's open[${NavigationActivity.isOpen()}]")
            // Captured now so that the later subscriber knows whether the chain is still waiting
            // for the dialog.
            val isProcessLive = NavigationActivity.isOpen()
            compositeDisposable.add(
                    RxBus.toFlowable(ActivityEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { event: ActivityEvent ->
                                LogUtil.d(TAG, "[$this]  receive ActivityEvent, type[${event.type}]")
                                // show the dialog once an activity event of type 1 arrives
                                if (event.type == 1) {
                                    // Clearing first ends this subscription, so later events
                                    // cannot show a second dialog.
                                    ThreadManager.getUIHandler().post {
                                        compositeDisposable.clear()
                                        // When the navigation screen was not open, the request was
                                        // already proceeded below, so a null chain keeps
                                        // goToNextRoute from proceeding it a second time.
                                        showSwitchAccountDialog(if (isProcessLive) chain else null)
                                    }
                                }
                            }
            )

            // Without an open navigation screen, the route continues at once and the dialog
            // appears later on its own.
            if (!isProcessLive) {
                LogUtil.d(TAG, " do nothing and wait for activity's onResume")
                return chain.proceed(request)
            }
            LogUtil.w(TAG, " now need open Navigation Activity!")
            // Reopens the index route with the skip flag set, bringing an existing instance to the
            // front while the original request waits for the dialog.
            Router.buildRelative("index", "route")
                    .with(ROUTE_IGNORE_SWITCH_ACCOUNT, true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .go(chain.context())
            // Returning without proceeding holds the chain until goToNextRoute receives it.
            return RouteResponse(true)
        }

        LogUtil.d(TAG, "now try switch to account, uidStr[$uidStr] typeStr[$typeStr]")
        showSwitchAccountDialog(chain)
        return RouteResponse(true)
    }

    private fun showSwitchAccountDialog(chain: RouteInterceptor.Chain? = null) {
        // The current code is "1" when signed in and "2" otherwise; the target code is 2 for
        // WeChat and 1 for any other type.
        val currentUserIdentityType = if (AccountUtil.isLogin()) "1" else "2"
        val targetUserIdentityType = if (type == SWITCH_ACCOUNT_TYPE_WECHAT) 2 else 1

        // Without a foreground activity, no dialog is created and the method returns here.
        val topActivity = GlobalEventManager.getTopActivity()?.get() ?: return
        LogUtil.d(TAG, "showSwitchAccountDialog")

        switchAccountDialog = SwitchAccountDialog(topActivity, R.style.switchAccountDialog).apply {
            setContentView(R.layout.dialog_switch_account)
            // Signed-in users get a switch prompt with a relabelled right button, and signed-out
            // users get a prompt that names QQ or WeChat.
            if (AccountUtil.isLogin()) {
                setMessage("您尝试登录的账号与当前APP波洞账号不一致，确认使用新账号登录吗?")
                setRightBtnText("切换账号")
            } else if (type == SWITCH_ACCOUNT_TYPE_QQ) {
                setMessage("是否用当前QQ账号登录波洞?")
            } else if (type == SWITCH_ACCOUNT_TYPE_WECHAT) {
                setMessage("是否用当前微信账号登录波洞?")
            }
            // Both listeners receive the dialog, this interceptor, the two identity codes and the
            // chain, which may be null.
            setRightBtnClickListener(RightButtonClickListener(this, this@BoodoAccountInterceptor,
                    currentUserIdentityType, targetUserIdentityType, chain))
            setLeftBtnClickListener(LeftButtonClickListener(this, this@BoodoAccountInterceptor,
                    currentUserIdentityType, targetUserIdentityType, chain))

            // 热更过程中要关闭登录提示对话框
            compositeDisposable.add(
                    RxBus.toFlowable(BoodoUpgradeEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                LogUtil.d(TAG, "receive BoodoUpgrade event, type[${it.type}]")
                                // Acts only while the dialog is showing, and the clear also ends
                                // this subscription.
                                if (switchAccountDialog?.isShowing == true) {
                                    compositeDisposable.clear()
                                    switchAccountDialog?.dismiss()
                                    switchAccountDialog = null
                                }
                            }
            )
        }

        /**
         * 上报检测到切换到登陆状态
         */
        ReportManager.reportBizData(
                "140",
                elementType = "3",
                actionType = "30440",
                `$1` = currentUserIdentityType
        )
        switchAccountDialog?.show()
    }

    internal fun goToNextRoute(chain: RouteInterceptor.Chain? = null) {
        LogUtil.d(TAG, "goToNextRoute[$chain] and clear compositeDisposable!")
        // Drops any pending ActivityEvent or upgrade subscription, so neither can reopen or close
        // a dialog after the route moves on.
        compositeDisposable.clear()
        switchAccountDialog = null

        // A null chain means the request has already continued, so nothing is proceeded again.
        chain?.proceed(chain.request())
    }
}
