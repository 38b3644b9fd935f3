/*
 * Authenticates the app's account with the server by logging in or refreshing its token, and keeps
 * the token fresh in the background. initAuth chooses the path. A visitor account with uin 0 goes
 * through loginAuth, and other accounts go through refreshAuth. A periodic check is started only
 * in the main process. refreshAuth lets one refresh run at a time: callers that arrive while it
 * runs are queued as weak references, and all of them get the same outcome under the instance lock
 * that also guards the isRefreshing flag. Callers get results through onAuthFinished, with 0 for
 * success or 1 for failure, plus an optional Bundle.
 */
package com.tencent.dorlevel.login

import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.core.AccountAuth
import com.tencent.dorlevel.account.core.AccountAuth.AccountAuthCallback.LoginError
import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.thread.ThreadManager.Schedulers as AppSchedulers
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so the lazily created instance in the companion is the only one.
 */
class AccountAuthImpl private constructor() : AccountAuth() {

    /**
     * True from the moment a refresh request is issued until its success or error handler resets
     * it; it is read outside the lock as a fast path but changed only inside synchronized(this).
     */
    private var isRefreshing = AtomicBoolean(false)
    /**
     * Holds the callbacks of callers that arrived during a running refresh. They are held weakly,
     * so a callback whose owner keeps no other reference may be collected and then skipped when
     * results are delivered.
     */
    private val authCallbacks = CopyOnWriteArrayList<WeakReference<AccountAuthCallback>>()

    companion object {

        const val TAG = "AccountAuthImpl"

        val instance: AccountAuthImpl by lazy { AccountAuthImpl() }
        // Kept in the companion so the periodic refresh is started at most once per process,
        // however many times initAuth runs.
        private val startIntervalAuth = AtomicBoolean(false)

        // Server time in ms of the last successful refresh. It stays 0 until then, which makes the
        // first interval large and outside the skip window; failures leave it unchanged.
        var lastRefreshTime: Long = 0
    }

    override fun initAuth(account: Account, type: Int, callback: AccountAuthCallback?) {
        val application = BaseApplicationLike.gApplicationLike.application
        // Only the main process may log in and start the periodic check; other processes refresh
        // only when the account reports needsRefresh.
        if (ProcessUtil.isMainProcess(application)) {

            if (account is VisitorAccount && account.uin == 0L) {
                // 访客账号，且uin为0，需要login获取
                LogUtil.instance.debug(TAG, "initAuth before loginAuth(account, authCallback).")
                loginAuth(account, type, callback)

            } else {
                refreshAuth(account, callback)
            }
            // Runs right after login or refresh is started, not after it finishes, since both
            // complete asynchronously.
            startIntervalRefresh()

        } else if (account.needsRefresh()) {
            LogUtil.instance.debug(TAG, "now in other process token is expired, so refresh auth!")
            refreshAuth(account, callback)
        } else {
            // No work is needed, so success is reported, posted to the UI handler so the callback
            // runs later rather than inside this call.
            ThreadManager2.uiHandler.post {
                callback?.onAuthFinished(0)
            }
        }
    }

    override fun refreshAuth(account: Account, callback: AccountAuthCallback?) {

        // a refresh within the last 90 seconds is skipped unless one is still running
        val interval = BaseApplicationLike.getServerTime() - lastRefreshTime
        // Example: a last refresh at server time 1000000 and now 1050000 give 50000 ms, inside the
        // window, so with no refresh running the caller gets 0 at once. An interval of 0 or below
        // falls outside the range and goes on to refresh.
        if (interval in 1..89999) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("refresh auth is too frequently(").append(interval).append(" ms), now return!")
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.instance.warn(TAG, sb.toString())

            if (!isRefreshing.get()) {
                LogUtil.instance.info(TAG, "refreshAuth: not refreshing, return")
                callback?.onAuthFinished(0)
                return
            }

        }

        // A fast check before taking the lock; the flag is read again under the lock because the
        // running refresh may finish between the two reads.
        if (isRefreshing.get()) {
            LogUtil.instance.info(TAG, "refreshAuth: isRefreshing, enter lock")
            synchronized(this, {
                if (isRefreshing.get()) {
                    LogUtil.instance.info(TAG, "refreshAuth: isRefreshing, save callback, return")
                    if (callback != null) {
                        authCallbacks.add(WeakReference(callback))
                    }
                    return
                }
            })
        }

        // compareAndSet under the lock makes exactly one caller the owner of the refresh; a caller
        // that loses is queued like the one above.
        synchronized(this, {
            if (!isRefreshing.compareAndSet(false, true)) {
                LogUtil.instance.info(TAG, "refreshAuth: isRefreshing, save callback, return")
                if (callback != null) {
                    authCallbacks.add(WeakReference(callback))
                }
                return
            }
        })

        RefreshToken(account).execute()
                .subscribe({
                    lastRefreshTime = BaseApplicationLike.getServerTime()
                    val sb = StringOptimizer.obtainStringBuilder()
                    sb.append("refreshToken success ").append(it.uin)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.instance.debug(TAG, sb.toString())
                    // The owner's callback is held strongly by this lambda and is called before
                    // any queued ones.
                    callback?.onAuthFinished(0)

                    // Notifying, clearing and resetting the flag all happen under the lock that
                    // guards enqueuing, so no callback can be added between the loop and the flag
                    // reset and then be missed.
                    synchronized(this, {
                        LogUtil.instance.info(TAG, "refreshAuth: success, callback all")
                        authCallbacks.forEach {
                            it.get()?.onAuthFinished(0)
                        }
                        authCallbacks.clear()
                        isRefreshing.set(false)
                    })

                }, {
                    val errData = Bundle()
                    // Errors other than WnsBusinessException report code 0, and a null message
                    // becomes an empty string.
                    errData.putInt("key_code", if (it is WnsBusinessException) it.errorCode else 0)
                    errData.putString("key_msg", it.message ?: "")
                    val sb = StringOptimizer.obtainStringBuilder()
                    sb.append("account refreshToken  exception: ").append(it.message)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.instance.error(TAG, sb.toString())
                    callback?.onAuthFinished(1, errData)

                    synchronized(this, {
                        LogUtil.instance.info(TAG, "refreshAuth: finish, callback all")
                        authCallbacks.forEach {
                            it.get()?.onAuthFinished(1, errData)
                        }
                        authCallbacks.clear()
                        isRefreshing.set(false)
                    })

                })
    }

    override fun getServerTime(): Long {
        return BaseApplicationLike.getServerTime()
    }

    override fun loginAuth(account: Account, type: Int, callback: AccountAuthCallback?) {

        val networkAvailable = NetworkUtil.isNetworkAvailable(BaseApplicationLike.gApplicationLike.application)
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("local account loginAuth start networkAvailable=").append(networkAvailable)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.instance.debug(TAG, sb.toString())
        // Without a network, login is not attempted and the callback is not invoked.
        if (!networkAvailable) {
            LogUtil.instance.error(TAG, "network is unAvailable")
            return
        }

        // Each emitted account is only logged; the caller hears of success only once the stream
        // completes.
        LoginAuth(account, type).execute().subscribe(LoginSuccessLogger, {

            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("loginAuth  failure, msg= ").append(it.message)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.instance.error(TAG, sb.toString(), it)

            // Only WNS business errors carry a Bundle, with keys that differ from refreshAuth's
            // error Bundle; other errors pass null.
            val errBundle = when (it) {
                is WnsBusinessException -> {
                    Bundle().apply {
                        putInt("auth_response_code", it.errorCode)
                        putString("msg", it.errorMsg)
                    }
                }
                else -> null
            }
            callback?.onAuthFinished(1, errBundle)

        }, {
            LogUtil.instance.debug(TAG, "loginAuth  complete! ")
            val data = Bundle().apply {
                // These values are read from the passed account when the stream completes, not
                // when loginAuth was called.
                putInt("delete_account_flag", account.state)
                putLong("delete_account_ts", account.refreshTime)
            }
            callback?.onAuthFinished(0, data)
        })
    }


    private fun startIntervalRefresh() {
        if (startIntervalAuth.compareAndSet(false, true)) {
            LogUtil.instance.debug(TAG, "start interval refresh token!")
            // The first tick comes after 1 minute, then every 5 minutes on the background
            // scheduler. If a tick throws, RxJava routes the error to IntervalLoginErrorLogger and
            // the subscription ends; startIntervalAuth stays true, so it is not started again.
            Observable.interval(1L, 5L, TimeUnit.MINUTES, AppSchedulers.background).subscribe({
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("refresh token at ").append(it)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.instance.debug(TAG, sb.toString())
                // The expiry check is skipped when no current account is returned, but the
                // expire-check event is dispatched on every tick either way.
                AccountUtil.getAccount()?.run {
                    handleAccountExpired(this)
                }
                GlobalEventManager.dispatch(AccountState(AccountStateType.CHECK_TOKEN_EXPIRE))
            }, IntervalLoginErrorLogger)
        }
    }


    private fun handleAccountExpired(account: Account) {

        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("try handleAccountExpired ").append(account.uin)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.instance.debug(TAG, sb.toString())

        // A refresh is requested only when needsRefresh is true, and it still passes through
        // refreshAuth's 90-second window and single-refresh checks.
        if (account.needsRefresh()) {
            // The callback only logs. If a refresh is already running it is queued weakly with
            // nothing else referencing it, so its log line may never appear.
            refreshAuth(account, object : AccountAuthCallback {
                override fun onLoginFinished(result: Int, account: Account?, args: LoginError?) {
                }

                override fun onAuthFinished(result: Int, data: Bundle?) {
                    when (result) {
                        0 -> {
                            val sb = StringOptimizer.obtainStringBuilder()
                            sb.append("refreshToken success ").append(account.uin)
                            StringOptimizer.recycleStringBuilder(sb)
                            LogUtil.instance.debug(TAG, sb.toString())
                        }

                        1 -> {
                            val sb = StringOptimizer.obtainStringBuilder()
                            sb.append("refreshToken fail: ").append(account.uin)
                            StringOptimizer.recycleStringBuilder(sb)
                            LogUtil.instance.error(TAG, sb.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * Error handler for the periodic ticks; it only logs the message.
     */
    private object IntervalLoginErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("account interval loginAuth exception:").append(t?.message)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.instance.error(TAG, sb.toString())
        }
    }

    /**
     * Next-item handler for loginAuth; it logs the uin and leaves the caller's callback to the
     * completion handler.
     */
    private object LoginSuccessLogger : Consumer<Account> {
        override fun accept(t: Account?) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("loginAuth  success uid=  ").append(t?.uin)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.instance.debug(TAG, sb.toString())
        }
    }


}
