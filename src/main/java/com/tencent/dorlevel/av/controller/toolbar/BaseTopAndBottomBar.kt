/*
 * A FrameLayout that inflates the layout chosen by a subclass and holds the top bar and the bottom
 * ViewSwitcher of a video controller. It also keeps two seek bars and their time labels in step.
 * The top bar, back, fullscreen, switcher and bottom seek bar are found once at construction. The
 * play buttons, main seek bar and time labels stay null until refreshControllerView binds them to
 * the window or full set of views. The seek methods update whichever seek bars are non-null.
 */
package com.tencent.dorlevel.av.controller.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewSwitcher

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ITopAndBottomBar
import com.tencent.dorlevel.av.controller.ResetControllerListener
import com.tencent.dorlevel.av.controller.anim.ControllerAnimations
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility

/**
 * VideoController上半和下半部分的View容器
 */
abstract class BaseTopAndBottomBar @JvmOverloads constructor(context: Context, videoStyle: BoodoVideoStyle, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ITopAndBottomBar {
    /**
     * Bound once in initView; the views from seeker through duration are instead rebound by
     * refreshControllerView on every switch.
     */
    var topBar: RelativeLayout? = null
    var back: ImageView? = null
    var fullscreen: ImageView? = null
    var controller: ViewSwitcher? = null
    var playSmall: ImageView? = null
    var playSmall2: ImageView? = null
    var progress: TextView? = null
    var seeker: SeekBar? = null
    var videoSeekerBottom: SeekBar? = null
    var duration: TextView? = null
    var landBottomBar: View? = null

    /**
     * Called from the base init block, so an override runs before the subclass's own properties
     * are initialised and should depend only on its argument.
     */
    abstract fun getLayoutId(videoStyle: BoodoVideoStyle): Int

    init {
        LayoutInflater.from(context)
                .inflate(getLayoutId(videoStyle), this)
        initView()
    }

    private fun initView() {
        topBar = findViewById(R.id.video_top_bar)
        back = findViewById(R.id.btn_fullscreen_back)
        fullscreen = findViewById(R.id.full_screen) //全屏按钮
        controller = findViewById(R.id.controller)
        videoSeekerBottom = findViewById(R.id.video_seeker_bottom)
    }

    override fun displayTopBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean) {
        val layout = topBar
        // The visibility check means repeated calls with the same state neither toggle the view
        // nor restart its animation.
        if (layout != null && layout.isVisible() != display) {
            layout.setVisibility(display)
            if (withAnim) {
                layout.startAnimation(ControllerAnimations.topBarAnimation(display))
            }
        }
    }

    override fun displayBottomBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean, isComplete: Boolean) {
        val switcher = controller
        if (switcher != null && switcher.isVisible() != display) {
            switcher.setVisibility(display)
            if (withAnim) {
                switcher.startAnimation(ControllerAnimations.bottomBarAnimation(display))
            }
        }
    }

    override fun setResetControllerListener(listener: ResetControllerListener) {}

    override fun interceptHideController(): Boolean {
        return false
    }

    override fun interceptShowController(): Boolean {
        return false
    }

    override fun adjustNotchPadding(island: Boolean) {}

    /**
     * Before refreshControllerView runs, seeker is null, so only the bottom seek bar receives the
     * listener.
     */
    fun setSeekChangedListener(listener: SeekBar.OnSeekBarChangeListener) {
        listOf(seeker, videoSeekerBottom).forEach {
            it?.setOnSeekBarChangeListener(listener)
        }
    }

    override fun setSeekerMax(max: Int) {
        // The max value doubles as the total duration shown in the duration label.
        duration?.text = ConvertUtil.duration2string(max.toLong())
        listOf(seeker, videoSeekerBottom).forEach {
            it?.max = max
        }
    }

    override fun setSeekerProgress(progress: Int) {
        listOf(seeker, videoSeekerBottom).forEach {
            it?.progress = progress
        }
    }

    override fun resetSeeker() {
        listOf(seeker, videoSeekerBottom).forEach {
            it?.let {
                it.progress = 0
                it.secondaryProgress = 0
                it.max = 0
            }
        }
        // Only the progress label is reset to zero; the duration label keeps its old text.
        progress?.text = ConvertUtil.duration2string(0)
    }

    override fun updateSeekerProgress(pos: Int, duration: Int) {
        listOf(seeker, videoSeekerBottom).forEach {
            it?.let {
                it.max = duration
                it.progress = pos
            }
        }
    }

    override fun updateSeekerSecondProgress(pos: Int) {
        listOf(seeker, videoSeekerBottom).forEach {
            it?.let {
                it.setSecondaryProgress(pos)
            }
        }
    }

    fun getDuration(): CharSequence? {
        return duration?.text
    }

    fun updateProgress(p: String) {
        progress?.text = p
    }

    fun forceAdjustProgress() {
        // Copies the total-duration text into the position label, so the position reads as the end
        // of the video.
        progress?.text = duration?.text
    }

    fun updateBtnPlayIcon(isPlay: Boolean) {
        // A true isPlay selects btn_player_play; both play buttons always get the same icon.
        val icon = if (isPlay) {
            R.drawable.btn_player_play
        } else {
            R.drawable.btn_player_pause
        }
        playSmall?.setImageResource(icon)
        playSmall2?.setImageResource(icon)
    }

    override fun refreshControllerView(controllerType: Int, isVerticalVideo: Boolean) {
        controller?.displayedChild = controllerType
        // The ratio is taken from the seek bar bound before the switch: progress 30 of max 120
        // gives 0.25. A max of 0 gives 1.0, and no seek bar yet gives 0.
        val percent = if (seeker != null)
            if (seeker!!.max != 0)
                seeker!!.progress.toFloat() / seeker!!.max
            else 1.0f
        else 0.0f
        // The texts are read from the old labels so they can be copied onto the newly bound ones,
        // with zero_duration as the fallback.
        val durationValue = progress?.text?.toString() ?: resources.getString(R.string.zero_duration)
        val durationString = duration?.text?.toString() ?: resources.getString(R.string.zero_duration)
        // Any controllerType other than 0 or 1 leaves every reference unchanged; 0 binds the
        // window_ views, and 1 binds the others.
        when (controllerType) {
            0 -> {
                playSmall = findViewById(R.id.window_play_pause)
                playSmall2 = findViewById(R.id.play_pause)
                seeker = findViewById(R.id.window_seeker)
                progress = findViewById(R.id.window_progress)
                duration = findViewById(R.id.window_duration)
            }
            1 -> {
                playSmall = findViewById(R.id.play_pause)
                playSmall2 = findViewById(R.id.window_play_pause)
                seeker = findViewById(R.id.seeker)
                progress = findViewById(R.id.progress)
                duration = findViewById(R.id.duration)
            }
        }
        // Reapplies the saved ratio to the new seek bar's max: 0.25 with a max of 200 sets
        // progress 50.
        seeker?.progress = (percent * (seeker?.max ?: 0)).toInt()
        progress?.setText(durationValue)
        duration?.text = durationString
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null config counts as non-portrait; adjustNotchPadding does nothing here unless a
        // subclass overrides it.
        adjustNotchPadding(newConfig == null || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT)
    }
}
