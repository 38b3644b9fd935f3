/*
 * Overlays playback controls on a video display and keeps them in step with an IVideoPlayer.
 * bindVideoView stores the host view and registers a state listener on its player. Player events
 * then decide which of the center play button, tips text, wait spinner and thumbnail are shown,
 * and which play or pause icons appear. Taps, seek-bar drags and the fullscreen and back buttons
 * call back into the player, the host view and onVideoViewChangedListener. Until bindVideoView
 * runs, player and videoView are null, so taps only change visibility.
 */
package com.tencent.dorlevel.av

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.common.IVideoPlayer
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.common.SimpleVideoStateChangeListener
import com.tencent.dorlevel.av.common.VideoPlayState
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.extensions.setVisibility

/**
 * Serves as its own click listener for the overlay surface and the back and fullscreen buttons,
 * and as its own seek-bar listener.
 */
class LaputaVideoController : FrameLayout, IVideoController, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    constructor(context: Context) : super(context) {
        // Inflating with this view as parent attaches the layout and returns this view, so every
        // lateinit field below is assigned before any listener can fire.
        val root = LayoutInflater.from(context).inflate(R.layout.video_play_controller_layout, this)
        back = root.findViewById(R.id.btn_fullscreen_back)
        thumbnail = root.findViewById(R.id.thumbnail)
        playCenterWrapper = root.findViewById(R.id.play_big)
        playCenter = root.findViewById(R.id.play)
        playWithTips = root.findViewById(R.id.play_with_tip)
        playWait = root.findViewById(R.id.play_wait)
        controller = root.findViewById(R.id.controller)
        playSmall = root.findViewById(R.id.play_pause)
        seeker = root.findViewById(R.id.seeker)
        progress = root.findViewById(R.id.progress)
        duration = root.findViewById(R.id.duration)
        fullscreen = root.findViewById(R.id.full_screen)

        // Because root is this view, taps on empty overlay area reach onClick with v == this.
        root.setOnClickListener(this)
        playCenterWrapper.setOnClickListener { playAndPause() }
        playSmall.setOnClickListener { playAndPause() }
        seeker.setOnSeekBarChangeListener(this)
        fullscreen.setOnClickListener(this)
        back.setOnClickListener(this)
    }

    /**
     * A surface tap starts playback while the player is in STATE_INIT and otherwise toggles the
     * overlay. Back and fullscreen both flip the host view's fullscreen state.
     */
    override fun onClick(v: View?) {
        if (v == this) {
            if (player?.state == VideoPlayState.STATE_INIT) {
                playAndPause()
            } else {
                // tapping the surface toggles the overlay controls
                val show = !playCenterWrapper.isVisible()
                playCenterWrapper.setVisibility(show)
                controller.setVisibility(show)

                // Back shows only when the view is fullscreen and the overlay is visible.
                videoView?.let { back.setVisibility(it.isFullscreen() && show) }

                // In this branch the state is never STATE_INIT, so the refresh always shows the
                // plain center button and hides tips and spinner.
                if (show) {
                    changeCenterPlayButton(player?.state)
                }
            }
        } else if (v == back || v == fullscreen) {
            videoView?.let {
                if (it.isFullscreen()) {
                    it.exitFullscreen()
                } else {
                    it.enterFullscreen()
                }

                // Back visibility is worked out again after the switch because isFullscreen has
                // just changed, and the listener gets the new state.
                videoView?.let { back.setVisibility(it.isFullscreen() && playCenterWrapper.isVisible()) }
                onVideoViewChangedListener?.onFullscreenStateChanged(it.isFullscreen())
            }
        }
    }

    /**
     * This runs for user drags and also when onPlaying sets seeker.progress. Only drags seek the
     * player and notify the listener, but the elapsed-time label updates either way.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            player?.seekTo(progress)
            onVideoViewChangedListener?.onPlayProgressChanged(progress)
        }
        this.progress.text = ConvertUtil.duration2string(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

    /**
     * Call this before use: it saves the host view and hooks this overlay to that view's player.
     */
    override fun bindVideoView(view: IVideoView) {
        this.videoView = view
        bindVideoPlayer(view.getVideoPlayer())
    }

    override fun setThumbnail(uriString: String?) {
        preview = uriString
        // A null uri keeps whatever image the thumbnail already has.
        if (uriString != null) {
            thumbnail.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(uriString))
                    .build()
        }
    }

    override fun setDuration(duration: Long) {
        dur = duration
        this.duration.text = ConvertUtil.duration2string(duration)
        // The seek bar's max uses the same units as duration, so positions from drags and from
        // onPlaying share one scale.
        seeker.max = duration.toInt()
    }

    override fun setPlayTips(playTips: String?) {
        this.playTips = playTips
        playWithTips.text = playTips
        // Refreshes the center area so new tips take effect at once; null or empty tips fall back
        // to the plain button.
        changeCenterPlayButton(player?.state)
    }

    /**
     * Shows the center area with only the spinner visible. Both callers pass true, so the
     * thumbnail stays up until onPrepared hides it.
     */
    private fun waitToPlay(needThumbNail: Boolean) {
        playCenterWrapper.setVisibility(true)
        setCenterPlayButtonState(false, false, true)
        thumbnail.setVisibility(needThumbNail)
    }

    private fun bindVideoPlayer(player: IVideoPlayer) {
        this.player = player
        this.player?.addOnVideoStateChangeListener(object : SimpleVideoStateChangeListener() {
            override fun onPrepared() {
                thumbnail.setVisibility(false)
            }

            override fun onStart() {
                // Resets the center area to the plain play button before onResume hides the whole
                // wrapper, so the next time the overlay appears it has no spinner.
                setCenterPlayButtonState(true, false, false)
                onResume(0)
            }

            override fun onResume(position: Int) {
                playCenterWrapper.setVisibility(false)
                setPlayButtonStateToPause()
                setPlayWaitVisible(false)
            }

            override fun onPlaying(duration: Int, currentPosition: Int) {
                // Setting progress triggers onProgressChanged with fromUser false, which updates
                // only the time label.
                seeker.progress = currentPosition
            }

            // On pause the center area returns with play icons and the thumbnail stays hidden,
            // leaving the paused frame visible.
            override fun onPause(position: Int) {
                playCenterWrapper.setVisibility(true)
                thumbnail.setVisibility(false)
                setPlayButtonStateToPlay()
            }

            // Error, completion and destroy all return the overlay to its pre-playback look.
            override fun onError(what: Int, extra: Int): Boolean {
                onResetController()
                return false
            }

            override fun onCompletion() {
                onResetController()
            }

            override fun onDestroy() {
                onResetController()
            }
        })
    }

    /**
     * STATE_INIT and every other unmatched state, including null when no player is bound, show the
     * spinner and call start. With no player, start is skipped but the spinner still appears.
     */
    private fun playAndPause() = when (player?.state) {
        VideoPlayState.STATE_INIT -> {
            waitToPlay(true)
            player?.start()
        }

        VideoPlayState.STATE_PAUSED -> player?.play()

        VideoPlayState.STATE_PLAYING -> player?.pause()

        else -> {
            waitToPlay(true)
            player?.start()
        }
    }

    /**
     * Tips show only when they are non-empty and the state is exactly STATE_INIT. For example,
     * tips "x" with STATE_PAUSED give the plain button.
     */
    private fun changeCenterPlayButton(state: VideoPlayState?) = playTips.isNullOrEmpty().let { empty ->
        if (empty || state != VideoPlayState.STATE_INIT) {
            setCenterPlayButtonState(true, false, false)
        } else {
            setCenterPlayButtonState(false, true, false)
        }
    }

    private fun onResetController() {
        thumbnail.setVisibility(true)
        playCenterWrapper.setVisibility(true)
        // Passing STATE_INIT brings the tips back if any are set.
        changeCenterPlayButton(VideoPlayState.STATE_INIT)
        setPlayButtonStateToPlay()
    }

    /**
     * Each caller passes exactly one true flag, so only one of the three center elements shows at
     * a time.
     */
    private fun setCenterPlayButtonState(play: Boolean, tip: Boolean, wait: Boolean) {
        playWithTips.setVisibility(tip)
        playCenter.setVisibility(play)
        setPlayWaitVisible(wait)
    }

    private fun setPlayWaitVisible(visible: Boolean) {
        playWait.setVisibility(visible)
        // The animation runs only while the spinner is visible and is cleared when it hides.
        if (visible) {
            playWait.startAnimation(bufferingAnim)
        } else {
            playWait.clearAnimation()
        }
    }

    /**
     * The small and center icons always change together so they never disagree.
     */
    private fun setPlayButtonStateToPlay() {
        playSmall.setImageResource(R.drawable.btn_player_play)
        playCenter.setImageResource(R.drawable.btn_video_play)
    }

    private fun setPlayButtonStateToPause() {
        playSmall.setImageResource(R.drawable.btn_player_pause)
        playCenter.setImageResource(R.drawable.btn_video_pause)
    }

    /**
     * Loaded on the first spinner show and reused afterwards.
     */
    private val bufferingAnim: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.video_buffering) }

    private var dur: Long = 0
    private lateinit var thumbnail: SimpleDraweeView
    private lateinit var playCenterWrapper: View
    private lateinit var playCenter: ImageView
    private lateinit var playWithTips: TextView
    private lateinit var playWait: ImageView
    private lateinit var controller: View
    private lateinit var playSmall: ImageView
    private lateinit var seeker: SeekBar
    private lateinit var progress: TextView
    private lateinit var duration: TextView
    private lateinit var fullscreen: ImageView
    private lateinit var back: ImageView

    private var preview: String? = null
    private var playTips: String? = null
    private var player: IVideoPlayer? = null
    private var videoView: IVideoView? = null

    /**
     * Gets fullscreen changes and user-driven seek positions; it may be left null.
     */
    var onVideoViewChangedListener: IVideoView.OnVideoViewChangedListener? = null

    companion object {
        const val TAG = "LaputaVideoController"
    }
}
