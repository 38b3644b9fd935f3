/*
 * Builds a video player's top and bottom control bars from one inflated layout and rearranges them
 * for each screen mode. displayTopBar and displayBottomBar filter the flags passed to the base
 * class: the top bar appears only in fullscreen, and the bottom seeker and recording entry are
 * toggled. adjustBottomBarUI moves the play/pause, next, progress and duration views between
 * portrait and landscape holder frames, retunes button margins and remembers the mode in
 * lastIsVerticalVideo. adjustNotchPadding reads that remembered mode, so its padding for the
 * vertical-video controller depends on adjustBottomBarUI having run first.
 */
package com.tencent.dorlevel.av.controller.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.hybrid.util.ImmersiveUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.view.FollowWithAvatarView
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.view.setVisibility
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class CommonTopAndBottomBar(
        context: Context,
        private val videoStyle: BoodoVideoStyle,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseTopAndBottomBar(context, videoStyle, attrs, defStyleAttr) {

    /**
     * Each size is converted once, when the companion is first loaded, so it keeps the screen
     * density in effect at that moment.
     */
    companion object {
        private val DP_5 = ConvertUtil.dp2px(5.0f)
        private val DP_10 = ConvertUtil.dp2px(10.0f)
        private val DP_12 = ConvertUtil.dp2px(12.0f)
        private val DP_13 = ConvertUtil.dp2px(13.0f)
        private val DP_15 = ConvertUtil.dp2px(15.0f)
        private val DP_20 = ConvertUtil.dp2px(20.0f)
        private val DP_35 = ConvertUtil.dp2px(35.0f)
        private val DP_45 = ConvertUtil.dp2px(45.0f)
        private val DP_100 = ConvertUtil.dp2px(100.0f)
    }

    /**
     * Set by displayRecordUI to the latest fullscreen flag; no code in this class reads it.
     */
    var displayRecordingUIInFullScreen = false

    //顶部控制栏
    val title: TextView = findViewById(R.id.video_title)
    /**
     * These lookups run in property initializers after the superclass constructor, so the layout
     * must already be inflated by then. An id missing from the layout makes the assignment to a
     * non-null type throw.
     */
    val share: ImageView = findViewById(R.id.video_share)
    val shareRedPoint: View = findViewById(R.id.video_share_red)
    val starBtn: ImageView = findViewById(R.id.btn_star)
    val followWithAvatar: FollowWithAvatarView = findViewById(R.id.follow_with_avatar)
    val next: ImageView = findViewById(R.id.next)

    //底部控制栏
    val danmakuSwitch: CheckBox = findViewById(R.id.danmaku_switch)
    val danmakuEditor: TextView = findViewById(R.id.danmaku_editor)
    val seriesPicker: TextView = findViewById(R.id.series_picker)
    val definitionPicker: TextView = findViewById(R.id.definition_chooser)
    val playSpeed: TextView = findViewById(R.id.video_play_speed)
    val likeContainerBottom: FrameLayout = findViewById(R.id.like_container)
    val likeBtnAnim: SimpleDraweeView = findViewById(R.id.likeBtnAnim)
    val likeBtn: ImageView = findViewById(R.id.likeBtn)
    val collectBottom: ImageView = findViewById(R.id.collect)
    val powerBottom: ImageView = findViewById(R.id.power_icon_bottom_bar)

    /**
     * Both controllers get side padding in adjustNotchPadding.
     */
    private val fullscreenConntrollerVerticalVideo: View = findViewById(R.id.fullscreen_controller_vertical_video)
    private val fullscreenConntrollerLand: View = findViewById(R.id.fullscreen_controller_land)

    //这些view被分成竖屏和横屏两份, 不同样式把内容移到其中一份
    private val playPauseStubPortrait: FrameLayout = findViewById(R.id.play_pause_stub_portrait)
    private val nextStubPortrait: FrameLayout = findViewById(R.id.next_stub_portrait)
    private val progressStubPortrait: FrameLayout = findViewById(R.id.progress_stub_portrait)
    private val durationStubPortrait: FrameLayout = findViewById(R.id.duration_stub_portrait)
    private val playPauseStubLand: FrameLayout = findViewById(R.id.play_pause_stub_land)
    private val nextStubLand: FrameLayout = findViewById(R.id.next_stub_land)
    private val progressStubLand: FrameLayout = findViewById(R.id.progress_stub_land)
    private val durationStubLand: FrameLayout = findViewById(R.id.duration_stub_land)

    private val progressSeprateView: View = findViewById(R.id.progress_seprate_view)

    val recordingSameViewContainer: View = findViewById(R.id.recording_same_view_container)
    val recordingSameView: View = findViewById(R.id.recording_same_view)
    var recordingRetId = ""

    /**
     * Every style gets the same layout because videoStyle is ignored.
     */
    override fun getLayoutId(videoStyle: BoodoVideoStyle): Int {
        return R.layout.video_top_and_bottom_bar
    }

    /**
     * 有刘海时, 按刘海高度与状态栏高度中的较大值调整顶部栏和全屏控制器的顶部间距
     */
    override fun adjustNotchPadding(island: Boolean) {
        // Without a notch nothing changes, so any padding set earlier stays.
        if (NotchUtils.hasNotch(context)) {
            // Example: a 80px notch and a 60px status bar give 80px of side padding when island is
            // true. When island is false, the padding resets to 0.
            val notchHeight = Math.max(NotchUtils.getNotchHeight(context), ImmersiveUtils.getStatusBarHeight(context))
            topBar?.let { it.leftPadding = (if (island) notchHeight else 0) }
            topBar?.let { it.rightPadding = (if (island) notchHeight else 0) }

            fullscreenConntrollerLand.rightPadding = (if (island) notchHeight else 0)
            fullscreenConntrollerLand.leftPadding = (if (island) notchHeight else 0)

            // The vertical-video controller is padded only when the last mode applied by
            // adjustBottomBarUI was vertical.
            val paddingTop = if (island && lastIsVerticalVideo) notchHeight else 0
            fullscreenConntrollerVerticalVideo.leftPadding = (paddingTop)
            fullscreenConntrollerVerticalVideo.rightPadding = (paddingTop)
        }
    }

    override fun displayTopBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean) {
        // Example: display true and fullscreen false pass display as false, so the top bar stays
        // hidden.
        super.displayTopBar(display && fullscreen, fullscreen, withAnim) //只在全屏显示top bar
    }

    override fun displayBottomBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean, isComplete: Boolean) {
        super.displayBottomBar(display, fullscreen, withAnim, isComplete)
        videoSeekerBottom?.setVisibility(!display && !fullscreen && !isComplete, false) //非全屏、控制栏隐藏且未播完时显示seeker

        displayRecordUI(display, fullscreen)
    }

    private fun displayRecordUI(display: Boolean, fullscreen: Boolean) {
        // The flag is stored first. Container visibility then follows display alone, whatever
        // fullscreen is.
        displayRecordingUIInFullScreen = fullscreen

        recordingSameViewContainer?.setVisibility(display)
    }

    fun adjustRecordUI(isVerticalVideo: Boolean, fullscreen: Boolean) {
        recordingSameViewContainer?.run {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                // Vertical video lifts the recording entry to 100dp; other videos use 45dp.
                bottomMargin = if (isVerticalVideo) DP_100 else DP_45
                rightMargin = getRecordUIRightMargin(isVerticalVideo, fullscreen)
                // Assigning the params back is what applies the new margins. The cast throws if
                // the parent does not supply margin params.
                layoutParams = this
            }
        }
    }

    private fun getRecordUIRightMargin(isVerticalVideo: Boolean, fullscreen: Boolean): Int {
        return if (!isVerticalVideo) {
            DP_10
        } else { //竖视频
            if (!fullscreen) DP_35
            else {
                // If the window service is missing, rotation is null and the result falls through
                // to 10dp.
                val systemService = ContextUtil.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

                val rotation = systemService?.defaultDisplay?.rotation
                // Example: a vertical video in fullscreen with the display rotated 90 or 270
                // degrees gets 35dp; at 0 or 180 degrees it gets 10dp.
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) DP_35 else DP_10
            }
        }
    }

    override fun adjustBottomBarUI(isVerticalVideo: Boolean) {
        // lastIsVerticalVideo starts as false, so a first call with false returns at once and the
        // views stay where the layout placed them.
        if (lastIsVerticalVideo == isVerticalVideo) {
            return
        }

        //将同类ui放到两个stub上复用
        if (isVerticalVideo) {
            // The shared views move from the landscape holders into the portrait ones. The else
            // branch moves them back.
            switchViews(playPauseStubLand, playPauseStubPortrait)
            switchViews(nextStubLand, nextStubPortrait)
            switchViews(progressStubLand, progressStubPortrait)
            switchViews(durationStubLand, durationStubPortrait)
        } else {
            switchViews(playPauseStubPortrait, playPauseStubLand)
            switchViews(nextStubPortrait, nextStubLand)
            switchViews(progressStubPortrait, progressStubLand)
            switchViews(durationStubPortrait, durationStubLand)
        }

        //弹幕按钮竖向到横向距离
        danmakuSwitch.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Margins are reassigned in both modes so that switching back restores the landscape
            // spacing.
            params.marginEnd = if (isVerticalVideo) DP_10 else DP_20
            layoutParams = params
        }
        //点赞按钮距离
        likeContainerBottom.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = if (isVerticalVideo) DP_5 else DP_10
            layoutParams = params
        }
        //收藏按钮距离
        collectBottom.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = if (isVerticalVideo) DP_10 else DP_13
            layoutParams = params
        }

        //播放速度,清晰度,选集按钮距离
        (sequenceOf(playSpeed, definitionPicker, seriesPicker)).forEach {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = if (isVerticalVideo) DP_12 else DP_15
            it.layoutParams = params
        }

        // The separator is visible only for landscape video.
        progressSeprateView.setVisibility(!isVerticalVideo) //竖视频不显示progressSeprateView

        // Recorded last, so the early return compares against the mode that was actually applied.
        lastIsVerticalVideo = isVerticalVideo
    }

    /**
     * Also read by adjustNotchPadding to decide the vertical controller's padding.
     */
    private var lastIsVerticalVideo = false

    private fun switchViews(from: ViewGroup, to: ViewGroup) {
        // Only the first child moves. An empty source is skipped, so switching twice in the same
        // direction changes nothing.
        val v = from.getChildAt(0)
        if (v != null) {
            (v.parent as? ViewGroup)?.removeView(v)
            to.addView(v)
        }
    }

}
