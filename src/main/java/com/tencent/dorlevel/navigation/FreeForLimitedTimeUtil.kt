/*
 * Keeps the state behind a new-user or limited-time-free tip and refreshes it from the server
 * after login, after logout, or when a new-user gift is claimed. A logged-in user gets gift info,
 * whose end timestamp in seconds sets expireTime and schedules a UI-thread runnable that clears
 * the state when that time passes. A logged-out user gets award info that marks the device as new
 * or old. Each handled response overwrites the public fields through resetData, then posts
 * FreeForLimitedTimeEvent so listeners can read the result back through getShowNewUserTipType.
 */
package com.tencent.dorlevel.navigation

import android.text.TextUtils
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.gift.GiftEvent
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.event.LostUserGuideTipsEvent
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.GiftCenter.GetNewUserAwardInfoReq
import com.tencent.dorlevel.wns.protocols.GiftCenter.GetNewUserAwardInfoRsp
import com.tencent.dorlevel.wns.protocols.GiftCenter.GetNewUserGiftInfoReq
import com.tencent.dorlevel.wns.protocols.GiftCenter.GetNewUserGiftInfoRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

object FreeForLimitedTimeUtil {
    const val TAG = "FreeForLimit"

    /**
     * Set to NEW_USER or OLD_USER only by award info, which is fetched while logged out; gift info
     * always resets it to UNKNOWN.
     */
    var userType: UserType = UserType.UNKNOWN

    /**
     * Unix time in seconds, compared against currentTimeMillis divided by 1000; 0 means there is
     * no limited-free period.
     */
    var expireTime: Long = 0L
    var tip: String = ""
    var subTip: String = ""
    var tipBtn: String = ""

    private val compositeDisposable = CompositeDisposable()
    /**
     * Runs on the UI handler when the free period ends. Clearing every field makes
     * getShowNewUserTipType return null for a logged-in user, and the event tells listeners to
     * re-read.
     */
    private val expireRunnable = Runnable {
        LogUtil.debug(TAG, "when count down end for limited free.")
        resetData()
        RxBus.post(FreeForLimitedTimeEvent())
    }

    /**
     * Runs on first access to the object, so these subscriptions exist even before init() is
     * called.
     */
    init {
        subscribeAccountChange(this) { state ->
            when (state.type) {
                GlobalEventManager.AccountStateType.LOGIN,
                GlobalEventManager.AccountStateType.LOGOUT -> {
                    LogUtil.debug(TAG, "receive account changed event. type = ${state.type}")
                    refreshData()
                }
                else -> {
                    // do nothing
                }
            }
        }

        // Claiming the gift changes what the server returns, so the state is fetched again.
        compositeDisposable.add(RxBus.toFlowable(GiftEvent::class.java).subscribe {event ->
            if (TextUtils.equals(event.eventName, "get_new_user_gift")) {
                LogUtil.debug(TAG, "receive get new user gift event.")
                refreshData()
            }
        })
    }

    fun init() {
        LogUtil.debug(TAG, "do init")
        refreshData()
    }

    /**
     * Login state picks the request. Logged-in users get gift and expiry data; logged-out users
     * get device-based award data.
     */
    private fun refreshData() {
        if (AccountUtil.isLogin()) {
            fetchNewUserGiftInfo()
            RxBus.post(LostUserGuideTipsEvent())
        } else {
            fetchNewUserAwardInfo()
        }
    }

    /**
     * For example, with expireTime 1000 and a current time of 999 s this returns
     * FREE_FOR_LIMIT_TIP, and at 1000 s it returns null. While logged out, UNKNOWN userType,
     * before any award info arrives, also gives null.
     */
    fun getShowNewUserTipType(): NewUserTipType? {
        return if (AccountUtil.isLogin()) {
            val currentTs = System.currentTimeMillis() / 1000
            if (expireTime > currentTs) {
                NewUserTipType.FREE_FOR_LIMIT_TIP
            } else {
                null
            }
        } else {
            if (userType == UserType.NEW_USER) {
                NewUserTipType.NEW_STYLE_LOGIN_TYPE
            } else if (userType == UserType.OLD_USER) {
                NewUserTipType.OLD_STYLE_LOGIN_TYPE
            } else {
                null
            }
        }
    }

    private fun fetchNewUserAwardInfo() {
        LogUtil.debug(TAG, "fetch new user award info.")
        val msg = ToServiceMsg.build<GetNewUserAwardInfoReq> {
            cmd = "GiftCenter.GiftCenterSvr.GiftCenterObj/GetNewUserAwardInfo"
            requestPacket = GetNewUserAwardInfoReq()
        }

        val disposable = WnsClient.INSTANCE.sendWnsRequest(msg, GetNewUserAwardInfoRsp::class.java)
            .map { return@map it.response }
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "fetch new user award info success. isNewDevice = ${it.isNewDevice}, tip = ${it.loginTip}, subTip = ${it.loginContent}, tipBtn = ${it.loginButton}")
                // A value of 1 marks a new device. Only that case keeps the login tip texts; every
                // other value clears them.
                if (it.isNewDevice.toInt() == 1) {
                    resetData(UserType.NEW_USER, 0L, it.loginTip, it.loginContent, it.loginButton)
                } else {
                    resetData(UserType.OLD_USER)
                    RxBus.post(LostUserGuideTipsEvent())
                }
                // Drops any expiry still pending from a logged-in session so that it cannot later
                // wipe this award data.
                ThreadManager.getUIHandler().removeCallbacks(expireRunnable)
                RxBus.post(FreeForLimitedTimeEvent())
            }, {
                LogUtil.error(TAG, "fetch new user award info error. ${it.message}.")
            })
        compositeDisposable.add(disposable)
    }

    private fun fetchNewUserGiftInfo() {
        LogUtil.debug(TAG, "fetch new user gift info.")
        val msg = ToServiceMsg.build<GetNewUserGiftInfoReq> {
            cmd = "GiftCenter.GiftCenterSvr.GiftCenterObj/GetNewUserGiftInfo"
            requestPacket = GetNewUserGiftInfoReq()
        }

        val disposable = WnsClient.INSTANCE.sendWnsRequest(msg, GetNewUserGiftInfoRsp::class.java)
            .map { return@map it.response }
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null giftInfo leaves every field untouched and posts no event.
                it.giftInfo?.let {
                    LogUtil.debug(TAG, "fetch new user gift info success. limitFreeTs = ${it.limitFreeEndTs}, limitFreeTip = ${it.limitFreeTip}.")
                    resetData(UserType.UNKNOWN, it.limitFreeEndTs, it.limitFreeTip)
                    val currentTs = System.currentTimeMillis()
                    // Converts the end time to milliseconds before subtracting. For example,
                    // expireTime 500 and a current time of 400,000 ms give a 100,000 ms delay.
                    val expireMillis = expireTime * 1000 - currentTs
                    // Removing first keeps at most one expiry pending. An end time already passed
                    // schedules nothing, and the stored past expireTime already makes the tip
                    // query return null.
                    ThreadManager.getUIHandler().removeCallbacks(expireRunnable)
                    if (expireMillis > 0) {
                        ThreadManager.getUIHandler().postDelayed(expireRunnable, expireMillis)
                    }
                    RxBus.post(FreeForLimitedTimeEvent())
                }
            }, {
                LogUtil.error(TAG, "fetch new user gift info error. ${it.message}.")
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Defaults clear any field that is not passed, so resetData(UserType.OLD_USER) also empties
     * all three tip strings and zeroes expireTime.
     */
    private fun resetData(userType: UserType = UserType.UNKNOWN, expireTime: Long = 0, tip: String = "", subTip: String = "", tipBtn: String = "") {
        this.userType = userType
        this.expireTime = expireTime
        this.tip = tip
        this.subTip = subTip
        this.tipBtn = tipBtn
    }
}
