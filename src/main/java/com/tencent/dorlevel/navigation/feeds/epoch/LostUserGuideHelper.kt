/*
 * Decides whether to show a small tip that leads users to a web page, and handles taps on it. A
 * WNS request sent through requestData fills data with a jump URL and a name. LostUserGuideEvent
 * sets needShow, and the tip appears only when needShow is true and both strings are non-empty.
 * Tapping the tip, after a login if needed, hides it, stores the current time in a preference and
 * opens the URL; that stored time blocks further requests for the rest of the day.
 * initLostUserGuideAction wires the click listener and event subscriptions, and destroy releases
 * them.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import android.app.Activity
import android.text.format.DateUtils
import android.view.View
import com.tencent.dorlevel.base.tips.SUBaseStrongSmallTips
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.navigation.feeds.data.LostUserGuideData
import com.tencent.dorlevel.navigation.feeds.epoch.event.LostUserGuideEvent
import com.tencent.dorlevel.navigation.feeds.epoch.event.LostUserGuideTipsEvent
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.comic.SGetLostUserGuideReq
import com.tencent.dorlevel.wns.protocols.comic.SGetLostUserGuideRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

internal class LostUserGuideHelper {

    companion object {
        private const val TAG = "LostUserGuideHelper"
        private const val SP_NAME = "LostUserGuideHelper"
        private const val SP_KEY = "last_save_click_time_mill"

        /**
         * isShowing lives in the companion, so every instance shares it, and only this helper's
         * methods can change it.
         */
        @Suppress("ObjectPropertyNaming")
        var isShowing: Boolean = false
            private set
    }

    /**
     * Holds the last fetched tip. resetData replaces it with an empty object rather than null, so
     * it is non-null after any fetch result.
     */
    var data: LostUserGuideData? = null
    /**
     * Only LostUserGuideEvent sets this. Until such an event arrives it stays false, which keeps
     * the tip hidden whatever data holds.
     */
    private var needShow = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Makes the exposure report fire once per helper instance; neither resetData nor destroy
     * resets it.
     */
    private val isExposure = AtomicBoolean(false)

    fun requestData(callback: ((LostUserGuideData) -> Unit)?) {
        LogUtil.instance.debug(TAG, "requestData")
        // The delegate reads the time of the last hide. The default 0L is never today, so the
        // first request always goes through.
        val lastSaveClickMill: Long by SpConfigManager.instance.createPreference(SP_NAME, SP_KEY, 0L, true)
        // Example: a hide at 09:00 blocks every request until the date changes, after which
        // fetching resumes.
        if (!DateUtils.isToday(lastSaveClickMill)) {
            fetchData(callback)
        } else {
            LogUtil.instance.debug(TAG, "requestData fail the data has limit")
        }
    }

    fun resetData() {
        data = LostUserGuideData()
        isShowing = false
    }

    fun destroy() {
        isShowing = false
        // clear disposes the subscriptions but leaves the container usable, so a later
        // initLostUserGuideAction can add new ones.
        compositeDisposable.clear()
    }

    fun initLostUserGuideAction(activity: Activity, tips: SUBaseStrongSmallTips?) {
        LogUtil.instance.debug(TAG, "initLostUserGuideAction")
        tips?.setOnClickListener {
            if (AccountUtil.isLogin()) {
                jumpIntoLostUserGuideUrl(activity, tips)
                reportEvent(operObjType = "", operObjId = "")
            } else {
                reportEvent(operObjType = "", operObjId = "")
                // A tap while logged out already records the hide time, so the daily limit starts
                // even if the login is later cancelled.
                hideTips(tips)
                AccountUtil.login(activity, loginCallback = object : LoginDialog.LoginCallback {
                    override fun onLoginSuccess() {
                        jumpIntoLostUserGuideUrl(activity, tips)
                    }

                    override fun onLoginCancel() {
                        hideTips(tips)
                        resetData()
                    }

                    override fun onLoginFail() {
                        hideTips(tips)
                        resetData()
                    }
                })
            }
        }
        // A tips event discards the current data and refetches. If today's limit blocks the fetch,
        // the callback never runs and judgeToShowTips is not called.
        compositeDisposable.add(RxBus.instance.toFlowable(LostUserGuideTipsEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            resetData()
            requestData {
                judgeToShowTips(tips)
            }
        })
        compositeDisposable.add(RxBus.instance.toFlowable(LostUserGuideEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            needShow = event.needShow
            judgeToShowTips(tips)
        })
    }

    /**
     * Visibility follows showTipsCondition on every call, and the hidden branch also clears
     * isShowing.
     */
    private fun judgeToShowTips(tips: SUBaseStrongSmallTips?) {
        if (showTipsCondition()) {
            tips?.text = data?.name ?: ""
            tips?.visibility = View.VISIBLE
            isShowing = true
            reportExposureEvent()
        } else {
            isShowing = false
            tips?.visibility = View.GONE
        }
    }

    private fun reportExposureEvent() {
        if (isExposure.compareAndSet(false, true)) {
            reportEvent(operObjType = "", operObjId = "")
        }
    }

    private fun reportEvent(operObjType: String, operObjId: String) {
        ReportManager2.instance.report(operObjType = operObjType, operObjId = operObjId)
    }

    /**
     * All three checks must pass. For example, needShow true with a URL but an empty name still
     * hides the tip.
     */
    private fun showTipsCondition(): Boolean {
        val url = data?.jumpUrl
        val title = data?.name
        return needShow && !url.isNullOrEmpty() && !title.isNullOrEmpty()
    }

    private fun jumpIntoLostUserGuideUrl(activity: Activity, tips: SUBaseStrongSmallTips?) {
        // Hiding first records the click time, so opening the page also starts the daily limit.
        hideTips(tips)
        val url = data?.jumpUrl ?: ""

        HybridHelper.openHybridActivity(activity, url)
        // Data is emptied after the page opens, so showTipsCondition fails until a new fetch
        // succeeds.
        resetData()
    }

    private fun hideTips(tips: SUBaseStrongSmallTips?) {
        tips?.visibility = View.GONE
        // Assigning through the delegate saves the current time under SP_KEY, the same key
        // requestData reads.
        var lastSaveClickMill: Long by SpConfigManager.instance.createPreference(SP_NAME, SP_KEY, 0L, true)
        lastSaveClickMill = System.currentTimeMillis()
    }

    private fun fetchData(callback: ((LostUserGuideData) -> Unit)?) {
        LogUtil.instance.debug(TAG, "fetch lost user guide tips data")
        val msg = ToServiceMsg.build<SGetLostUserGuideReq> {
            cmd = "comic.AppMainPageMtServer.AppMainPageMtObj/GetLostUserGuide"
            setRequestPacket(SGetLostUserGuideReq())
        }
        compositeDisposable.add(WnsClient.INSTANCE.sendWnsRequest(msg, SGetLostUserGuideRsp::class.java)
            .map { it.response }
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                if (rsp.ret == 0) {
                    // Only ret 0 counts as success, and only then are the response fields copied.
                    data = LostUserGuideData().apply {
                        jumpUrl = rsp.jumpUrl
                        name = rsp.name
                    }
                } else {
                    // Any other ret leaves data empty, so the callback still runs but the tip
                    // stays hidden.
                    resetData()
                    LogUtil.instance.debug(TAG, "fetch lost user guide data fail")
                }
                // data is non-null in both branches here, so any non-null callback runs after
                // every response.
                data?.let { callback?.invoke(it) }
            }, { e ->
                LogUtil.instance.error(TAG, StringBuilder("fetch lost user guide data error.")
                    .append(' ')
                    .append(e.message)
                    .append('.')
                    .toString())
                // A transport error also empties data and still runs the callback, so callers
                // re-check with nothing to show.
                resetData()
                data?.let { callback?.invoke(it) }
            })
        )
    }
}
