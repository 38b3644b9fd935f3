/*
 * Abstract base for a decorator that builds a video controller's top and bottom toolbar, routes
 * its buttons and seek bar back to itself, and keeps the seek bar in step with playback.
 * onControllerCreated must run first, because it fills the notNull delegates (container and bar)
 * that every other method reads. Player progress and buffer callbacks reach seekerUpdater once
 * onPlayerBound registers it. User drags flow the other way: they show the center controller,
 * restart playback at the chosen position and report the seek to the controller.
 */
package com.tencent.dorlevel.av.decorator.controller

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.CallSuper
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ResetControllerListener
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.toolbar.BaseTopAndBottomBar
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import kotlin.properties.Delegates

abstract class BaseTopBtmDecorator :BaseVideoDecorator(),
        VideoViewDecorator.TopBottomBar,
        VideoViewDecorator.InstigateTopBottomBar,
        VideoViewDecorator.RespondPlayerState,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        ResetControllerListener {

    private var topBottomContainer by Delegates.notNull<FrameLayout>()
    /**
     * Starts at 1 and is replaced only by a positive duration from onPlaying; getDuration returns
     * it and onBufferUpdate scales the buffer percentage by it.
     */
    private var totalDuration = 1
    //记录上一次seekbar滑动进度
    private var lastProgress: Int = 0

    protected var topBottomBarView by Delegates.notNull<BaseTopAndBottomBar>()

    override fun onControllerCreated(controller: VideoController) {
        this.topBottomContainer = controller.findViewById(R.id.top_bottom_container)
        val style = getDecorators().videoStyle
        topBottomBarView = generateTopAndBottomBar(controller.context, style)
        topBottomBarView.setResetControllerListener(this)

        (topBottomBarView as? View)?.run {
            topBottomContainer.addView(this)
        }
        //设置全屏点击事件
        (topBottomBarView).run {
            fullscreen?.setOnClickListener(this@BaseTopBtmDecorator)
            back?.setOnClickListener(this@BaseTopBtmDecorator)
        }
        // Initial layout uses type 0; onFullscreenStateChanged later passes 1 for fullscreen and 0
        // otherwise.
        refreshControllerView(0)
    }

    protected abstract fun generateTopAndBottomBar(context: Context, controllerType: BoodoVideoStyle): BaseTopAndBottomBar


    override fun getTopBottomBar(): BaseTopAndBottomBar = topBottomBarView

    override fun getDuration(): Int = totalDuration

    override fun onControllershouldReset() {
        getDecorators().controller.showController(5000L)
    }

    override fun onSwitchOrientationTo(orien: Int) {
        // Portrait forces an exit from fullscreen, and notch padding is applied only in landscape.
        if (orien == Configuration.ORIENTATION_PORTRAIT) {
            getDecorators().host.exitFullscreen(true)
        }
        topBottomBarView.adjustNotchPadding(orien == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onFullscreenStateChanged(fullscreen: Boolean) {
        (topBottomBarView).topBar?.run {
            val style = getDecorators().videoStyle
            val controller = topBottomBarView.controller
            // The top bar shows only when the style is immersive or the player is fullscreen, and
            // the bar's controller view exists and is visible.
            this.setVisibility(((style == BoodoVideoStyle.TYPE_IMMERSIVE || fullscreen)
                    && controller != null && controller.isVisible()))
        }
        (topBottomBarView).fullscreen?.run {
            setVisibility(!fullscreen)
        }
        refreshControllerView(if (fullscreen) 1 else 0)
    }

    override fun displayToolBar(displayBtm: Boolean, displayTop: Boolean, withAnim: Boolean, isDelay: Boolean) {
        val c = getDecorators().controller
        val host = getDecorators().host
        topBottomBarView.displayTopBar(displayTop, host.isFullscreen(), withAnim)
        topBottomBarView.displayBottomBar(displayBtm, host.isFullscreen(), withAnim, getDecorators().isCompleted)
        // Hiding the bottom bar clears alwaysShowToolBar, while showing it leaves the flag as it
        // was.
        if (!displayBtm) {
            c.alwaysShowToolBar = false
        }
    }

    @CallSuper
    override fun onControllerReset(resetSeekBar: Boolean) {
        if (resetSeekBar) {
            getTopBottomBar().resetSeeker()
        }
    }

    private fun refreshControllerView(controllerType: Int) {
        with(topBottomBarView) {
            refreshControllerView(controllerType, videoView.isVerticalVideo())

            // Each refresh sets these listeners again, replacing those from the previous call.
            playSmall?.setOnClickListener {
                getDecorators().controller.stateManager.playOrPause()
            }
            setSeekChangedListener(this@BaseTopBtmDecorator)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_fullscreen_back -> {
                val videoListener = getDecorators().controller.videoListener
                // Back in fullscreen, when the controller is not fullscreenOnly, only leaves
                // fullscreen and reports onBack(false); in every other case the activity handles
                // the back press and onBack(true) is reported.
                if (videoView.isFullscreen() && !getDecorators().controller.fullscreenOnly) {
                    videoView.exitFullscreen(true)
                    videoListener.onBack(false)
                } else {
                    getDecorators().context.toActivity()?.onBackPressed()
                    videoListener.onBack(true)
                }
            }
            R.id.full_screen->{
                getDecorators().host.enterFullscreen(true)
            }
        }
    }

    /**
     * 进度改变
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val stringTime = ConvertUtil.duration2string(progress.toLong())
        topBottomBarView.updateProgress(stringTime)
        // Direction is measured against the previous callback, e.g. progress 3000 after 2000
        // passes true. lastProgress is updated only after the comparison.
        getDecorators().setDragProgress(stringTime, progress > lastProgress)
        lastProgress = progress
    }

    /**
     * 开始拖动
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        LogUtil.info(TAG, "onStartTrackingTouch")
        getDecorators().controller.isProgressDragging = true
        // Child 4 is shown unless child 5 is already displayed; onStopTrackingTouch hides the
        // center controller only when child 4 is showing, so a child 5 display survives the drag.
        if (getDecorators().centerControllerDisplayChild != 5) {
            getDecorators().showCenterController(4)
        }
        getDecorators().controller.startSeek(videoView.currentPosition)
    }

    /**
     * 停止拖放
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) {
            return
        }
        LogUtil.info(TAG, "onStopTrackingTouch progress is ${seekBar.progress}")
        if (getDecorators().centerControllerDisplayChild == 4) {
            getDecorators().hideCenterController()
        }

        // The isBuffering flag selects the branch and is also reported to onSeekFinished; both
        // branches replay from the seek bar progress, and the second stops the video first.
        val isInPlaybackState = videoView.isBuffering
        if (isInPlaybackState) {
            //视频播放中拖动
            videoView.replay(seekBar.progress)
        } else {//视频暂停中拖动
            videoView.stop();
            videoView.replay(seekBar.progress)
        }

        val videoController = getDecorators().controller
        // The dragging flag is cleared before seekProgress, undoing the true set in
        // onStartTrackingTouch.
        videoController.isProgressDragging = false
        videoController.videoListener.onSeekFinished(isInPlaybackState)
        videoController.seekProgress(seekBar.progress)
    }

    override fun onPlayerBound() {
        val player = getDecorators().player
        // The listener is registered only when a player is present.
        player?.addOnVideoStateChangeListener(seekerUpdater)
    }

    override fun onPlayerStart() {
    }

    private val seekerUpdater = object : VideoStateChangedListener {

        override fun onPlaying(duration: Int, progress: Int) {
            // Zero or negative durations are ignored, so the previous value stays.
            if (totalDuration != duration && duration > 0) {//避免重复加载时长
                totalDuration = duration
                getDecorators().controller.duration = totalDuration
            }
            getDecorators().controller.run {
                // The seek is reset on every tick, and the bar moves only while the controller is
                // hidden.
                setSeek(0)
                currentProgress = progress
                if (!isControllerShowing) {
                    topBottomBarView.updateSeekerProgress(progress, duration)
                }
            }
        }

        override fun onBufferUpdate(bufferPercent: Int) {
            // Converts a percentage to a position, e.g. totalDuration 200000 at 50 percent gives
            // 100000.
            topBottomBarView.updateSeekerSecondProgress((totalDuration * bufferPercent / 100f).toInt())
        }

        // Does nothing when the bar has no seeker.
        fun onSeekerDisabled() {
            topBottomBarView.seeker?.run {
                isEnabled = false
            }
        }

        fun onSeekerEnabled() {
            topBottomBarView.seeker?.run {
                isEnabled = true
            }
        }

    }

    companion object {
        private const val TAG = "BaseTopBtmDecorator"
    }
}
