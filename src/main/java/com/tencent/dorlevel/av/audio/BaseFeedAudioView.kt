/*
 * Drives a feed audio view's widgets from player callbacks and a play button, leaving playback
 * itself to BaseAudioView. Subclasses supply the layout, the play, buffering and wave views, and
 * how the play state is drawn. initialize inflates the layout during construction and wires the
 * click to onPlayButtonClick, which starts, pauses or resumes playback after an overlay-permission
 * check. Player callbacks toggle the buffering spinner and wave animation, push progress
 * fractions, and report played spans through userActionListeners, with progressOfStart as each
 * span's origin.
 */
package com.tencent.dorlevel.av.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.report.ReportTouchFeedsHandler
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionCallback
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionHelper
import io.reactivex.disposables.CompositeDisposable

/**
 * 封装了各种UI操作
 *
 * 本类继承的BaseAudioView有比较完整的播放逻辑，所以不推荐将播放逻辑写在本类中
 * 主要做UI操作
 */
abstract class BaseFeedAudioView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseAudioView(context, attrs, defStyleAttr) {

    /**
     * Told true when a click starts or resumes playback and false when it pauses; the
     * permission-callback path does not notify it.
     */
    var onPlayClickListener: OnPlayClickListener? = null

    /**
     * Set by setDuration, cut to Int with toInt; sent as the second argument of every played-span
     * report.
     */
    protected var audioDuration: Int = 0

    // 开始播放时的进度，用于计算本次播放时长
    private var progressOfStart: Int = 0

    /**
     * Loaded the first time buffering is shown, then reused for every later show.
     */
    private val bufferingAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.video_buffering)
    }

    /**
     * Runs when the overlay permission request returns; it picks start or play from isPrepared at
     * that moment, not at click time, and does not read isGranted.
     */
    private val setOverlaysPermissionCallback = object : SetOverlaysPermissionCallback {
        override fun onResult(isGranted: Boolean) {
            if (!isPrepared) {
                start()
            } else {
                play()
            }
            userActionListeners.onPlayClick()
        }
    }

    init {
        // Runs from this class's init, before any subclass property initializers, so
        // viewLayoutResource and initAudioUIView must not rely on subclass fields.
        initialize()
    }

    // 将View的设置方面的逻辑集中到一处
    open fun initialize(): Unit {
        // With attachToRoot true, inflate returns this view itself, so initAudioUIView receives
        // the root rather than the inflated child.
        val view = LayoutInflater.from(context).inflate(viewLayoutResource, this, true)
        initAudioUIView(view)

        // Read after initAudioUIView has run; a null value leaves no click handler.
        playInvokerView?.setOnClickListener { onPlayButtonClick() }
    }

    // 根据当前状态开始、继续或暂停播放
    protected fun onPlayButtonClick() {
        // A click does nothing until both source and postId are set.
        val source = this.source ?: return
        val postId = this.postId ?: return

        // Not prepared starts from scratch, playing means a user pause, and prepared but paused
        // resumes with play.
        if (!isPrepared) {
            // Without permission the request is made and its callback starts playback, so
            // onPlayClickListener and the float ball are skipped on that path.
            if (SetOverlaysPermissionHelper.checkOverlaysPermission()) {
                start()
                userActionListeners.onPlayClick()
                onPlayClickListener?.onPlayClick(true)
                AudioFloatBallManager.initFloatBall(source, postId, getCover(), extraInfo)
            } else {
                SetOverlaysPermissionHelper.setOverlaysPermission(setOverlaysPermissionCallback)
            }
            // Recorded as read even while the permission request is pending; pausing records
            // nothing.
            addPostToHistory()
        } else if (isPlaying) {
            // pause(true) marks the pause as user-driven, so onPause reports the played span.
            pause(true)
            userActionListeners.onPauseClick()
            onPlayClickListener?.onPlayClick(false)
        } else {
            if (SetOverlaysPermissionHelper.checkOverlaysPermission()) {
                play()
                userActionListeners.onPlayClick()
                onPlayClickListener?.onPlayClick(true)
                AudioFloatBallManager.initFloatBall(source, postId, getCover(), extraInfo)
            } else {
                SetOverlaysPermissionHelper.setOverlaysPermission(setOverlaysPermissionCallback)
            }
            addPostToHistory()
        }
    }

    fun addPostToHistory() {
        postId?.let {
            // Kept in compositeDisposable so onDestroy can dispose the report.
            compositeDisposable.add(ReportTouchFeedsHandler.reportFeedsRead(it))
        }
    }

    override fun setSource(source: String) {
        super.setSource(source)
        // A source set while already playing still shows the play state, then the progress display
        // is reset.
        if (isPlaying) {
            setPlayState(true)
        }
        initProgress()
    }

    /**
     * Hook for subclasses to reset the progress display; called after a new source or duration.
     */
    open fun initProgress() {}

    override fun setCover(path: String) {
        super.setCover(path)
        setCoverImage(path)
    }

    override fun setTitle(title: String) {}

    override fun setDuration(duration: Long) {
        audioDuration = duration.toInt()
        initProgress()
    }

    private fun setBufferingState(visible: Boolean): Unit {
        val tV = bufferingView

        // Acts only when the requested state differs from the shown one, so repeated buffering
        // callbacks do not restart the animation; a null view makes this a no-op.
        if (tV == null || visible != tV.isVisible()) {
            bufferingView?.apply {
                setVisibility(visible)
                if (visible) {
                    startAnimation(bufferingAnim)
                } else {
                    clearAnimation()
                }
            }
        }
    }

    private fun setAnimWaveState(status: Boolean) {
        val animatable = waveView?.controller?.animatable
        if (animatable != null) {
            // Checking isRunning keeps the frequent onPlaying ticks from restarting the wave.
            if (!animatable.isRunning && status) {
                animatable.start()
            } else if (!status && animatable.isRunning) {
                animatable.stop()
            }
        }
    }

    override fun onAvailable(player: IAVPlayer?) {}

    override fun onStart() {
        setPlayState(true)
        // A fresh start counts its span from position 0.
        progressOfStart = 0
        setAnimWaveState(true)
    }

    override fun onPrepared() {
        setBufferingState(false)
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        setPlayState(true)
        // Resume sets the span origin; resumed at 10000 and paused by the user at 25000 reports
        // 15000.
        progressOfStart = position
        setAnimWaveState(true)
    }

    override fun onPreparing() {
        setBufferingState(true)
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        setPlayState(false)
        // Only user pauses report a span; other pauses hide the buffering spinner instead.
        if (fromUser) {
            userActionListeners.onTraceDuration(currentPosition - progressOfStart, audioDuration)
        }
        if (!fromUser) {
            setBufferingState(false)
        }
        setAnimWaveState(false)
    }

    override fun onStop() {
        setBufferingState(false)
        setPlayState(false)
        // Reports the span since the last start or resume, as onError and onCompletion also do.
        userActionListeners.onTraceDuration(currentPosition - progressOfStart, audioDuration)
        setAnimWaveState(false)
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        setBufferingState(false)
        setPlayState(false)
        userActionListeners.onTraceDuration(currentPosition - progressOfStart, audioDuration)
        setAnimWaveState(false)
        return true
    }

    override fun onPlaying(duration: Int, currentPosition: Int) {
        // 30000 of 120000 gives 0.25; a duration of 0 yields NaN or Infinity from the float
        // division instead of throwing.
        val percent = currentPosition.toFloat() / duration
        onProgressChanged(percent)
        setAnimWaveState(true)
    }

    // 以播放进度占比更新进度条
    protected open fun onProgressChanged(progress: Float): Unit {}

    override fun onBufferingStart(playing: Boolean) {
        setBufferingState(true)
    }

    override fun onBufferingEnd(playing: Boolean) {
        setBufferingState(false)
    }

    override fun onBufferUpdate(percent: Int) {}

    override fun onCompletion() {
        setPlayState(false)
        userActionListeners.onTraceDuration(currentPosition - progressOfStart, audioDuration)
        // Moves the bar back to the start once playback finishes.
        onProgressChanged(0f)
        setAnimWaveState(false)
    }

    override fun onDestroy() {
        setPlayState(false)
        // clear disposes pending report subscriptions and leaves the container usable afterwards.
        compositeDisposable.clear()
    }

    /**
     * 初始化播放按钮之类的
     */
    abstract fun initAudioUIView(view: View): Unit

    /**
     * 父(当前)布局的layout id
     */
    abstract val viewLayoutResource: Int

    /**
     * 声波动画
     */
    abstract val waveView: SimpleDraweeView?

    /**
     * 播放控件的点击事件，用于拉起播放
     */
    abstract val playInvokerView: View?

    /**
     * 播放按钮控件
     */
    abstract val playButtonView: View?

    /**
     * 用于显示加载的view
     */
    abstract val bufferingView: View?

    /**
     * 此方法将view设置为处于播放状态/非播放状态
     * @param isPlaying true: 处于播放
     */
    abstract fun setPlayState(isPlaying: Boolean)

    /**
     * 封面图
     *
     */
    protected abstract fun setCoverImage(coverUrl: String)

    interface OnPlayClickListener {
        fun onPlayClick(play: Boolean)
    }

    /**
     * Declared after the init block, so it is not yet assigned while initialize runs; only the
     * click and destroy paths use it.
     */
    private val compositeDisposable = CompositeDisposable()
}
