/*
 * Shared base for the video controller's states. Each state remembers the state it was entered
 * from and can be given a numbered next state, and next() asks the controller's state manager to
 * move there, otherwise using a number derived from the player's status. Touch gestures are routed
 * here: vertical swipes on the left or right area change screen brightness or music volume,
 * horizontal swipes move the seek bar, and blank taps toggle the control bars. The companion holds
 * values shared by all controllers: whether the user chose to play over mobile data today and
 * whether a write-settings request is pending. Swipe handling needs SCROLL_START before SCROLLING,
 * because the start step stores the baselines in the controller that later steps add to.
 */
package com.tencent.dorlevel.av.controller

import android.content.Context
import android.media.AudioManager
import android.text.format.DateUtils
import androidx.annotation.CallSuper
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.visibility.darkStatusFontByController
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.PermissionHelper
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.view.resetVideoViewStatusBar
import com.tencent.dorlevel.utils.view.toActivity

abstract class ControllerState(val controller: VideoController) : IControllerState {

    companion object {
        /**
         * Persisted through SpConfigManager with a default of 0, so before any click the "today"
         * check in getInitedUserHasClickPlayWithFlow reads false.
         */
        private var lastClickedTime: Long by SpConfigManager.createPreference(
                "", "last_clicked_timn_at_4g", 0L, false)

        /**
         * Read once when the companion is initialised. Setting true stamps the current time, so a
         * restart later the same day reads true again. Setting false leaves the stored time
         * unchanged, so a restart on that same day still restores true.
         */
        var userHasClickPlayWithFlow: Boolean = getInitedUserHasClickPlayWithFlow()
            set(value) {
                field = value
                if (value) {
                    lastClickedTime = System.currentTimeMillis()
                }
            }

        // One write-settings request at a time for all controllers; playing over mobile data is
        // allowed while it is pending.
        private var requestingSettingPermission = false

        @JvmStatic
        fun isRequestingSettingPermission(): Boolean = requestingSettingPermission

        @JvmStatic
        fun setRequestingSettingPermission(requesting: Boolean) {
            requestingSettingPermission = requesting
        }

        // The choice to play over mobile data only holds for the day it was made
        private fun getInitedUserHasClickPlayWithFlow(): Boolean {
            // DateUtils.isToday compares against the device's current local day, so a click made
            // before midnight stops counting after it.
            return DateUtils.isToday(lastClickedTime).also {
                LogUtil.debug("ControllerState", "inited userHasClickPlayWithFlow $it")
            }
        }
    }


    /**
     * Set by handle() when this state is entered; subclasses can read it to know where control
     * came from.
     */
    protected var lastState: IControllerState? = null
    /**
     * A pending target for next(); null means next() derives one from the player's status.
     */
    protected var nextState: Int? = null
    var isOffLine = false

    @CallSuper
    override fun handle(lastState: IControllerState) {
        this.lastState = lastState
    }

    override fun setNext(nextState: Int?) {
        this.nextState = nextState
    }

    override fun next() {
        // Without an explicit next state, derive it from the player's status
        if (nextState == null) {
            // The order of checks decides overlapping cases. A finished player gives 3 even if it
            // reports other flags, and a prepared player that is both buffering and playing gives
            // 7, not 5.
            nextState = when {
                controller.videoView.isFinished() -> 3
                !controller.videoView.isPrepared() -> 0
                controller.videoView.isBuffering() -> 7
                controller.videoView.isPlaying() -> 5
                else -> 6
            }
        }
        nextState?.let {
            controller.stateManager.moveToState(it)
            // Cleared after the move so the next call derives a fresh target unless setNext is
            // called again.
            nextState = null
        }
    }

    override fun onActivityRestart() {
        // The status bar is restored only in fullscreen, with dark or light font chosen by the
        // controller.
        if (controller.videoView.isFullscreen()) {
            controller.context.toActivity()?.apply {
                resetVideoViewStatusBar(darkFont = controller.darkStatusFontByController())
            }
        }
    }

    /**
     * There is no carrier free-data service in this build, so a free-data plan is never known to
     * be active (like the pay checks, this answers "not subscribed").
     */
    protected fun isFreeFlowAvailable(): Boolean = false

    fun startPlayer() {
        // The state is set directly on the manager before playback starts at the controller's
        // stored seek position.
        controller.stateManager.setState(3)
        controller.videoView.start(controller.seek)
    }

    override fun onBlankClick() {
        // When locked and the lock bar is hidden, the tap only goes to toggleLockBar(false), and
        // the control bars and listener are left alone.
        if (controller.viewModel.isLocked() &&
                !controller.viewModel.isLockShowing()) {
            controller.toggleLockBar(false)
        } else {
            if (controller.videoView.isFullscreen()) {
                controller.reportEvent(12)
            }

            // A missing top/bottom bar counts as hidden, so the tap then tries to show the bars.
            val shown = controller.decorators.topBottomBar?.controller?.isVisible() ?: false
            val willBeDisplayed = !shown
            if (willBeDisplayed) {
                // Shown bars hide themselves after 3000 ms.
                controller.showControllerBar(3000L)
            } else {
                controller.displayToolBar(false)
            }
            controller.videoListener.onControllerVisibilityChanged(willBeDisplayed)
        }
    }

    override fun onDoubleTap() {
    }

    /**
     * Leaves this state for the one deferred through setNext (or the one the player's status gives).
     */
    override fun onSwitch() {
        next()
    }

    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
        LogUtil.debug(javaClass.simpleName, "onScroll called, state=$state, direction=$direction, percent=$percent")
        when (direction) {
            IControllerState.Direction.TOP_DOWN, IControllerState.Direction.DOWN_TOP -> {
                when (area) {
                    IControllerState.Area.LEFT -> {
                        adjustBrightness(percent, state)
                    }
                    IControllerState.Area.RIGHT -> {
                        adjustVolume(percent, state)
                    }
                    else -> {

                    }
                }
            }
            IControllerState.Direction.RIGHT_LEFT, IControllerState.Direction.LEFT_RIGHT -> {
                // The sign is flipped for progress, so a percent of 0.1 arrives at adjustProgress
                // as -0.1. Vertical swipes in an area other than LEFT or RIGHT, and other
                // directions, do nothing.
                adjustProgress(-percent, state)
            }
            else -> {
            }
        }
    }

    override fun startGravityRotate() {
        // Orientation events drive rotation only while this listener is enabled; stopGravityRotate
        // disables it again.
        controller.orientationEventListener.enable()
    }

    override fun stopGravityRotate() {
        controller.orientationEventListener.disable()
    }

    /**
     * Volume is the music stream. SCROLL_START stores the starting volume and playing flag, and
     * each SCROLLING step sets volume from that fixed baseline, not from the previous step.
     */
    private fun adjustVolume(percent: Float, state: IControllerState.State) {
        if (canSwipe(controller.enableSwipeVolume)) {
            val audioManager = ContextUtil.getSystemService(controller.context, Context.AUDIO_SERVICE) as AudioManager?
            audioManager?.apply {
                val maxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                when (state) {
                    IControllerState.State.SCROLL_START -> {
                        controller.playingOnDown = controller.videoView.isPlaying()
                        controller.volumeOnDown = getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                        val volumePercent = controller.volumeOnDown / maxVolume
                        controller.decorators.setAdjustProgress(volumePercent, 0)
                        ViewUtil.temporaryShow({ showAdjustProgressBar(it) }, 2000L)
                    }
                    IControllerState.State.SCROLLING -> {
                        // Example: a maximum of 15, a start volume of 6 and a percent of 0.2 give
                        // 9.0. Volume is set to 9 and the bar shows 0.6. A flag of 0 asks the
                        // system to show no volume UI of its own.
                        val index = controller.volumeOnDown + maxVolume * percent
                        setStreamVolume(AudioManager.STREAM_MUSIC, index.toInt(), 0)
                        controller.decorators.setAdjustProgress(index / maxVolume, 0)
                        ViewUtil.temporaryShow({ showAdjustProgressBar(it) }, 2000L)
                    }
                    IControllerState.State.SCROLL_END -> {
                        controller.videoListener.onVolumeAdjusted(controller.reportParams())
                    }
                    else -> {

                    }
                }
            }
        }
    }


    /**
     * Brightness uses a 0 to 255 scale. Changes are written only when the activity exists and may
     * write system settings.
     */
    private fun adjustBrightness(percent: Float, state: IControllerState.State) {
        if (canSwipe(controller.enableSwipeBrightness)) {
            val activity = controller.context.toActivity()
            when (state) {
                IControllerState.State.SCROLL_START -> {
                    controller.playingOnDown = controller.videoView.isPlaying()
                    controller.brightnessOnDown = DeviceUtil.getScreenBrightnessValue(activity).toFloat()
                    controller.decorators.setAdjustProgress(controller.brightnessOnDown / 255f, 1)
                    ViewUtil.temporaryShow({ showAdjustProgressBar(it) }, 2000L)
                }
                IControllerState.State.SCROLLING -> {
                    if (activity != null) {
                        if (PermissionUtil2.checkWritePermission(activity)) {
                            // Example: a start brightness of 100 and a percent of 0.2 give 151,
                            // and the bar shows about 0.59.
                            val brightness = 255 * percent + controller.brightnessOnDown
                            DeviceUtil.saveBrightness(activity, brightness.toInt())
                            controller.decorators.setAdjustProgress(brightness / 255, 1)
                            ViewUtil.temporaryShow({ showAdjustProgressBar(it) }, 2000L)
                        } else if (!isRequestingSettingPermission()) {
                            // Ask for the system settings permission only once at a time
                            setRequestingSettingPermission(true)
                            PermissionHelper.requestPermission(activity) {
                                // The shared flag is cleared in the callback, so another swipe can
                                // ask again only after this request has finished.
                                setRequestingSettingPermission(false)
                            }
                        }
                    }
                }
                IControllerState.State.SCROLL_END -> {
                    controller.videoListener.onBrightnessAdjusted(controller.reportParams())
                }
                else -> {

                }
            }
        }
    }

    private fun adjustProgress(percent: Float, state: IControllerState.State) {
        if (canAdjustProgress(controller.enableSwipeProgress)) {
            when (state) {
                IControllerState.State.SCROLL_START -> {
                    onScrollStart()
                }
                IControllerState.State.SCROLLING -> {
                    controller.decorators.topBottomBar?.seeker?.let { seeker ->
                        seeker.progress = calcAdjustProgress(percent)
                    }

                }
                IControllerState.State.SCROLL_END -> {
                    onScrollEnd()
                }
                IControllerState.State.UNKNOWN -> {
                    // An UNKNOWN gesture state clears the dragging flag so an interrupted swipe
                    // does not leave it set.
                    controller.isProgressDragging = false
                }
                else -> {
                }
            }
        }
    }

    /**
     * Hands the seeker to onStopTrackingTouch to apply the dragged position. After that, the bars
     * are shown for 3000 ms unless the style is immersive or playback has completed.
     */
    private fun onScrollEnd() {
        controller.decorators.topBottomBar?.seeker?.let { seeker ->
            controller.decorators.onStopTrackingTouch(seeker)
        }
        controller.isProgressDragging = false
        if (controller.videoStyle != BoodoVideoStyle.TYPE_IMMERSIVE && !controller.decorators.isCompleted()) {
            controller.showControllerBar(3000L)
        }
        controller.videoListener.onProgressAdjusted(controller.reportParams())
    }

    /**
     * progressOnDown is the base that calcAdjustProgress adds to, and it is 0 when there is no
     * seeker. The toolbar is shown briefly unless the style is immersive.
     */
    private fun onScrollStart() {
        val seeker = controller.decorators.topBottomBar?.seeker
        controller.decorators.onStartTrackingTouch(seeker)
        controller.isProgressDragging = true
        controller.playingOnDown = controller.videoView.isPlaying()
        controller.progressOnDown = seeker?.progress ?: 0
        if (controller.videoStyle != BoodoVideoStyle.TYPE_IMMERSIVE) {
            // The lambda returns the view id that is passed to ViewUtil along with the
            // show/hide action.
            ViewUtil.temporaryShow({
                controller.displayToolBar(it)
                R.id.controller
            }, 3000L)
        }
    }

    /**
     * Turns a swipe fraction into a seek bar value. The fraction is scaled by the drag range
     * relative to the duration, added to the start progress, and clamped to 0..max.
     */
    private fun calcAdjustProgress(percent: Float): Int {
        val max = controller.decorators.topBottomBar?.seeker?.max ?: 0
        // A full swipe covers half the duration, at most 300000
        val maxDragProgress = (controller.dur * 0.5f).coerceIn(0f..300000f)
        // Example: a duration of 1,200,000, max 1000, percent 0.1 and progressOnDown 400. The
        // range is clamped to 300000, giving 25, so the result is 425. With a duration of 60000
        // the range is 30000, giving 50, so the result is 450.
        return ((maxDragProgress * percent / controller.dur * max).toInt() + controller.progressOnDown).coerceIn(0..max)
    }

    /**
     * Returns the view id that ViewUtil receives from the actions built with this
     * function.
     */
    private fun showAdjustProgressBar(show: Boolean): Int {
        if (show) {
            controller.decorators.showCenterController(3)
        } else {
            controller.decorators.hideCenterController()
        }
        return R.id.adjust_progress_bar
    }

    /**
     * The decision is made again on each event, so leaving fullscreen during a swipe stops further
     * ENABLE_FULLSCREEN_ONLY steps.
     */
    private fun canAdjustProgress(state: VideoController.SwipeState): Boolean {
        return when (state) {
            VideoController.SwipeState.ENABLE_ALL -> true
            VideoController.SwipeState.DISABLE -> false
            VideoController.SwipeState.ENABLE_FULLSCREEN_ONLY -> controller.videoView.isFullscreen()
        }
    }

    /**
     * This has the same mapping as canAdjustProgress but is used for the volume and brightness
     * flags.
     */
    private fun canSwipe(state: VideoController.SwipeState): Boolean {
        return when (state) {
            VideoController.SwipeState.ENABLE_ALL -> true
            VideoController.SwipeState.DISABLE -> false
            VideoController.SwipeState.ENABLE_FULLSCREEN_ONLY -> controller.videoView.isFullscreen()
        }
    }

}
