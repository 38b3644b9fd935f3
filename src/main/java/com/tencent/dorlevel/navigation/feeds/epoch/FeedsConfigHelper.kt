/*
 * Fetches the home-page gray mode and label flag from the server over WNS, saves the mode through
 * SpConfigManager preferences and pushes changes to registered listeners. refreshFeedsConfig
 * cancels any in-flight request and sends a new one on the wns scheduler. It handles the result on
 * the Android main thread, so listener callbacks it triggers run there. The saved server mode
 * backs currentGrayMode, which changeCurrentModeConfig also uses when it is given mode -1.
 * Listeners live in a copy-on-write set, so one may unregister during a callback without breaking
 * the loop.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import android.annotation.SuppressLint
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.community.SGetMainPageGrayModeReq
import com.tencent.dorlevel.wns.protocols.community.SGetMainPageGrayModeRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 推荐页模式配置辅助类。
 * 统一管理推荐页的配置获取以及相关处理。
 */
object FeedsConfigHelper {

    interface OnFeedsConfigChangeListener {

        fun onFeedsConfigChanged(mode: Int)

        fun onLabelConfigReceive(needShow: Boolean)
    }

    /**
     * Holds the single in-flight config request; refreshFeedsConfig and both of its callbacks
     * clear it through cancelRequest, so at most one subscription is kept.
     */
    private var request: Disposable? = null

    /**
     * The server mode is saved under feedsCfg, so it survives restarts; it reads 0 until a
     * response has been stored.
     */
    private var currentServerRecommendGrayMode by SpConfigManager.instance.createPreference("feedsCfg", "server_gray_mode", 0, false)

    private var currentLocalRecommendGrayMode by SpConfigManager.instance.createPreference("debug_setting_sp", "recommend_local_gray_mode", -1, false)

    /**
     * Fixed at 4, so useOldWithFollow returns true and useEpochFeeds returns false.
     */
    val currentShowMode: Int = 4

    /** The feed titles' font style from the feeds config: 1 plain, any other value bold. */
    var titleFontStyle by SpConfigManager.instance.createPreference("feedsCfg", "title_font_style", 0, false)

    /**
     * Kept in memory only and false on each launch, so the first response whose
     * grayModeColdStartInterest is 1 counts as a false-to-true change.
     */
    var needShowLabel = false

    val currentGrayMode
        get() = currentServerRecommendGrayMode

    /**
     * Read once from the saved server mode when the object is initialized; refreshFeedsConfig
     * compares each new server mode against this value.
     */
    var currentShowRecommendMode = currentGrayMode

    private val listeners = CopyOnWriteArraySet<OnFeedsConfigChangeListener>()

    fun addOnFeedsConfigChangeListener(lister: OnFeedsConfigChangeListener) {
        listeners.add(lister)
    }

    fun delOnFeedsConfigChangeListener(lister: OnFeedsConfigChangeListener) {
        listeners.remove(lister)
    }

    /**
     * A mode of -1 means the saved server mode: with a saved mode of 2, listeners receive 2. Any
     * other value is passed through unchanged.
     */
    fun changeCurrentModeConfig(mode: Int) {
        var theRealMode = mode
        if (mode == -1) {
            theRealMode = currentGrayMode
        }
        listeners.forEach { lister ->
            lister.onFeedsConfigChanged(theRealMode)
        }
    }

    private fun changeLabelConfig(needShow: Boolean) {
        //监听方固定收到不展示标签
        listeners.forEach { lister ->
            lister.onLabelConfigReceive(false)
        }
    }

    private fun cancelRequest() {
        request?.dispose()
        request = null
    }

    @JvmStatic
    fun useEpochFeeds(): Boolean = currentShowMode == 1 || currentShowMode == 2 || currentShowMode == 3

    @JvmStatic
    fun useOldWithFollow(): Boolean = currentShowMode == 4

    /**
     * 上报用的EXT4的值
     * 当前推荐模式为0时是5
     * 为1时是6
     * 其他情况为空
     */
    fun getReportExt4() = when (currentShowRecommendMode) {
        0 -> "5"
        1 -> "6"
        else -> ""
    }

    @SuppressLint("CheckResult")
    fun refreshFeedsConfig() {
        cancelRequest()
        val startTime = System.currentTimeMillis()
        request = WnsClient.INSTANCE
            .sendWnsRequest(
                ToServiceMsg.build {
                    cmd = "community.MainPageMtServer.MainPageMtObj/getMainPageGrayMode"
                    requestPacket = SGetMainPageGrayModeReq()
                },
                SGetMainPageGrayModeRsp::class.java
            )
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .map {
                it.response
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The request has completed at this point; clearing the field drops the reference
                // to it.
                cancelRequest()
                LogUtil.instance.debug("FeedsConfigHelper",
                    "get feeds config mode = ${it.grayModeFeedsStyle}. label config is ${it.grayModeColdStartInterest}.cost = ${System.currentTimeMillis() - startTime}")
                currentServerRecommendGrayMode = it.grayModeFeedsStyle
                // Keeps the previous flag so listeners are called only when it turns from false to
                // true, not on every response.
                val shouldChangeListener = needShowLabel
                needShowLabel = it.grayModeColdStartInterest == 1
                if(!shouldChangeListener && needShowLabel) {
                    changeLabelConfig(true)
                }
                // With a starting mode of 0 and a server reply of 1, listeners receive 1; a reply
                // of 0 notifies no one.
                if (currentServerRecommendGrayMode != currentShowRecommendMode) {
                    changeCurrentModeConfig(currentServerRecommendGrayMode)
                }
                ReportHelper.send(ReportManager2.instance, "", null, null, null, "", "", "")
            }, {
                // On failure the saved mode and the label flag keep their previous values.
                cancelRequest()
                ReportHelper.send(ReportManager2.instance, "", null, null, null, "", "", "")
                LogUtil.instance.error("FeedsConfigHelper",
                    "get feeds config failed. cost = ${System.currentTimeMillis() - startTime}", it)
            })
    }
}
