/*
 * Runs a QQ, WeChat or visitor login through AccountManager and turns the result into caller
 * callbacks, global account events, toasts and two kinds of reports. doLogin starts the login from
 * the Activity behind the given Context, and the auth result comes back through
 * handleLoginCallback. That method either signals success, opens a deleted-account dialog, or
 * hands off to handleLoginFailed. Each path ends with a single onLoginFinish, either directly or
 * from the dialog.
 */
package com.tencent.dorlevel.login

import android.content.Context
import android.os.Bundle
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportEvent
import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.account.login.WXAccountManager
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PackageUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.toActivity
import java.text.SimpleDateFormat
import java.util.Locale

class LoginAction(private val loginActionCallback: LoginActionCallback? = null) {

    /**
     * loginType 1 means QQ, 2 means WX, and any other value means Visitor. If the Context yields
     * no Activity, the login is never started: onLoginFail fires, both reports are sent with ft
     * "2", and then onLoginFinish fires.
     */
    fun doLogin(loginType: Int, context: Context, revertAccountDelete: Int = 0) {
        var operObjId = ""
        var typeName = ""
        when (loginType) {
            1 -> {
                operObjId = QQ_OPER_OBJ_ID
                typeName = "QQ"
            }
            2 -> {
                operObjId = WX_OPER_OBJ_ID
                typeName = "WX"
            }
            else -> {
                operObjId = VISITOR_OPER_OBJ_ID
                typeName = "Visitor"
            }
        }
        val topActivity = context.toActivity()
        if (topActivity != null) {
            // The builder lambda registers onAuthFinished, so the auth result is routed into
            // handleLoginCallback with the original Context and loginType.
            AccountManager.accountManager.login(topActivity, loginType) {
                onAuthFinished { result, data ->
                    handleLoginCallback(context, loginType, result, data)
                }
            }
        } else {
            this.loginActionCallback?.onLoginFail()
            LogUtil.info(TAG, "$typeName attemptLogin fail ,top activity is null")
            LogUtil.debug(TAG, "[login_report] page_id = 109, oper_obj_type = 2, " +
                    "oper_obj_id = $operObjId, " +
                    "biz_subid = 1, " +
                    "ft = 2")

            ReportManager2.report(pageId = "109",
                    operObjType = "2",
                    operObjId = operObjId,
                    bizSubId = "1",
                    ft = "2")

            ReportManager2.reportEvent("login",
                    "login",
                    getLoginTypeString(loginType), "the top activity is null!", "1")

            this.loginActionCallback?.onLoginFinish()
        }
    }

    /**
     * A result of 0 means success and anything else counts as failure. ft is reported as "1" only
     * for a plain success; the deleted-account dialog and all failures report "2".
     */
    fun handleLoginCallback(context: Context, loginType: Int, result: Int, data: Bundle?) {
        var operObjId: String
        var typeName: String

        val objIdAndMsg = getOperObjIdAndMsg(loginType)
        operObjId = objIdAndMsg.first
        typeName = objIdAndMsg.second
        var ft: String
        var finishNow = true
        // 0: login succeeded
        if (result == 0) {
            LogUtil.info(TAG, "$typeName login complete !")

            //判断是否是删号二次登录
            val isDeletedAccount: Int? = data?.getInt("delete_account_flag")
            // The stored value is multiplied by 1000 before it reaches SimpleDateFormat.format,
            // which reads a Number as milliseconds. A missing key gives 0, and that skips the
            // dialog.
            val deleteTimeStamp: Long? = data?.getLong("delete_account_ts")?.times(1000)
            // Example: flag 1 with a nonzero timestamp shows the dialog. Flag 1 with a timestamp
            // of 0 falls through to the normal success path.
            if (isDeletedAccount != null &&
                    isDeletedAccount == 1 &&
                    (deleteTimeStamp == null || deleteTimeStamp != 0L)) {
                val formatter = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
                val deleteDate = formatter.format(deleteTimeStamp)
                // type = 1 and the formatted date are passed to the dialog. Confirming treats the
                // login as cancelled and posts LOGIN_CANCEL, but it posts no failure event.
                DeleteAccountDialog(context, type = 1, deleteDate = deleteDate, retryLogin = object : OnDeleteAccountListener {
                    override fun onConfirm() {
                        loginActionCallback?.onLoginCancel()
                        GlobalEventManager.post(GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.LOGIN_CANCEL))
                        loginActionCallback?.onLoginFinish()
                    }

                    // Recovery re-authenticates the current account with RECOVER_DELETE_ACCOUNT,
                    // but only if one is set. onLoginFinish fires either way.
                    override fun onRecover() {
                        AccountManager.accountManager.currentAccount?.let {
                            AccountManager.authProvider.invoke().loginAuth(it, RECOVER_DELETE_ACCOUNT)
                        }
                        loginActionCallback?.onLoginFinish()
                    }
                }).apply {
                    // Back closes the dialog with neither button, so the final notification is
                    // sent here.
                    setOnCancelListener { loginActionCallback?.onLoginFinish() }
                }.show()
                // Success is not signalled on this branch. The outcome is left to the dialog,
                // whose buttons or cancel fire onLoginFinish.
                ft = "2"
                // Keeping this false stops the shared tail from calling onLoginFinish a second
                // time before the user has answered the dialog.
                finishNow = false
            } else {
                loginActionCallback?.onLoginSuccess()
                // Sends result code 0 with the default error code 0 and an empty message.
                reportStatistics(getLoginTypeString(loginType), 0)
                ft = "1"
            }
        } else {
            LogUtil.error(TAG, "$typeName attemptLogin exception: $data")
            // The failure handler raises its own fail or cancel callback before the page report
            // below is sent.
            handleLoginFailed(context, loginType, result, data, typeName)
            ft = "2"
        }

        LogUtil.debug(TAG, "[login_report] page_id = 109 , oper_obj_type = 2, " +
                "oper_obj_id = $operObjId , " +
                "biz_subid = 1 , " +
                "ft = $ft")
        ReportManager2.report(pageId = "109",
                operObjType = "2",
                operObjId = operObjId,
                bizSubId = "1",
                ft = ft)

        // Called after the page report on every outcome except the restore dialog, which leaves it
        // to its buttons. Callers can rely on it as the final notification.
        if (finishNow) {
            loginActionCallback?.onLoginFinish()
        }
    }

    /**
     * Gives the decimal form used as the report's login type field, e.g. 2 becomes "2".
     */
    private fun getLoginTypeString(loginType: Int): String {
        return loginType.toString()
    }

    /**
     * Must stay in step with the mapping at the top of doLogin. The first item of the pair is the
     * reported oper_obj_id, and the second is the name used in log lines.
     */
    private fun getOperObjIdAndMsg(loginType: Int): Pair<String, String> {
        var operObjId = ""
        var typeName = ""
        when (loginType) {
            1 -> {
                operObjId = QQ_OPER_OBJ_ID
                typeName = "QQ"
            }
            2 -> {
                operObjId = WX_OPER_OBJ_ID
                typeName = "WX"
            }
            else -> {
                operObjId = VISITOR_OPER_OBJ_ID
                typeName = "Visitor"
            }
        }

        return Pair(operObjId, typeName)
    }


    /**
     * The toast is shown first, then the resultCode is logged, then the statistics event is sent.
     * Last comes exactly one of the cancel path or the fail path, each paired with its
     * GlobalEventManager event.
     */
    private fun handleLoginFailed(context: Context, loginType: Int, resultCode: Int, data: Bundle?, typeName: String) {
        // If data is null, both values are null and reach the report as the text "null". If only
        // the key is missing, getInt yields 0.
        val code: Int? = data?.getInt("auth_response_code")
        var msg: String? = data?.getString("msg")
        var isUserCancel = false
        showTipToast(context, loginType, resultCode)
        when (resultCode) {
            // ticket verification failed
            1 -> {
                LogUtil.error(TAG, "fail to $typeName verify ticket , errorCode:$code , errorMsg:$msg")
            }

            // authorization failed
            2 -> {
                LogUtil.error(TAG, "fail to $typeName login ,errorCode:$code , errorMsg:$msg")
            }

            // canceled by the user
            3 -> {
                LogUtil.debug(TAG, "user canceled the $typeName login process")
                isUserCancel = true
                // Overrides any server message, so cancellations are reported with a fixed text.
                msg = "user canceled the login process"
            }

            else -> {
                LogUtil.error(TAG, "fail to $typeName login, errorCode:$code , errorMsg:$msg , resultCode:$resultCode ")
            }
        }
        reportStatistics(getLoginTypeString(loginType), resultCode, code, msg)
        if (isUserCancel) {
            loginActionCallback?.onLoginCancel()
            GlobalEventManager.post(GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.LOGIN_CANCEL))

        } else {
            loginActionCallback?.onLoginFail()
            GlobalEventManager.post(GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.LOGIN_FAIL))
        }
    }

    /**
     * Kotlin's toString on a nullable value gives "null". For example, a null errorCode is sent as
     * "null", not "0".
     */
    private fun reportStatistics(loginTypeString: String, resultCode: Int, errorCode: Int? = 0, errorMsg: String? = "") {
        ReportManager2.reportEvent("login",
                "login",
                loginTypeString, resultCode.toString(), errorCode.toString(), errorMsg.toString())
    }

    /**
     * Only result types 1 and 3 show a toast, and only for QQ or WX. Type 2, any other code, and
     * every visitor result fail silently.
     */
    private fun showTipToast(context: Context, loginType: Int, resultType: Int) {
        when (loginType) {
            1 -> {
                if (resultType == 3) {
                    val tip = context.getString(R.string.login_cancel_qq)
                    ToastUtil2.show2(context, tip)
                } else if (resultType == 1) {
                    val tip = context.getString(R.string.login_fail_qq)
                    ToastUtil2.show2(context, tip)
                }
            }
            2 -> {
                if (resultType == 3) {
                    val tip = context.getString(R.string.login_cancel_wx)
                    ToastUtil2.show2(context, tip)
                } else if (resultType == 1) {
                    val tip = context.getString(R.string.login_fail_wx)
                    ToastUtil2.show2(context, tip)
                }
            }
        }
    }

    fun isInstalledWX(context: Context): Boolean {
        // WXAccountManager.getInstance receives the given Context, and its own installed check
        // gives the answer.
        return WXAccountManager.getInstance(context).isInstalledWX()
    }

    fun isInstalledQQ(): Boolean {
        // Uses the application object from BaseApplicationLike instead of a caller Context, so it
        // can be called without one.
        return PackageUtil.isPackageInstalled(BaseApplicationLike.gApplicationLike.application, "com.tencent.mobileqq")
    }

    companion object {
        const val QQ_OPER_OBJ_ID = "20121"
        const val WX_OPER_OBJ_ID = "20122"
        const val VISITOR_OPER_OBJ_ID = "20123"

        /**
         * The mode passed to loginAuth when the user chooses to recover a deleted account.
         */
        private const val RECOVER_DELETE_ACCOUNT = 1

        private const val TAG = "LoginAction"
    }
}
