package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.common.IAdVideoPlayer

/**
 * The ad part of a video's state callbacks: the pre-roll ad before the video, the mid-roll ad
 * during it and the post-roll ad after it, and the clicks on the ad's buttons. Every callback has
 * an empty default, so implementers override only what they need.
 */
interface VideoAdStateChangedListener {

    fun onPreAdPreparing() {}

    fun onPreAdPrepared() {}

    fun onPreAdStart() {}

    /** The answer is not used by the player; true means the request was handled. */
    fun onMidAdRequest(player: IAdVideoPlayer?): Boolean = false

    fun onMidAdStartCountdown(adPlayer: IAdVideoPlayer?, delayMs: Long, totalMs: Long) {}

    fun onMidAdCountdown(adPlayer: IAdVideoPlayer?, remainderMs: Long) {}

    fun onMidAdEndCountdown(adPlayer: IAdVideoPlayer?, remainderMs: Long) {}

    fun onMidAdPlayCompleted(adPlayer: IAdVideoPlayer?) {}

    fun onPostrollAdPreparing(adPlayer: IAdVideoPlayer?) {}

    fun onPostrollAdPrepared(adPlayer: IAdVideoPlayer?, duration: Long) {}

    fun onAdSkipClick(adPlayer: IAdVideoPlayer?) {}

    fun onAdReturnClick(adPlayer: IAdVideoPlayer?) {}

    fun onAdFullScreenClick(adPlayer: IAdVideoPlayer?) {}

    fun onAdExitFullScreenClick(adPlayer: IAdVideoPlayer?) {}
}
