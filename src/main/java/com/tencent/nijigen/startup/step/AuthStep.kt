/*
 * Logs the account in during startup once ImeiUtil has an identifier, with a 60-second fallback if
 * none arrives. Both paths go through doAuth, which moves work off the main looper before auth
 * builds an AccountConfig and calls AccountManager.login. The login callback sets the shared
 * flags, binds the current account and sends reports only from the main process.
 */
package com.tencent.nijigen.startup.step

import com.tencent.dorlevel.startup.step.Step

import android.os.Looper
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.account.core.AccountConfig
import com.tencent.nijigen.datareport.send
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.nijigen.list.plugins.AccountHelper
import com.tencent.dorlevel.login.AccountAuthImpl
import com.tencent.dorlevel.login.AccountSecurityImpl
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.BoodoAccountManager
import com.tencent.dorlevel.login.ReportOnLineAction
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import java.util.concurrent.atomic.AtomicBoolean

class AuthStep(stepName: String) : Step(stepName) {
    companion object {
        /**
         * Shared across instances and set true by each login callback, whether or not login
         * succeeded.
         */
        val accountInitialize = AtomicBoolean(false)
        /**
         * compareAndSet on this lets only the first main-process callback send the one-second
         * duration report.
         */
        val isAuthFinish = AtomicBoolean(false)
    }

    /**
     * Registered only when doStep found an empty identifier, and leads into the same doAuth path.
     */
    private val mListener = object : ImeiUtil.OnImeiSuccessListener {
        override fun onImeiSuccess() {
            val logBuffer = StringOptimizer.obtainStringBuilder()
            logBuffer.append("AuthStep onImeiSuccess() imei is ").append(ImeiUtil.getIMEI()).append(" .")
            StringOptimizer.recycleStringBuilder(logBuffer)
            LogUtil.debug("AuthStep", logBuffer.toString())
            doAuth()
        }
    }

    override fun doStep(): Boolean {
        val imei = ImeiUtil.getIMEI()
        if (imei.isNotEmpty()) {
            val logBuffer = StringOptimizer.obtainStringBuilder()
            logBuffer.append("imei is ").append(imei).append(" .")
            StringOptimizer.recycleStringBuilder(logBuffer)
            LogUtil.debug("AuthStep", logBuffer.toString())
            doAuth()
        } else {
            LogUtil.warn("AuthStep", "imei is empty")
            // 监听事件，进行登录
            ImeiUtil.addOnImeiSuccessListener(mListener)
            // 超时保护,超时仍未拿到IMEI也需要去登录一次
            ThreadManager2.postOnUiThreadDelayed(object : Runnable {
                override fun run() {
                    // Runs 60000 ms after doStep and authenticates only if the identifier is still
                    // empty at that moment.
                    if (ImeiUtil.getIMEI().isEmpty()) {
                        LogUtil.warn("AuthStep", "get Qimei timeout ,need to auth for the uid")
                        doAuth()
                    }
                }
            }, 60000)
        }
        // Returns true at once, because login finishes asynchronously and is signalled through
        // accountInitialize instead.
        return true
    }

    /**
     * From the main looper, auth is posted through ThreadManager2.doPost; on any other thread it
     * runs directly.
     */
    private fun doAuth() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadManager2.doPost {
                LogUtil.debug("AuthStep", "doPost to auth()")
                auth()
            }
        } else {
            auth()
        }
    }

    private fun auth() {
        LogUtil.debug("AuthStep", "now try auth account!")
        // Each call builds a fresh config from the global application, the shared logger and
        // thread manager, and the auth and security implementations.
        val config = AccountConfig.create {
            val appLike = BaseApplicationLike.gApplicationLike
            setContext(appLike.getApplication())
            setLog(LogUtil)
            setThreadManager(ThreadManager2)
            configure(AccountAuthImpl.getInstance())
            setAccountSecurity(AccountSecurityImpl())
        }
        AccountManager.login(config) {
            setAuthAlias { result, data ->
                val msgBuilder = StringOptimizer.obtainStringBuilder()
                msgBuilder.append("loginAuth callback, code: ").append(result).append(", data: ").append(data)
                StringOptimizer.recycleStringBuilder(msgBuilder)
                LogUtil.debug("AuthStep", msgBuilder.toString())
                // 登录回调，失败也回执一下
                accountInitialize.set(true)
                AccountUtil.getCurrentAccount()?.let {
                    LogUtil.debug("AuthStep", "bindAccount")
                    val appLike = BaseApplicationLike.gApplicationLike
                    BoodoAccountManager.bindAccount()
                    // Both conditions are needed: in another process, or before PushStep has run,
                    // the account is bound but no INITIALIZE event is sent.
                    if (ProcessUtil.isMainProcess(appLike.getApplication()) && PushStep.hasDoStep.get()) {
                        // 主进程且 PushStep 已执行时才分发事件
                        GlobalEventManager.dispatch(
                                GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.INITIALIZE, it))
                    }
                }

                // 只有主进程才去上报
                val appLike = BaseApplicationLike.gApplicationLike
                if (ProcessUtil.isMainProcess(appLike.getApplication())) {
                    LogUtil.debug("AuthStep", "is the main process and need to report ")
                    // Startup count is reported on every main-process callback, unlike the guarded
                    // duration report below.
                    ReportOnLineAction.reportStartupCount()
                    // 设置标志位
                    if (isAuthFinish.compareAndSet(false, true)) {
                        LogUtil.debug("AuthStep", "is the main process and +1s ")
                        ReportManager2.send(eventId = "", pageId = "", moduleId = "", duration = 1000L)
                    }
                    // Sent on every main-process callback, with the login type from AccountHelper.
                    ReportManager2.send(eventId = "", pageId = "", moduleId = "",
                            uid = (if (AccountHelper.isLogin()) "" else ""),
                            loginType = AccountHelper.getLoginType())
                }
            }
        }
    }
}
