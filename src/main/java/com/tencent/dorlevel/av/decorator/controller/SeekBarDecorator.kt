package com.tencent.dorlevel.av.decorator.controller

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener

/**
 * Keeps the seek bars of the tool bar in step with playback while the tool bar shows (the tool
 * bar decorator refreshes them only while it is hidden), and lets the user drag them only while
 * the video itself plays: an ad or a video not yet started cannot be sought.
 */
class SeekBarDecorator : BaseVideoDecorator(), VideoViewDecorator.RespondPlayerState, VideoStateChangedListener {

    override fun onPlayerBound() {
        videoView.addVideoStateChangeListener(this)
        setSeekEnabled(videoView.isStarted())
    }

    override fun onPlayerStart() {
        setSeekEnabled(true)
    }

    override fun onPlayerAdStart() {
        setSeekEnabled(false)
    }

    override fun onPlaying(duration: Int, currentPosition: Int) {
        val controller = getDecorators().controller
        // While the user drags, the bar shows the drag position, not the player's.
        if (controller.isControllerShowing && !controller.isProgressDragging) {
            getDecorators().topBottomBar?.updateSeekerProgress(currentPosition, duration)
        }
    }

    override fun onCompletion() {
        setSeekEnabled(false)
    }

    override fun onReplay() {
        setSeekEnabled(true)
    }

    /**
     * Both the decorator and the player listener have onDestroy; this is the decorator's.
     */
    override fun onDestroy() {
        super<BaseVideoDecorator>.onDestroy()
    }

    private fun setSeekEnabled(enabled: Boolean) {
        getDecorators().topBottomBar?.seeker?.isEnabled = enabled
    }
}
