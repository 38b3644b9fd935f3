/*
 * A RelativeLayout that shows a video and forwards playback and state queries to the player held
 * by its decorator set. It delegates the IVideoController interface to a VideoController that it
 * binds during construction. The decorators are bound in init before anything reads
 * getDecorators(). Fullscreen moves the decorators' root container between this layout and the
 * activity's content view. Around that move it updates the requested orientation, the status bar,
 * the gesture layout size and gravity rotation. Local fields hold the fullscreen and destroyed
 * flags, the video size and the cover size, and these decide the orientation and the style.
 * destroy releases the player, controller and listeners, and only then leaves fullscreen.
 */
package com.tencent.dorlevel.av.video

import com.tencent.dorlevel.av.common.IAdVideoPlayer
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.SourceHelper
import com.tencent.dorlevel.av.VideoViewDecoratoredAct
import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.av.blueprint.VideoDecoratorConfig
import com.tencent.dorlevel.av.business.BusinessVideoPlayer
import com.tencent.dorlevel.av.business.VideoBusinessHandler
import com.tencent.dorlevel.av.business.VideoBusinessListener
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.ui.UIComponentConfig
import com.tencent.dorlevel.av.controller.viewmodel.VideoViewModel
import com.tencent.dorlevel.av.controller.visibility.darkStatusFontByController
import com.tencent.dorlevel.av.listener.VideoListenerManager
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUiChangedListener
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.listener.VideoWangkaListener
import com.tencent.dorlevel.av.player.AbstractAVPlayer
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.av.player.TVKVideoPlayer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.resetVideoViewStatusBar
import com.tencent.dorlevel.utils.view.toActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The default controller and the default decorator builder are both built from initedVideoStyle.
 * controller is a constructor property because the IVideoController delegation targets it.
 * Delegated calls go straight to it unless this class overrides them.
 */
class BoodoVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        initedVideoStyle: BoodoVideoStyle = BoodoVideoStyle.TYPE_BASE,
        config: UIComponentConfig = UIComponentConfig.getDefaultConfig(),
        isTVKSupportScroll: Boolean = false,
        val controller: VideoController = VideoController(context, initedVideoStyle),
        decoratorConfig: VideoViewDecoratoredAct.Builder = VideoDecoratorConfig.getVideoViewDecorators(initedVideoStyle))
    : RelativeLayout(context, attrs, defStyleAttr), IVideoView, IVideoController by controller {

    companion object {
    }

    /**
     * Holds the flag last passed to setOffLine, which the controller also receives.
     */
    private var offLine: Boolean = false

    /**
     * Set together with videoHeight by setVideoSize and 0 until then. With both at 0,
     * isVerticalVideo is false, so the landscape style and orientation are picked.
     */
    private var videoWidth: Int = 0

    private var videoHeight: Int = 0

    /**
     * True from a completed enterFullscreen until exitFullscreen clears it. Both methods return
     * early on the wrong value, and shouldDisallowIntercept returns it directly.
     */
    private var fullscreen: Boolean = false

    /**
     * When true, enterFullscreen(fromUser) requests landscape even for a vertical video.
     */
    private var landscapeOnFullscreen = false

    private var isKeyboardShowing: Boolean = false

    /**
     * Invoked with true on entering and with false on exiting fullscreen. Returning true skips
     * moving the root container. The flag, orientation, controller, gesture layout and gravity
     * updates still run.
     */
    var fullScreenInterceptor: ((Boolean) -> Boolean)? = null

    /**
     * Written by both setVideoAutoPlay and setAutoPlay, and read through isAutoPlay.
     */
    private var videoAutoPlay: Boolean = false

    /**
     * While true, pause returns without touching the player. recycle resets it to false.
     */
    private var isNeedTransitionAnimation: Boolean = false

    /**
     * Set near the end of destroy. Afterwards enterFullscreen logs and returns. exitFullscreen
     * also stops taking its portrait shortcut, so it always moves the container back.
     */
    private var destroyed: Boolean = false

    var isMute: Boolean = false
        set(value) {
            field = value
            // The value is stored even when there is no player. Only a player that exists at
            // assignment time receives it.
            getDecorators().getPlayer()?.setOutputMute(value)
        }

    /**
     * Holds the decorator set bound in init. Every getDecorators call reads through it.
     */
    private val decoratorDelegate = VideoViewDecoratoredAct()

    /**
     * When false, isVerticalVideo is always false, so every size is treated as landscape.
     */
    var enableVertical: Boolean = true


    // 是否只在全屏才进行视频播放器物理角度旋转
    private var isGravityEffectOnlyFullscreen = true


    /**
     * Passed to the controller in init. UI, user-action and wangka listeners are registered here.
     * destroy releases it and recycle empties it.
     */
    private val videoListener = VideoListenerManager()

    /**
     * A copy-on-write list, so iterating it is not disturbed by adds or removes made at the same
     * time. recycle clears it.
     */
    val videoStateChangeListeners = CopyOnWriteArrayList<VideoStateChangedListener>()

    /**
     * Shared with the controller through bind in init.
     */
    val viewModel = VideoViewModel()

    /**
     * Stays at -1 until setThumbnail stores the cover size. Leaving fullscreen hands these values
     * back to the gesture layout.
     */
    private var coverWidth: Int = -1
    private var coverHeight: Int = -1

    init {
        // Binding must come first because each following step, and every other member, reaches the
        // decorators through getDecorators. The controller is bound only after the decorators have
        // seen the root view.
        decoratorDelegate.bindDecorators(decoratorConfig)
        val decorators = getDecorators()
        decorators.onRootViewCreated(this)
        decorators.enableTVKScroll(isTVKSupportScroll)
        decorators.onRootViewInited()
        controller.bind(this, viewModel, config, videoListener)
        // The status bar is restyled only when the context resolves to an activity. The same reset
        // is repeated in restart, onWindowFocusChanged and the fullscreen transitions.
        context.toActivity()?.let { activity ->
            activity.resetVideoViewStatusBar(darkFont = controller.darkStatusFontByController())
        }
    }


    fun setOffLine(isOffLine: Boolean) {
        controller.setOffLine(isOffLine)
        offLine = isOffLine
    }

    private var wangKaTipShown = false

    /**
     * The free-data tip shows once per view.
     */
    fun isWangKaTipShown(): Boolean = wangKaTipShown

    fun setWangKaTipShown(shown: Boolean) {
        wangKaTipShown = shown
    }

    fun setKeyboardShowing(show: Boolean) {
        isKeyboardShowing = show
    }

    fun isKeyboardShowing(): Boolean {
        return isKeyboardShowing
    }

    fun setVideoAutoPlay(autoPlay: Boolean) {
        videoAutoPlay = autoPlay
    }

    fun isNeedTransitionAnimation(): Boolean {
        return isNeedTransitionAnimation
    }

    fun setNeedTransitionAnimation(isNeedTransitionAnimation: Boolean) {
        this.isNeedTransitionAnimation = isNeedTransitionAnimation
    }


    /**
     * When entering fullscreen, the manager's current player is unmuted only if three things hold.
     * This view must have a player, that player must not be buffering, and the current player must
     * have rendered its first frame. isMute is not changed. This view then becomes the manager's
     * current video view. The decorators are told of both directions.
     */
    private fun updateFullscreenState(isFullscreen: Boolean) {
        if (isFullscreen) {
            if (getDecorators().getPlayer() != null && !isBuffering() &&
                    (LaputaAVManager.getCurrentPlayer() as? AbstractAVPlayer)?.isRenderFirstFrame == true) {
                (LaputaAVManager.getCurrentPlayer() as? AbstractAVPlayer)?.setOutputMute(false)
            }
            LaputaAVManager.setCurrentVideoView(this)
        }
        getDecorators().onFullscreenStateChanged(isFullscreen)
    }

    final override fun addVideoStateChangeListener(v: VideoStateChangedListener) {
        // Duplicates are kept out of the local list, but the listener goes to the current player
        // on every call. With no player, only the local list gains it.
        if (!videoStateChangeListeners.contains(v)) {
            videoStateChangeListeners.add(v)
        }
        getDecorators().getPlayer()?.addOnVideoStateChangeListener(v)
    }

    override fun removeVideoStateChangeListener(v: VideoStateChangedListener) {
        videoStateChangeListeners.remove(v)
        getDecorators().getPlayer()?.removeOnVideoStateChangeListener(v)
    }

    final override fun addVideoUiChangedListener(v: VideoUiChangedListener, single: Boolean) {
        // single is passed through unchanged. User-action and wangka listeners below always
        // register with single set to true.
        videoListener.addListener(v, single)
    }

    override fun addVideoUserActionListener(v: VideoUserActionListener) {
        videoListener.addListener(v, true)
    }

    fun addVideoWangkaListener(v: VideoWangkaListener) {
        videoListener.addListener(v, true)
    }

    override fun addVideoBusinessListener(v: VideoBusinessListener) {
        getDecorators().onAddBusinessListener(v)
    }

    override fun <T : VideoBusinessHandler> getBusinessHandler(c: Class<T>): T? {
        return getDecorators().getBusinessHandler(c)
    }


    override fun <T : VideoBusinessHandler> hasBusiness(c: Class<T>): Boolean {
        return getDecorators().hasBusiness(c)
    }

    override fun onPageStop() {
        getDecorators().onPageStop()
    }

    override fun onPageScroll(currentHeight: Int, normalHeight: Int) {
        getDecorators().onPageScroll(currentHeight, normalHeight)
    }

    /**
     * The video file's size in bytes, shown in the tip before playing without wifi (none for 0).
     */
    fun setLength(length: Int) {
        // Sizes of 0 or less set the text to null. Otherwise the byte count is turned into a
        // readable size string by Formatter.formatFileSize. Int limits the size to 2147483647
        // bytes.
        controller.realVideoLength = if (length > 0) android.text.format.Formatter.formatFileSize(context, length.toLong()) else null
    }

    fun setCornerColor(color: String) {
        getDecorators().setCornerColor(color)
    }

    fun setCornerRadius(radius: String) {
        getDecorators().setCornerRadius(radius)
    }

    /**
     * Blank clicks, scrolls and double taps all go to the controller's state manager.
     */
    override fun onBlankClick() {
        controller.stateManager.onBlankClick()
    }

    override fun onScroll(scrollState: IControllerState.State, direction: IControllerState.Direction,
            area: IControllerState.Area, distance: Float, percent: Float) {
        controller.stateManager.onScroll(scrollState, direction, area, distance, percent)
    }

    /**
     * In full screen the gestures (volume, brightness, seeking) belong to the player alone.
     */
    override fun shouldDisallowIntercept(): Boolean = fullscreen

    override fun onDoubleTap() {
        controller.stateManager.onDoubleTap()
    }

    override fun isStarted(): Boolean {
        return getDecorators().isStarted()
    }

    override fun setOrientationChangeListener(onlyFullscreen: Boolean, listener: (Int, Int) -> Unit) {
        // onlyFullscreen also decides whether entering and exiting fullscreen start and stop
        // gravity rotation.
        isGravityEffectOnlyFullscreen = onlyFullscreen
        controller.orientationEventListener.onOrientationChangedListener = listener
    }

    override fun setLandscapeOnFullscreen(landscapeOnFullscreen: Boolean) {
        this.landscapeOnFullscreen = landscapeOnFullscreen
    }


    override fun getPlayerId(): Int {
        // Returns -1 when there is no player.
        return getDecorators().getPlayer()?.getPlayerId() ?: -1
    }

    override fun setPlayerType(type: Int) {
        getDecorators().setPlayerType(type)
    }

    override fun getPlayer(): AbstractVideoPlayer? {
        return getDecorators().getPlayer()
    }

    override fun getVideoController(): VideoController = controller

    override fun isFullscreen() = fullscreen

    /**
     * Only stored here and not read anywhere in this class.
     */
    private var activityBack = false

    override fun setActivityBack(back: Boolean) {
        activityBack = back
    }

    /**
     * Back in a restarted activity a fullscreen view sets the status bar again.
     */
    override fun restart() {
        if (fullscreen) {
            context.toActivity()?.resetVideoViewStatusBar(darkFont = controller.darkStatusFontByController())
        }
    }


    /**
     *if find the size of video is changed ,
     *it could directly invoke this function
     **/
    override fun setVideoSize(width: Int, height: Int) {
        this.videoWidth = width
        this.videoHeight = height
        // The size has to be stored first because resolveVideoStyle reads it through
        // isVerticalVideo. For example, 720x1280 under a non-anim style gives TYPE_POST_PORTRAIT.
        controller.videoStyle = resolveVideoStyle()
        getDecorators().onVideoSizeSet(width, height)
    }

    /**
     * The controller's style; setVideoSize picks its orientation.
     */
    val videoStyle: BoodoVideoStyle
        get() = controller.videoStyle

    /**
     * A paused player that can carry on from where it stopped.
     */
    fun canResume(): Boolean = getDecorators().getPlayer()?.canResume() == true

    /**
     * The current style's anim/post family is kept and only the orientation is picked. Equal width
     * and height count as landscape, so 1080x1080 with an anim style gives TYPE_ANIM_LANDSCAPE.
     */
    private fun resolveVideoStyle(): BoodoVideoStyle {
        return if (controller.videoStyle.isAnim()) {
            if (isVerticalVideo()) BoodoVideoStyle.TYPE_ANIM_PORTRAIT else BoodoVideoStyle.TYPE_ANIM_LANDSCAPE
        } else {
            if (isVerticalVideo()) BoodoVideoStyle.TYPE_POST_PORTRAIT else BoodoVideoStyle.TYPE_POST_LANDSCAPE
        }
    }


    private fun updateGestureLayout(fullscreen: Boolean) {
        // Fullscreen passes -1 for both dimensions, and normal mode passes the cover size. For
        // example, after setThumbnail with 640x360, leaving fullscreen passes 640 and 360.
        getDecorators().updateGestureLayoutSize(if (fullscreen) -1 else coverWidth, if (!fullscreen) coverHeight else -1)
    }


    override fun enterFullscreen(fromUser: Boolean) {
        // For example, 720x1280 with landscapeOnFullscreen false gives
        // SCREEN_ORIENTATION_UNSPECIFIED, so the overload leaves requestedOrientation alone.
        // 1920x1080 always gives SCREEN_ORIENTATION_LANDSCAPE.
        val orientation = if (isVerticalVideo() && !landscapeOnFullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        enterFullscreen(orientation, fromUser)
    }


    override fun enterFullscreen(orientation: Int, fromUser: Boolean) {
        if (destroyed) {
            LogUtil.info(ClassNameUtils.getTag(this), "enterFullscreen but videoView is destroyed")
            return
        }
        if (fullscreen) return
        // Without an activity the method returns before the fullscreen flag or any view changes.
        val activity = context.toActivity() ?: return
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.requestedOrientation = orientation
        }
        activity.resetVideoViewStatusBar(darkFont = controller.darkStatusFontByController())

        if (fullScreenInterceptor?.invoke(true) != true) {
            val rootContainer = getDecorators().getRootContainer()
            // The container is taken out of this layout and added to the activity's content view
            // at full size.
            removeView(rootContainer)
            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
            val contentLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT)
            rootView?.addView(rootContainer, contentLayoutParams)
            // The bottom bar is hidden unless the player is buffering or the centre controller's
            // displayed child is 6.
            if (!isBuffering() && getDecorators().getCenterControllerDisplayChild() != 6) {
                controller.setBottomBarVisible(false)
            }
        }
        updateGestureLayout(true)
        // The flag is set before controller.onFullscreenChanged and updateFullscreenState run, so
        // both of them see it as true.
        fullscreen = true
        controller.onFullscreenChanged(fullscreen, fromUser)
        updateFullscreenState(fullscreen)
        if (isGravityEffectOnlyFullscreen) {
            controller.startGravityRotate()
        }
    }

    override fun exitFullscreen(fromUser: Boolean) {
        // Unlike enterFullscreen, the activity check comes before the fullscreen guard, and the
        // destroyed flag does not stop this method.
        val activity = context.toActivity() ?: return
        if (!fullscreen) return
        activity.resetVideoViewStatusBar(false, controller.darkStatusFontByController())
        // A programmatic exit from a vertical video, while the activity already requests portrait
        // and the view is not destroyed, takes this branch. Only the status bar is reset. The
        // fullscreen flag stays true and the container stays where it is.
        if (!destroyed && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                !fromUser && isVerticalVideo()) {
            LogUtil.debug(ClassNameUtils.getTag(this), "its a portrait video, and now activity is portrait, so it do noting")
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            LogUtil.debug(ClassNameUtils.getTag(this), "exitFullscreen fromUser is " + fromUser)
            if (fullScreenInterceptor?.invoke(false) != true) {
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
                val rootContainer = getDecorators().getRootContainer()
                rootView?.removeView(rootContainer)
                (rootContainer.parent as? ViewGroup)?.removeView(rootContainer)
                addView(rootContainer, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT))
                // The centre view is shown again under the same condition that hid the bottom bar
                // on entry.
                if (!isBuffering() && getDecorators().getCenterControllerDisplayChild() != 6) {
                    controller.stateManager.showCenterView()
                    controller.stateManager.showCenterView(0)
                }
            }
            // Here the flag and the manager state are updated before the controller is notified,
            // which is the reverse of the entry order.
            fullscreen = false
            updateFullscreenState(fullscreen)
            controller.onFullscreenChanged(fullscreen, fromUser)
            // 退出全屏，检测是否有必要停止重力感应
            if (isGravityEffectOnlyFullscreen) {
                controller.stopGravityRotate()
            }
            updateGestureLayout(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach and detach events are forwarded to the decorators after the framework handling.
        getDecorators().onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getDecorators().onDetachedFromWindow()

        LogUtil.debug(ClassNameUtils.getTag(this), "onDetachedFromWindow")
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus reapplies the status bar styling for this view.
        if (hasWindowFocus) {
            context.toActivity()?.let { activity ->
                activity.resetVideoViewStatusBar(darkFont = controller.darkStatusFontByController())
            }
        }
    }


    override fun destroy() {
        destroy(false)
    }

    /**
     * The player is destroyed before the controller and listeners are released. If still
     * fullscreen, the container is moved back after destroyed is set.
     */
    override fun destroy(force: Boolean) {
        // The display view is removed before the player itself is destroyed with the force flag.
        removeDisplayView()
        getDecorators().getPlayer()?.destroy(force)
        controller.release()
        videoListener.release()
        getDecorators().onDestroy()
        // Set first, so the exitFullscreen call below always moves the container back.
        destroyed = true
        if (isFullscreen()) {
            LogUtil.info(ClassNameUtils.getTag(this), "VideoView destroy but is fullScreen now")
            exitFullscreen(false)
        }
    }


    override fun setThumbnail(url: String?, width: Int, height: Int,
            thumbnailScaleType: ScalingUtils.ScaleType, isShowWithBlur: Boolean) {
        // The cover size is saved so exitFullscreen can restore the gesture layout. The gesture
        // layout is also resized at once, even while in fullscreen.
        this.coverWidth = width
        this.coverHeight = height
        controller.setThumbnail(url, width, height, thumbnailScaleType, isShowWithBlur)
        getDecorators().updateGestureLayoutSize(width, height)

    }

    override fun isPlaying(): Boolean {
        return getDecorators().getPlayer()?.isPlaying() ?: false
    }

    override fun isPrepared(): Boolean {
        return getDecorators().getPlayer()?.isPrepared() ?: false
    }

    override fun setSource(source: String) {
        var source0 = source
        // A special source is converted and the player type is set to 1 before the source is
        // stored. The decorators receive the source before the current player does.
        if (SourceHelper.isSpecialSource(source0)) {
            source0 = SourceHelper.convertSource(source0)
            setPlayerType(1)
            LogUtil.debug(ClassNameUtils.getTag(this), "[avplayer] set source=$source0")
        }
        getDecorators().setSource(source0)
        getDecorators().getPlayer()?.setSource(source0)
    }

    override fun setExtraReportData(data: ExtraReportData) {
        getDecorators().getPlayer()?.setExtraReportData(data)
    }

    override fun getSource(): String? {
        return getDecorators().getSource()
    }

    override fun start() {
        // checkPlayer runs first so the decorators can supply a player. With a ready surface,
        // playback goes through playOrUpdateUserInfo instead of player.start.
        checkPlayer()
        getDecorators().getPlayer()?.let {
            if (it.isSurfaceReady()) {
                playOrUpdateUserInfo()
            } else {
                it.start()
            }
        }
    }

    override fun start(seek: Int) {
        checkPlayer()
        getDecorators().getPlayer()?.let {
            if (it.isSurfaceReady()) {
                // With a ready surface the seek value is not used.
                playOrUpdateUserInfo()
            } else {
                it.start(seek)
            }
        }
    }

    private fun checkPlayer() {
        getDecorators().checkPlayer()
    }

    fun removeDisplayView() {
        getDecorators().removeDisplayView()
    }

    override fun replay(seek: Int) {
        checkPlayer()
        getDecorators().getPlayer()?.let {
            it.replay(seek)
        }
    }

    override fun play() {
        checkPlayer()
        playOrUpdateUserInfo()
    }


    override fun pause(fromUser: Boolean) {
        // This early return also skips the stop branch, so nothing happens to an unprepared
        // player.
        if (isNeedTransitionAnimation) {
            LogUtil.debug("BoodoVideoView", "needTransitionAnimation so do not pause")
            return
        }
        // A prepared player is paused. Any other player is stopped instead.
        if (getDecorators().getPlayer()?.isPrepared() == true) {
            getDecorators().getPlayer()?.pause(fromUser)
        } else {
            getDecorators().getPlayer()?.stop()
        }
    }

    override fun stop() {
        getDecorators().getPlayer()?.stop()
    }

    override fun replay() {
        checkPlayer()
        getDecorators().getPlayer()?.replay()
    }

    override fun seekTo(position: Int, fromUser: Boolean) {
        getDecorators().getPlayer()?.seekTo(position, fromUser)
    }


    override fun isAvailable(): Boolean {
        // These checks use == true, so a missing player reads as false.
        return getDecorators().getPlayer()?.isAvailable() == true
    }

    override fun isBuffering(): Boolean {
        return getDecorators().getPlayer()?.isBuffering() == true
    }

    override fun isFinished(): Boolean {
        return getDecorators().getPlayer()?.isFinished() == true
    }

    /**
     * Paused: prepared, and neither playing, buffering nor finished.
     */
    fun isPaused(): Boolean = isPrepared() && !isPlaying() && !isBuffering() && !isFinished()

    fun resume() {
        // resume goes through play, so checkPlayer and playOrUpdateUserInfo run and canResume is
        // not consulted.
        play()
    }

    /**
     * Returns false when the player does not implement IAdVideoPlayer or is null.
     */
    fun isAdPlaying(): Boolean = (getPlayer() as? IAdVideoPlayer)?.isAdPlaying() == true

    override fun isPreparing(): Boolean {
        return getDecorators().getPlayer()?.isPreparing() == true
    }

    override fun getCurrentPosition(): Int {
        // Returns 0 when there is no player.
        return getDecorators().getPlayer()?.getCurrentPosition() ?: 0
    }


    /**
     * Unlike destroy, recycle neither sets destroyed nor leaves fullscreen. The controller is
     * reset rather than released, and the listener manager is emptied rather than released.
     */
    override fun recycle() {
        LogUtil.debug(ClassNameUtils.getTag(this), "[avplayer recycle]")
        getDecorators().getPlayer()?.recycle()
        videoStateChangeListeners.clear()
        controller.resetController()
        videoListener.removeAll()
        isNeedTransitionAnimation = false
    }

    override fun isVerticalVideo(): Boolean {
        // For example, 720x1280 is vertical and 1280x720 is not.
        return enableVertical && videoHeight > videoWidth
    }


    private fun playOrUpdateUserInfo() {
        getDecorators().playOrUpdateUserInfo()
    }

    override fun setVideoSpeed(speed: Float) {
        getDecorators().getPlayer()?.setSpeed(speed)
    }

    /**
     * Returns true for a TVKVideoPlayer, whether used directly or wrapped in a
     * BusinessVideoPlayer. Returns false for any other player and for no player.
     */
    override fun supportChangeSpeed(): Boolean {
        val player = getDecorators().getPlayer()
        if (player is TVKVideoPlayer) {
            return true
        } else if (player is BusinessVideoPlayer) {
            return (player as BusinessVideoPlayer).realPlayer is TVKVideoPlayer
        }
        return false
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        // Writes the same field as setVideoAutoPlay.
        videoAutoPlay = autoPlay
    }

    override fun isAutoPlay(): Boolean {
        return videoAutoPlay
    }



    /***
     * decorators dispatch
     */

    override fun postEvent(eventId: Int, vararg params: Any?) {
        // The varargs are spread again so that each parameter reaches the decorators separately.
        getDecorators().postEvent(eventId, *params)
    }

    /**
     * Valid from init onward because the builder is bound in init's first step.
     */
    fun getDecorators(): VideoViewDecorators {
        return decoratorDelegate.getDecorators()
    }

}
