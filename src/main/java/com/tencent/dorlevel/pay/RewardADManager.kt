/*
 * Runs one rewarded-video flow: startRewardVideo loads an ad, and the SDK's load or error callback
 * runs jumpToRewardVideo, which either shows the ad or opens RewardVideoErrorActivity. When the
 * SDK grants the reward, the seconds since onADShow are reported with comicId and sectionId, and a
 * successful reply is stored as rewardData. On close, callback receives that rewardData.
 * isStartProcess blocks overlapping starts until close, load error or the error page.
 */
package com.tencent.dorlevel.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.qq.e.ads.rewardvideo.TangramRewardVideoAD
import com.qq.e.ads.rewardvideo.TangramRewardVideoADListener
import com.qq.e.comm.util.AdError
import com.tencent.dorlevel.utils.ActivityUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_adv.SReportVideoAdvInfoReq

class RewardADManager(val context: Context) {
    companion object {
        private const val REWARD_APP_ID = "YOUR_APP_ID"
        /** 激励视频代码位Id */
        private const val REWARD_AD_POSITION_ID = "YOUR_AD_POSITION_ID"
    }

    /**
     * Set by the caller before the reward fires; onReward sends it with sectionId in the report.
     */
    var comicId = ""


    var sectionId = ""

    var callback: RewardManagerCallback? = null

    /**
     * Wall-clock milliseconds set in onADShow; onReward measures watch time from it.
     */
    private var adStartTime: Long = 0

    private var videoAction: ReportVideoAction? = null

    private var rewardData: RewardData? = null

    /**
     * Set true by any report reply with rewardType 1; nothing here resets it.
     */
    private var hasReadCoupon = false

    private var onLoadListener: OnLoadListener? = null

    /**
     * True from onADLoad until the ad is shown, so a load that fails lands on the error page
     * instead of showing.
     */
    private var isAdLoad = false

    /**
     * Re-entry guard; cleared on close, on load error, and when the error page is chosen.
     */
    private var isStartProcess = false

    private val rewardVideoADListener = object : TangramRewardVideoADListener{
        override fun onADClose() {
            LogUtil.instance.debug("RewardADManager", "onADClose")
            callback?.onADClose(rewardData)
            isStartProcess = false
        }

        override fun onADClick() {
        }

        override fun onADExpose() {
        }

        override fun onADLoad() {
            LogUtil.instance.debug("RewardADManager", "onADLoad")
            isAdLoad = true
            onLoadListener?.onAdLoad()
            onLoadListener = null
        }

        // Still fires the pending load listener, so jumpToRewardVideo runs and, with no ad loaded,
        // falls to the error page.
        override fun onError(adError: AdError?) {
            LogUtil.instance.error("RewardADManager", "ad error ${adError?.errorCode}")
            onLoadListener?.onAdLoad()
            onLoadListener = null
            isStartProcess = false
        }

        override fun onVideoCached() {
        }

        override fun onReward() {
            LogUtil.instance.debug("RewardADManager", "onReward")
            // Cleared first so onADClose passes only data from this reward's report, or null if
            // that reply has not arrived yet.
            rewardData = null
            // Integer seconds, truncated: shown at 10,000 ms and rewarded at 25,700 ms gives 15.
            val advTime = ((System.currentTimeMillis() - adStartTime) / 1000).toInt()
            reportRewardVideo(comicId,sectionId,advTime)
        }

        override fun onVideoComplete() {
        }

        override fun onADShow() {
            LogUtil.instance.debug("RewardADManager", "onADShow")
            callback?.onAdShow()
            adStartTime = System.currentTimeMillis()
        }
    }

    private var rewardVideoAD: TangramRewardVideoAD? = TangramRewardVideoAD(context, REWARD_APP_ID, REWARD_AD_POSITION_ID,rewardVideoADListener)



    fun reportRewardVideo(comicId: String, sectionId: String, currentTime: Int) {
        videoAction = ReportVideoAction(SReportVideoAdvInfoReq(comicId, sectionId, REWARD_AD_POSITION_ID, currentTime))
        videoAction?.doExecuteAction { errorCode, data ->
            if (errorCode == 0) {
                rewardData = data
            } else {
                LogUtil.instance.error("RewardADManager", "get reward fail, errorCode $errorCode")
            }
            // Checked apart from errorCode, so a reply with rewardType 1 sets the flag even when
            // errorCode is non-zero.
            if (data?.rewardType == 1) {
                hasReadCoupon = true
            }
        }
    }

    fun startRewardVideo() {
        if (isStartProcess) {
            return
        }
        isStartProcess = true
        // One-shot: the SDK callbacks clear it after calling it, so only the load started here
        // calls jumpToRewardVideo.
        onLoadListener = object : OnLoadListener{
            override fun onAdLoad() {
                jumpToRewardVideo()
            }

        }
        rewardVideoAD?.loadAD()
    }

    private fun jumpToRewardVideo() {
        // Show only while the loaded ad is unshown and at least one second before it expires
        if (isAdLoad && rewardVideoAD!=null && !rewardVideoAD!!.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD?.expireTimestamp ?: 0L) - 1000L) {
            LogUtil.instance.debug("RewardADManager", "jump to video")
            isAdLoad = false
            rewardVideoAD?.showAD()
        } else {
            LogUtil.instance.debug("RewardADManager", "jump to RewardVideoErrorActivity")
            isStartProcess = false
            (context as? Activity)?.let { activity ->
                ActivityUtil.instance.startActivitySafely(
                        activity,
                        Intent(activity, RewardVideoErrorActivity::class.java)
                )
            }
        }
    }

    fun hasReadCoupon(): Boolean {
        return hasReadCoupon
    }

    interface RewardManagerCallback {
        fun onAdShow()
        fun onADClose(rewardData: RewardData?)
    }

    interface OnLoadListener {
        fun onAdLoad()
    }

}
