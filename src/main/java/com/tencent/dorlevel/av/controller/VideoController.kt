package com.tencent.dorlevel.av.controller

import android.content.Context
import android.hardware.SensorManager
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.data.VideoShareInfo
import com.tencent.dorlevel.av.controller.toolbar.BaseTopAndBottomBar
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.ui.ComponentManager
import com.tencent.dorlevel.av.controller.ui.UIComponentConfig
import com.tencent.dorlevel.av.controller.viewmodel.MessageDispatcher
import com.tencent.dorlevel.av.controller.viewmodel.VideoViewModel
import com.tencent.dorlevel.av.listener.VideoListenerManager
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.utils.ActivityUtil
import com.tencent.dorlevel.utils.handler.BoodoOrientationEventListener

/**
 * The controller view laid over a video player. It is bound to its video view once the view's
 * decorators exist; the tool bars, tips and panels are drawn by those decorators, and the
 * controller decides when they show, keeps the drag/seek state and the cover image.
 */
open class VideoController @JvmOverloads constructor(context: Context,
        initedVideoStyle: BoodoVideoStyle = BoodoVideoStyle.TYPE_BASE) : FrameLayout(context), IVideoController {

    enum class SwipeState {
        ENABLE_ALL, DISABLE, ENABLE_FULLSCREEN_ONLY
    }

    /**
     * A controller shown in full screen only: the back key does not leave full screen for it.
     */
    var fullscreenOnly: Boolean = false

    /**
     * The decorators hear of every change of style.
     */
    var videoStyle: BoodoVideoStyle = initedVideoStyle
        set(value) {
            val last = field
            field = value
            if (last != value && bound) {
                decorators.onVideoStyleChanged(last, value)
            }
        }

    lateinit var videoView: BoodoVideoView
        private set
    lateinit var viewModel: VideoViewModel
        private set
    lateinit var videoListener: VideoListenerManager
        private set
    var componentConfig: UIComponentConfig? = null
        private set

    /**
     * The panels of the config (definitions, speeds, sections...) laid over the video; they hear
     * the controller's messages.
     */
    var componentManager: ComponentManager? = null
        private set

    /**
     * The file size given by setDisplayInfo (or the view's setLength), formatted for the mobile-data tip; null when unknown.
     */
    var realVideoLength: String? = null
    private var bound = false

    val decorators: VideoViewDecorators
        get() = videoView.getDecorators()

    val messageDispatcher = MessageDispatcher()

    /**
     * The controller's states (idle, preparing, playing, paused, locked...); built on first use,
     * after bind, since the states reach the video view through the controller.
     */
    val stateManager: ControllerStateManager by lazy { ControllerStateManager(this) }

    val topBottomBar: BaseTopAndBottomBar?
        get() = decorators.topBottomBar

    /**
     * What a double tap does while playing or paused: 2 pauses or resumes the video.
     */
    var doubleClickEvent = 0

    /**
     * Set while only a preview of a paid video plays.
     */
    var prePlaying = false
        private set

    /**
     * Enabled only between startGravityRotate and stopGravityRotate.
     */
    val orientationEventListener = BoodoOrientationEventListener(ActivityUtil.toActivity(context),
            SensorManager.SENSOR_DELAY_NORMAL)

    /**
     * The cover shown until the first frame is rendered.
     */
    val thumbnail = SimpleDraweeView(context)

    var isOffLine = false
        private set

    var enableSwipeVolume = SwipeState.ENABLE_FULLSCREEN_ONLY
    var enableSwipeBrightness = SwipeState.ENABLE_FULLSCREEN_ONLY
    var enableSwipeProgress = SwipeState.ENABLE_FULLSCREEN_ONLY

    var playingOnDown = false
    var volumeOnDown = 0f
    var brightnessOnDown = 0f
    var progressOnDown = 0
    var isProgressDragging = false

    /** Duration of the video in ms, as the seek bar has it. */
    var duration: Int = 0
    val dur: Int
        get() = duration
    var currentProgress: Int = 0
    var progressOnError: Int = 0
    private var seekPosition: Int = 0
    val seek: Int
        get() = seekPosition
    var showToolBarWhenPause = false
    var sectionAction = 0

    /**
     * Set by a full-screen action that keeps the video playing (14 power, 17 share); playFlagEvent
     * names the action.
     */
    var playFlag = false
        private set
    var playFlagEvent = 0
        private set

    fun setPlayFlag(flag: Boolean, event: Int) {
        playFlag = flag
        playFlagEvent = event
    }

    /**
     * While set, showing the tool bar for a time does not hide it afterwards.
     */
    var alwaysShowToolBar = false

    private var verticalView = false

    private val hideToolBarTask = Runnable { displayToolBar(false) }

    init {
        addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The decorators find the tool bar container and the tips by id in this layout.
        LayoutInflater.from(context).inflate(R.layout.video_controller_layout, this)
    }

    fun bind(videoView: BoodoVideoView, viewModel: VideoViewModel, config: UIComponentConfig,
            videoListener: VideoListenerManager) {
        this.videoView = videoView
        this.viewModel = viewModel
        this.componentConfig = config
        this.videoListener = videoListener
        bound = true
        componentManager = ComponentManager(ComponentContext(context, config.factory, messageDispatcher, viewModel), config).also {
            messageDispatcher.addHandler(it)
            it.initialize(findViewById(R.id.panel_container), 0)
        }
        decorators.onControllerCreated(this)
    }

    fun setPrePlay(prePlay: Boolean) {
        prePlaying = prePlay
    }

    fun isPlayerFullScreen(): Boolean = videoView.isFullscreen()

    /**
     * The seek bars show [position] of the current duration.
     */
    fun updateProgress(position: Int) {
        currentProgress = position
        topBottomBar?.updateSeekerProgress(position, duration)
    }

    /**
     * Takes the duration the tool bar has now, then shows [position] against it.
     */
    fun syncProgress(position: Int) {
        duration = decorators.duration
        updateProgress(position)
    }

    fun updateTopBar(show: Boolean) {
        topBottomBar?.displayTopBar(show, videoView.isFullscreen(), false)
    }

    fun setDefinition(definition: VideoDefinition) {
        val index = viewModel.getDefinitionIndexByClarify(definition.clarify)
        if (index >= 0) {
            viewModel.currentDefinitionIndex = index
        }
        decorators.setDefinition(definition.name)
    }

    /**
     * The player told which definitions the video has; [clarify] is the one playing.
     */
    fun onDefinitionRetrieved(clarify: Int, list: MutableList<VideoDefinition>) {
        viewModel.definitionList = list
        viewModel.currentDefinitionIndex = viewModel.getDefinitionIndexByClarify(clarify)
        viewModel.currentDefinition?.let { decorators.setDefinition(it.name) }
        decorators.setDefinitionRelatedUIVisibility()
    }

    /**
     * Locked: the tool bars hide and a tap only brings the lock bar back.
     */
    fun showLockedView() {
        viewModel.setLocked(true)
        viewModel.setLockShowing(true)
        hideToolBar()
    }

    fun hideLockedView() {
        viewModel.setLocked(false)
        viewModel.setLockShowing(false)
    }

    /**
     * Shows the lock bar when hidden, hides it when shown; [fromUser] is false for a blank tap.
     */
    fun toggleLockBar(fromUser: Boolean) {
        viewModel.setLockShowing(!viewModel.isLockShowing())
    }

    fun setOffLine(offLine: Boolean) {
        isOffLine = offLine
        stateManager.isOffLine = offLine
    }

    fun setSeek(seek: Int) {
        seekPosition = seek
    }

    fun setVerticalView(vertical: Boolean) {
        verticalView = vertical
        adjustBottomBarUI()
    }

    fun isVerticalView(): Boolean = verticalView

    fun setVideoTitle(title: String) {
        decorators.onSetVideoTitle(title)
    }

    fun setSelectedSectionBySource(source: String) {
        val index = viewModel.getSectionIndexBySource(source)
        if (index >= 0) {
            viewModel.currentSectionIndex = index
        }
        decorators.setSectionRelatedUIVisibility()
    }

    fun setBottomBarVisible(visible: Boolean) {
        decorators.setBottomControllerVisible(visible)
    }

    fun setControllerEnabled(enabled: Boolean) {
        if (!enabled) {
            hideToolBar()
        }
        visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun isToolBarShowing(): Boolean = decorators.topBottomBar?.controller?.visibility == View.VISIBLE

    val isShowing: Boolean
        get() = isToolBarShowing()

    val isControllerShowing: Boolean
        get() = isToolBarShowing()

    /**
     * Shows the tool bars and hides them again after [duration] ms, unless alwaysShowToolBar.
     */
    fun showToolBarFor(duration: Long) {
        removeCallbacks(hideToolBarTask)
        displayToolBar(true)
        if (!alwaysShowToolBar) {
            postDelayed(hideToolBarTask, duration)
        }
    }

    fun showControllerBar(duration: Long) = showToolBarFor(duration)

    fun showController(duration: Long) = showToolBarFor(duration)

    fun hideToolBar() {
        removeCallbacks(hideToolBarTask)
        displayToolBar(false)
    }

    /**
     * The user started dragging the seek bar at [position]: the bars stay while dragging.
     */
    fun startSeek(position: Int) {
        isProgressDragging = true
        progressOnDown = position
        removeCallbacks(hideToolBarTask)
    }

    /**
     * The drag ended at [progress]: the controller keeps it and shows the bars for a while.
     */
    fun seekProgress(progress: Int) {
        isProgressDragging = false
        currentProgress = progress
        showToolBarFor(3000L)
    }

    fun onFullscreenChanged(fullscreen: Boolean, fromUser: Boolean) {
        videoListener.onFullscreenChanged(fullscreen, fromUser)
        adjustBottomBarUI()
    }

    fun startGravityRotate() {
        orientationEventListener.enable()
    }

    fun stopGravityRotate() {
        orientationEventListener.disable()
    }

    /**
     * Back to the state before playing: cover shown, bars hidden, progress cleared.
     */
    fun resetController() {
        removeCallbacks(hideToolBarTask)
        thumbnail.clearAnimation()
        thumbnail.visibility = View.VISIBLE
        isProgressDragging = false
        currentProgress = 0
        progressOnError = 0
        seekPosition = 0
        alwaysShowToolBar = false
        displayToolBar(false, false, false, false)
        decorators.onControllerReset(true)
    }

    fun release() {
        removeCallbacks(hideToolBarTask)
        stopGravityRotate()
        messageDispatcher.removeAll()
    }

    override fun setThumbnail(uriString: String?, coverWidth: Int, coverHeight: Int,
            thumbnailScaleType: ScalingUtils.ScaleType, showBlur: Boolean) {
        thumbnail.hierarchy.actualImageScaleType = thumbnailScaleType
        if (uriString.isNullOrEmpty()) {
            thumbnail.setImageURI(null as Uri?)
            return
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
        if (coverWidth > 0 && coverHeight > 0) {
            builder.resizeOptions = ResizeOptions(coverWidth, coverHeight)
        }
        if (showBlur) {
            builder.postprocessor = BlurPostProcessor(BLUR_RADIUS, context)
        }
        thumbnail.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(thumbnail.controller)
                .setImageRequest(builder.build())
                .build()
    }

    override fun setDisplayInfo(thumbnail: String?, duration: Long, length: Long, title: String?,
            shareInfo: VideoShareInfo?, coverWidth: Int, coverHeight: Int, isVerticalView: Boolean) {
        setThumbnail(thumbnail, coverWidth, coverHeight)
        realVideoLength = if (length > 0) Formatter.formatFileSize(context, length) else null
        decorators.onSetVideoDuration(duration)
        decorators.onSetVideoTitle(title)
        viewModel.shareInfo = shareInfo
        setVerticalView(isVerticalView)
    }

    override fun displayToolBar(displayBtm: Boolean, displayTop: Boolean, withAnim: Boolean, isDelay: Boolean) {
        if (!bound) return
        decorators.displayToolBar(displayBtm, displayTop, withAnim, isDelay)
        videoListener.onTopBarVisibilityChanged(displayTop)
    }

    /**
     * Enters or leaves full screen as the user would.
     */
    fun setFullscreenState(fullscreen: Boolean) {
        if (fullscreen) {
            videoView.enterFullscreen(true)
        } else {
            videoView.exitFullscreen(true)
        }
    }

    /**
     * Shows or hides both tool bars with their animation.
     */
    fun animateState(show: Boolean) {
        displayToolBar(show, show, true, false)
    }

    /**
     * As displayToolBar; with [displayDefSwitchTips] false the definition-switch tip hides too.
     */
    fun displayToolBar(displayBtm: Boolean, displayTop: Boolean = displayBtm, withAnim: Boolean = true,
            isDelay: Boolean = false, displayDefSwitchTips: Boolean) {
        displayToolBar(displayBtm, displayTop, withAnim, isDelay)
        if (!displayDefSwitchTips && bound) {
            decorators.displayDefSwitchTip(false, "", false)
        }
    }

    /**
     * The play tip in the center (the mobile-data / free-data tip with its button).
     */
    fun setPlayTip(show: Boolean) {
        if (show) {
            decorators.showCenterController(1)
        } else {
            decorators.hideCenterController()
        }
    }

    /**
     * A numbered controller event for the business decorators (the events of postEvent).
     */
    fun reportEvent(eventId: Int) {
        decorators.postEvent(eventId)
    }

    /**
     * What the gesture reports carry: whether the video played when the gesture began.
     */
    fun reportParams(): Boolean = playingOnDown

    /**
     * Playing on a free-data plan: the user is told so once playback starts.
     */
    fun showFlowToast() {
        decorators.toast(context.getString(R.string.wang_ka_free), 2000L)
    }

    /**
     * Playback ended with no next section: the controller goes back to its idle look (play
     * button, cover, center view).
     */
    fun refreshPlayerState() {
        stateManager.resetController()
        stateManager.switch(0)
    }

    /**
     * The buttons of the bottom bar follow what the video has: sections, definitions, speed, share.
     */
    override fun adjustBottomBarUI() {
        if (!bound) return
        decorators.setSectionRelatedUIVisibility()
        decorators.setDefinitionRelatedUIVisibility()
        decorators.setPlaySpeedVisibility()
        decorators.setShareIconVisibility()
    }

    override fun setSectionList(sectionList: List<VideoSection>?) {
        viewModel.sectionList = sectionList ?: emptyList()
        decorators.setSectionRelatedUIVisibility()
    }

    companion object {
        private const val BLUR_RADIUS = 25
    }
}
