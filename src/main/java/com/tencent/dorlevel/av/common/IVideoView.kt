package com.tencent.dorlevel.av.common

import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.player.AbstractVideoPlayer

/**
 * A view that shows a video player with its controller.
 */
interface IVideoView : IAVPlayer {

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

    interface OnVideoViewChangedListener {
        fun onVideoViewChanged(videoView: IVideoView)
    }
}
