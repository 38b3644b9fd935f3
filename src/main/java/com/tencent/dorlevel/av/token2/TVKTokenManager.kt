/*
 * Keeps one in-memory video token for the signed-in account. It is loaded from a local database at
 * startup and fetched or refreshed over the network when account events arrive. Account events go
 * to handlerAccountChanged, which chooses to fetch, refresh or clear based on the event type and
 * whether a token is held. Requests run on the wns scheduler and are handled on the Android main
 * thread. A shared counter stamps each request so only the newest reply is applied; the outcome
 * updates tokenWrapper, is stored encrypted and is pushed to observers.
 */
package com.tencent.dorlevel.av.token2

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.token.TVKTokenHandler
import com.tencent.dorlevel.av.token.db.TVKTokenDBHelper
import com.tencent.dorlevel.event.BaseObservable
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Observable
import java.util.Observer
import java.util.concurrent.atomic.AtomicInteger

object TVKTokenManager {
    private const val TAG = "TVKTokenManager"
    /**
     * Replaced by a new object on success but changed in place on logout and final error, so an
     * observer may receive the same instance again with new contents.
     */
    var tokenWrapper = TVKTokenWrapper()
        private set
    private val dbHelper = TVKTokenDBHelper()
    /**
     * Generation counter that each fetch, refresh and logout increments. For example, a fetch
     * captures 5 and a logout then makes it 6, so the fetch's reply compares 5 with 6 and is
     * dropped.
     */
    private val count = AtomicInteger(0)
    /**
     * Set true when a request starts and cleared on success, on final failure or on logout.
     */
    var isWorking = false
        private set

    private val mTVKTokenChangeObservable = BaseObservable()

    init {
        LogUtil.debug(TAG, "construction method")
        // Registered when the object is first accessed, so account events are handled from then
        // on.
        subscribeAccountChange(this) {
            handlerAccountChanged(it)
        }
    }

    /**
     * not sync
     */
    fun getToken(eventId: Int = 0) {
        // Acts only for a logged-in account of login type 2. It is routed as a LOGIN event, so an
        // eventId of 0 becomes 1.
        if (AccountUtil.LoginState.isLogin() && AccountUtil.LoginState.getLoginType() == 2) {
            handlerAccountChanged(GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.LOGIN), eventId)
        }
    }

    /**
     * Wraps the callback in a java.util.Observer that ignores arguments other than
     * TVKTokenWrapper. The returned object is what removeTokenObserver needs.
     */
    fun addTokenObserver(observe: (TVKTokenWrapper) -> Unit): Observer = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            if (arg is TVKTokenWrapper) {
                observe(arg)
            }
        }
    }.apply { mTVKTokenChangeObservable.addObserver(this) }

    fun removeTokenObserver(observe: Observer) = mTVKTokenChangeObservable.deleteObserver(observe)

    private fun notifyTVKTokenChanged(wrapper: TVKTokenWrapper) {
        LogUtil.debug(TAG, "token changed")
        mTVKTokenChangeObservable.notifyObservers(wrapper)
    }

    /**
     * An eventId of 0 means use the branch default: 1 for login, 2 for logout and 3 for check or
     * refresh.
     */
    private fun handlerAccountChanged(accountState: GlobalEventManager.AccountState, eventId: Int = 0) {
        when (accountState.type) {
            GlobalEventManager.AccountStateType.LOGIN -> {
                if (AccountUtil.LoginState.getLoginType() == 2) {
                    fetchTVKToken(0, if (eventId == 0) 1 else eventId)
                    LogUtil.debug(TAG, "get token when login")
                }
            }
            GlobalEventManager.AccountStateType.LOGOUT -> {
                // Invalidates any pending request, so a late reply cannot restore a token after
                // logout.
                count.incrementAndGet()
                isWorking = false
                tokenWrapper.eventId = if (eventId == 0) 2 else eventId
                tokenWrapper.token = null
                tokenWrapper.ret = 0
                notifyTVKTokenChanged(tokenWrapper)
                dbHelper.deleteAll()
                LogUtil.debug(TAG, "delete token when logout")
            }
            GlobalEventManager.AccountStateType.CHECK_TOKEN_EXPIRE -> {
                if (AccountUtil.LoginState.getLoginType() == 2) {
                    val token = tokenWrapper.token
                    // An expired token is refreshed and a missing token is fetched; a valid token
                    // causes no request.
                    if (token != null && token.isExpired()) {
                        refreshToken(0, if (eventId == 0) 3 else eventId)
                        LogUtil.debug(TAG, "refresh token when check token is expired")
                    } else if (tokenWrapper.token == null) {
                        fetchTVKToken(0, if (eventId == 0) 3 else eventId)
                        LogUtil.debug(TAG, "get token when check token is expired")
                    }
                }
            }
            GlobalEventManager.AccountStateType.REFRESH_TOKEN -> {
                if (AccountUtil.LoginState.getLoginType() == 2) {
                    // Unlike CHECK_TOKEN_EXPIRE, this branch refreshes a held token whether or not
                    // it has expired.
                    if (tokenWrapper.token == null) {
                        fetchTVKToken(0, if (eventId == 0) 3 else eventId)
                        LogUtil.debug(TAG, "get token when account refresh")
                    } else {
                        refreshToken(0, if (eventId == 0) 3 else eventId)
                        LogUtil.debug(TAG, "refresh token when account refresh")
                    }
                }
            }
        }

    }

    /**
     * sync
     */
    fun initialize() {
        LogUtil.debug(TAG, "init")
        if (AccountUtil.LoginState.isLogin() && AccountUtil.LoginState.getLoginType() == 2) {
            // Uses only the first stored row. An empty table gives null, which is logged and
            // reported.
            dbHelper.queryAllToken().getOrNull(0).let { token ->
                if (token == null) {
                    val msg = "account is wx login but tvkVideoToken is null"
                    LogUtil.error(TAG, msg)
                    with(ReportHelper) { ReportManager2.report("tvkToken", "init", msg) }
                } else {
                    if (token.isExpired()) {
                        val msg = "local(db) token is expired"
                        LogUtil.debug(TAG, msg)
                        with(ReportHelper) { ReportManager2.report("tvkToken", "init", msg) }
                    } else {
                        // Decrypts a copy so the queried object is not altered. Observers are not
                        // notified here.
                        token.copy().let {
                            if (it.encryptFlag == 1) {
                                it.decryptToken()
                            }
                            tokenWrapper.ret = 0
                            tokenWrapper.token = it
                            tokenWrapper.eventId = 0
                        }
                        LogUtil.debug(TAG, "get local(db) valid token")
                    }
                }
            }
        }
    }

    fun fetchTVKToken(retry: Int, eventId: Int) {
        // Incremented before subscribing, so any reply from an earlier request fails the check
        // below.
        val currCount = count.incrementAndGet()
        isWorking = true
        TVKTokenHandler.getTxVideoToken().subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (currCount == count.get()) {
                        onReceiveTokenWrapper(it, eventId, retry)
                    }
                }, Consumer {
                    if (currCount == count.get()) {
                        onReceiveError(it, eventId, retry)
                    }
                })
    }

    private fun refreshToken(retry: Int, eventId: Int) {
        // Does nothing when no token is held, and then leaves isWorking and count unchanged.
        tokenWrapper.token?.let { token ->
            val currCount = count.incrementAndGet()
            isWorking = true
            TVKTokenHandler.refreshVideoToken(token).subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (currCount == count.get()) {
                            onReceiveTokenWrapper(it, eventId, retry)
                        }
                    }, Consumer {
                        if (currCount == count.get()) {
                            onReceiveError(it, eventId, retry)
                        }
                    })
        }
    }

    private fun saveToken(token: TokenInfo2) {
        // Encrypts a copy so the in-memory token stays decrypted.
        dbHelper.insertToken(token.copy().apply {
            encryptToken()
        })
    }

    private fun onReceiveTokenWrapper(wrapper: TVKTokenWrapper, eventId: Int, retry: Int) {
        // ret 0 marks success. The received wrapper becomes the current one, stamped with the
        // caller's eventId.
        if (wrapper.ret == 0) {
            wrapper.eventId = eventId
            tokenWrapper = wrapper
            LogUtil.debug(TAG, "getToken success")
            tokenWrapper.token?.let { saveToken(it) }
            isWorking = false
            notifyTVKTokenChanged(tokenWrapper)
        } else {
            val msg = "getTxVideoToken error: ${wrapper.ret} : ${wrapper.errorMsg}"
            LogUtil.error(TAG, msg)
            // retry starts at 0, so there are at most three attempts (0, 1 and 2). Every retry
            // goes through fetchTVKToken, even after a refresh, and each one bumps count.
            if (retry < 2) {
                fetchTVKToken(retry + 1, eventId)
            } else {
                // After the last failure the previous tokenWrapper is re-sent unchanged, and the
                // failing wrapper's ret and errorMsg are not kept.
                isWorking = false
                notifyTVKTokenChanged(tokenWrapper)
            }
        }
    }

    private fun onReceiveError(e: Throwable, eventId: Int, retry: Int) {
        // Errors that are not WnsBusinessException get a fallback code and the exception message,
        // or an empty string if it has none.
        val code = (e as? WnsBusinessException)?.errorCode ?: ReadHelper.getNullDataErrorCode()
        val message = (e as? WnsBusinessException)?.errorMsg ?: e.message ?: ""
        val msg = "getTxVideoToken error: $code: $message"
        LogUtil.error(TAG, msg)
        if (retry < 2) {
            fetchTVKToken(retry + 1, eventId)
        } else {
            // A final transport error clears the token in place and records the code, so observers
            // see ret other than 0 and a null token.
            tokenWrapper.ret = code
            tokenWrapper.errorMsg = message
            tokenWrapper.token = null
            tokenWrapper.eventId = eventId
            isWorking = false
            notifyTVKTokenChanged(tokenWrapper)
        }
    }

    /**
     * Mutable result holder: ret 0 with a token means success, and eventId tells observers which
     * trigger produced it.
     */
    class TVKTokenWrapper {
        var errorMsg: String? = null
        var eventId: Int = 0
        var ret: Int = 0
        var token: TokenInfo2? = null
    }
}
