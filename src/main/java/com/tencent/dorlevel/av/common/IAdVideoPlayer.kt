package com.tencent.dorlevel.av.common

/**
 * The ads of a video player. A player that plays no ads keeps the defaults: no ad is playing and
 * every ad length and position is 0.
 */
interface IAdVideoPlayer {

    fun isAdPlaying(): Boolean = false

    /** Length of the ad playing, in milliseconds. */
    fun getAdDuration(): Long = 0L

    fun getAdCurrentPosition(): Long = 0L

    fun skipAd() {}

    /** Whether the mid-roll ad's landing page is shown over the video. */
    fun isAdMidPagePresent(): Boolean = false

    fun removeAdMidPagePresent() {}

    fun isNeedPlayPostrollAd(): Boolean = false
}
