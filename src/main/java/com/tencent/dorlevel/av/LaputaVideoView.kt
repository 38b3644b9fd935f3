/*
 * Builds a system video player and a LaputaVideoController and stacks the player's display and the
 * controller inside a black container, which sits in this view. Fullscreen works by moving that
 * container into the activity's content root and back, along with orientation and window changes.
 * The fullscreen flag keeps a repeated enter or exit from moving the container twice. The
 * remaining methods forward to the player or the controller, and detaching this view destroys the
 * player.
 */
package com.tencent.dorlevel.av

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.av.common.IVideoPlayer
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.utils.extensions.fullscreen
import com.tencent.dorlevel.utils.extensions.toActivity

class LaputaVideoView : FrameLayout, IVideoView {

    constructor(context: Context) : super(context) {
        player = VideoPlayerFactory.getVideoPlayer(getContext(), VideoPlayerFactory.TYPE_SYSTEM)
        controller = LaputaVideoController(getContext())
        container = FrameLayout(getContext())

        container.setBackgroundColor(Color.BLACK)
        container.addView(player.getDisplayView(), FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        // The controller is added after the display view, so it draws on top and gets touches
        // first.
        container.addView(controller, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)

        addView(container, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        // This comes last because binding reads getVideoPlayer and needs player to be assigned.
        controller.bindVideoView(this)
    }

    /**
     * Used when inflated from a layout; the setup matches the single-argument constructor.
     */
    constructor (context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        player = VideoPlayerFactory.getVideoPlayer(getContext(), VideoPlayerFactory.TYPE_SYSTEM)
        controller = LaputaVideoController(getContext())
        container = FrameLayout(getContext())

        container.setBackgroundColor(Color.BLACK)
        container.addView(player.getDisplayView(), FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        container.addView(controller, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)

        addView(container, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        controller.bindVideoView(this)
    }

    override fun getVideoPlayer(): IVideoPlayer = player
    override fun getVideoController(): LaputaVideoController = controller
    override fun isFullscreen(): Boolean = fullscreen
    override fun enterFullscreen() {
        if (!fullscreen) {
            // move the player container into the activity's content root
            val activity = context.toActivity()
            activity?.fullscreen(true)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // The container must leave this view before joining the content root, because a view
            // can have only one parent.
            this@LaputaVideoView.removeView(container)
            activity?.findViewById<ViewGroup>(android.R.id.content)
                    ?.addView(container, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            fullscreen = true
        }
    }
    override fun exitFullscreen() {
        if (fullscreen) {
            val activity = context.toActivity()
            // Undoes enterFullscreen in reverse: portrait orientation, window restored, container
            // moved back into this view.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity?.fullscreen(false)
            activity?.findViewById<ViewGroup>(android.R.id.content)
                    ?.removeView(container)
            this@LaputaVideoView.addView(container, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            fullscreen = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving the container for fullscreen does not detach this view, so the player is
        // destroyed only when this view itself leaves the window.
        player.destroy()
    }

    private var fullscreen = false
    private val player: IVideoPlayer
    private val controller: LaputaVideoController
    private val container: FrameLayout

    /**
     * These members only forward to the player or the controller.
     */
    fun isAvailable()= player.isAvailable()
    fun isPrepared() = player.isPrepared()
    fun setVideoSource(source: String) = player.setVideoSource(source)
    fun setThumbnail(uriString: String) = controller.setThumbnail(uriString)
    fun setDuration(duration: Long) = controller.setDuration(duration)
    fun setPlayTips(playTips: String?) = controller.setPlayTips(playTips)
    fun addOnStateChangedListener(listener: IVideoPlayer.OnVideoStateChangedListener) =
            player.addOnVideoStateChangeListener(listener)
    fun start() = player.start()
    fun play() = player.play()
    fun pause() = player.pause()
    fun stop() = player.stop()
    fun replay() = player.replay()
    fun seekTo(progress: Int) = player.seekTo(progress)
}
