package com.tencent.dorlevel.av.common

import com.tencent.dorlevel.av.business.VideoBusinessHandler
import com.tencent.dorlevel.av.business.VideoBusinessListener
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.event.IEventReceiver
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUiChangedListener
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.av.player.ExtraReportData

/**
 * A view that shows a video player with its controller.
 */
interface IVideoView : IAVPlayer, IVideoGestureHandler, IEventReceiver {

    fun getVideoController(): VideoController

    fun getPlayer(): AbstractVideoPlayer?

    fun isFullscreen(): Boolean

    /**
     * Tells the view that its activity is being left by the back key.
     */
    fun setActivityBack(back: Boolean)

    /**
     * Called when the activity of the view restarts.
     */
    fun restart()

    fun addVideoStateChangeListener(v: VideoStateChangedListener)

    fun removeVideoStateChangeListener(v: VideoStateChangedListener)

    /** single: the listener replaces the ones added before. */
    fun addVideoUiChangedListener(v: VideoUiChangedListener, single: Boolean)

    fun addVideoUserActionListener(v: VideoUserActionListener)

    fun addVideoBusinessListener(v: VideoBusinessListener)

    fun <T : VideoBusinessHandler> getBusinessHandler(c: Class<T>): T?

    fun <T : VideoBusinessHandler> hasBusiness(c: Class<T>): Boolean

    /** The page showing the view stopped (left or hidden). */
    fun onPageStop()

    /** The page scrolled: currentHeight of the view's normalHeight is still shown. */
    fun onPageScroll(currentHeight: Int, normalHeight: Int)

    fun isStarted(): Boolean

    /** listener gets the new and the old orientation; onlyFullscreen: only while in full screen. */
    fun setOrientationChangeListener(onlyFullscreen: Boolean, listener: (Int, Int) -> Unit)

    fun setLandscapeOnFullscreen(landscapeOnFullscreen: Boolean)

    fun setPlayerType(type: Int)

    fun setVideoSize(width: Int, height: Int)

    fun enterFullscreen(fromUser: Boolean)

    fun enterFullscreen(orientation: Int, fromUser: Boolean)

    fun exitFullscreen(fromUser: Boolean)

    fun destroy()

    fun setExtraReportData(data: ExtraReportData)

    fun isVerticalVideo(): Boolean

    fun setVideoSpeed(speed: Float)

    fun supportChangeSpeed(): Boolean

    fun setAutoPlay(autoPlay: Boolean)

    fun isAutoPlay(): Boolean

    interface OnVideoViewChangedListener {
        fun onVideoViewChanged(videoView: IVideoView)
    }
}
