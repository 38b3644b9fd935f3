/*
 * Shows a draggable floating ball in a system overlay window for one audio post, and ties its
 * lifetime to a cached audio player found under the `source` key. `show()` adds the view to the
 * window, attaches the touch and click handlers and subscribes `playerObserver`. Any pause, stop,
 * completion or error reported by that player calls `dismiss()`, which removes the view, saves its
 * position for the next `show()` and unsubscribes. A tap opens the detail page from `extraInfo`,
 * and a drag moves the window. `show()` must run before anything reads `mFloatBallParams`.
 */
package com.tencent.dorlevel.widget.audiofloatball

import android.content.Context
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.hybrid.util.ImmersiveUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.cache.AudioPlayerCache
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.player.AudioPlayerFactory
import com.tencent.dorlevel.av.player.SystemAudioPlayer
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toMap
import kotlin.math.abs
import kotlin.properties.Delegates
import org.json.JSONObject

class AudioFloatBall(
    val source: String,
    val postId: String,
    private val cover: String?,
    extra: JSONObject?
) {

    /**
     * `Delegates.notNull` throws if read before assignment. `init` assigns `mContext`, and it must
     * come before `initView()`, which uses it.
     */
    private var mContext by Delegates.notNull<Context>()
    private var mFloatBall by Delegates.notNull<View>()
    /**
     * Assigned fresh on every `show()`. `dismiss()` and the touch listener read it only after
     * `show()` has set it.
     */
    private var mFloatBallParams by Delegates.notNull<WindowManager.LayoutParams>()
    private var windowManager: WindowManager? = null
    /**
     * Null when no extra was given. In that case the page id, sub page id and extra string getters
     * all fall back to empty.
     */
    private val extraInfo = if (extra != null) JSONObject(extra.toMap()) else null
    /**
     * Makes repeated `show()` or `dismiss()` calls do nothing until the state flips.
     */
    private var showing = false
    private var lastClickTime: Long = 0
    /**
     * Together with `lastY`, holds the window position saved by `dismiss()`. They stay null until
     * the first dismiss, so the first `show()` uses the default bottom-right spot.
     */
    private var lastX: Int? = null
    private var lastY: Int? = null
    private var stateChangeListener: AudioFloatBallStateChangeListener? = null

    init {
        // Uses the application context, so the overlay view is not bound to any one activity.
        mContext = BaseApplicationLike.getBaseApplication().application.applicationContext
        windowManager = ContextUtil.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        initView()
    }

    /**
     * Subscribed only while the ball is showing. Every playback end or failure it hears removes
     * the ball. Its logs read the ball registered in `AudioFloatBallManager`, not necessarily this
     * instance.
     */
    private val playerObserver = object : AudioStateChangedListener {
        override fun onPaused(playSeq: Int, isComplete: Boolean) {
            super.onPaused(playSeq, isComplete)
            LogUtil.debug(TAG, "the player that float ball observe paused. postId is ${AudioFloatBallManager.getFloatBall()?.postId}, source is ${AudioFloatBallManager.getFloatBall()?.source}, extraInfo is ${AudioFloatBallManager.getFloatBall()?.extraInfo}")
            dismiss()
        }

        override fun onStopped() {
            super.onStopped()
            LogUtil.debug(TAG, "the player that float ball observe stopped. postId is ${AudioFloatBallManager.getFloatBall()?.postId}, source is ${AudioFloatBallManager.getFloatBall()?.source}, extraInfo is ${AudioFloatBallManager.getFloatBall()?.extraInfo}")
            dismiss()
        }

        override fun onCompleted() {
            super.onCompleted()
            LogUtil.debug(TAG, "the player that float ball observe completed. postId is ${AudioFloatBallManager.getFloatBall()?.postId}, source is ${AudioFloatBallManager.getFloatBall()?.source}, extraInfo is ${AudioFloatBallManager.getFloatBall()?.extraInfo}")
            dismiss()
        }

        override fun onError(playSeq: Int, errorCode: Int, errorData: Int): Boolean {
            LogUtil.debug(TAG, "the player that float ball observe error. postId is ${AudioFloatBallManager.getFloatBall()?.postId}, source is ${AudioFloatBallManager.getFloatBall()?.source}, extraInfo is ${AudioFloatBallManager.getFloatBall()?.extraInfo}")
            // Dismisses first, then returns whatever the default `onError` result is.
            dismiss()
            return super.onError(playSeq, errorCode, errorData)
        }
    }

    /**
     * Inflated with no parent, because the view is later attached straight to the window manager.
     * The cover loads only when one was given. The visualizer animation is set to play on its own.
     */
    private fun initView() {
        mFloatBall = LayoutInflater.from(mContext).inflate(R.layout.audio_float_ball, null, false)
        val bg = mFloatBall.findViewById<SimpleDraweeView>(R.id.audio_float_ball_bg)
        val visualizer = mFloatBall.findViewById<SimpleDraweeView>(R.id.audio_float_ball_visualizer)
        if (cover != null) {
            ImageLoader.load(bg,
                Uri.parse(cover),
                2,
                10,
                mContext.resources.getDimensionPixelSize(R.dimen.audio_float_ball_cover_size),
                mContext.resources.getDimensionPixelSize(R.dimen.audio_float_ball_cover_size))
        }
        val visualizerUri = ImageLoader.getUri("audio_float_ball_visualizer.gif")
        ImageLoader.loadDraweeView(visualizer, visualizerUri, 0, 0, autoPlay = true)
    }

    fun setStateChangeListener(listener: AudioFloatBallStateChangeListener) {
        stateChangeListener = listener
    }

    fun show() {
        // Worked default position with gravity LEFT|TOP: a 1080x1920 display, 150 px ball, 30 px
        // right margin, 60 px status bar and 100 px bottom margin give x = 1080-150-30 = 900 and y
        // = 1920-60-150-100 = 1610.
        if (!showing) {
            showing = true
            DurationReportHelper.recordAudioFloatBallStart()
            mFloatBallParams = WindowManager.LayoutParams()
            mFloatBallParams.width = mContext.resources.getDimensionPixelSize(R.dimen.audio_float_ball_size)
            mFloatBallParams.height = mContext.resources.getDimensionPixelSize(R.dimen.audio_float_ball_size)
            mFloatBallParams.gravity = Gravity.LEFT or Gravity.TOP
            // Falls back to 0 when there is no window manager, which would put the default
            // position at negative coordinates.
            val displayWidth = windowManager?.defaultDisplay?.width ?: 0
            val displayHeight = windowManager?.defaultDisplay?.height ?: 0
            val statusBarHeight = ImmersiveUtils.getStatusBarHeight(mContext)
            val marginRight = mContext.resources.getDimensionPixelSize(R.dimen.audio_float_ball_margin_right)
            val marginBottom = mContext.resources.getDimensionPixelSize(R.dimen.audio_float_ball_margin_bottom)
            mFloatBallParams.x = lastX ?: (displayWidth - mFloatBallParams.width - marginRight)
            mFloatBallParams.y = lastY ?: (displayHeight - statusBarHeight - mFloatBallParams.height - marginBottom)
            // NOT_FOCUSABLE keeps key input with the app underneath. NOT_TOUCH_MODAL lets touches
            // outside the ball pass through to it.
            mFloatBallParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            mFloatBallParams.format = PixelFormat.RGBA_8888
            // TYPE_APPLICATION_OVERLAY is the only overlay type allowed from Android O on. Older
            // releases use TYPE_SYSTEM_ALERT.
            mFloatBallParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            windowManager?.addView(mFloatBall, mFloatBallParams)
            mFloatBall.setOnClickListener(onClickListener)
            mFloatBall.setOnTouchListener(onTouchListener)
            // Subscribes after the view is attached, so a later player event has a shown ball to
            // dismiss.
            addOnAudioStateChangeListener()
            stateChangeListener?.onFloatBallShow()
            ReportManager2.report(
                    getPageId(),
                    moduleId = "",
                    actionId = "",
                    operObjType = "",
                    operObjId = postId,
                    extra = getExtraString()
            )
        }
    }

    fun showAndPlay() {
        show()
        startPlayer()
    }

    /**
     * Saves the current window position even when the view was no longer attached. The reported
     * duration is the cached player's `getTotalDuration()` when that player is a
     * `SystemAudioPlayer`, and 0 otherwise.
     */
    fun dismiss() {
        if (showing) {
            if (mFloatBall.isAttachedToWindow) {
                showing = false
                windowManager?.removeView(mFloatBall)
            }
            lastX = mFloatBallParams.x
            lastY = mFloatBallParams.y
            removeOnAudioStateChangeListener()
            stateChangeListener?.onFloatBallDismiss()
            val playState = AudioPlayerCache.getCached(source, false)
            val duration = if (playState is SystemAudioPlayer) playState.getTotalDuration() else 0
            DurationReportHelper.reportAudioFloatBallDuration(getPageId(), "2", postId, getExtraString(), duration.toLong())
        }
    }

    /**
     * `dismiss()` runs first, so `playerObserver` is already detached when the pause happens.
     */
    fun dismissAndPause() {
        dismiss()
        pausePlayer()
    }

    fun isShow(): Boolean {
        return showing
    }

    private fun addOnAudioStateChangeListener() {
        val context = BaseApplicationLike.getBaseApplication().application
        // `acquire` builds a player through the factory when none is cached under `source`.
        // `startPlayer` uses the same key and flag, so the observer lands on the player that
        // plays.
        val playState = AudioPlayerCache.acquire(source, {
            AudioPlayerFactory.getAudioPlayer(context, 0)
        }, false)
        playState.setPlayInfo(postId, source)
        playState.addOnAudioStateChangeListener(playerObserver, false)
    }

    private fun removeOnAudioStateChangeListener() {
        // `getCached` does not create a player. If nothing is cached, there is nothing to
        // unsubscribe.
        val playState = AudioPlayerCache.getCached(source, false)
        playState?.removeOnAudioStateChangeListener(playerObserver)
    }

    /**
     * Does nothing when the player is already playing. Otherwise it sets the source again, then
     * calls `start()` if `isPrepared()` is true and `play()` if not.
     */
    fun startPlayer() {
        val context = BaseApplicationLike.getBaseApplication().application
        val playState = AudioPlayerCache.acquire(source, {
            AudioPlayerFactory.getAudioPlayer(context, 0)
        }, false)
        playState.setPlayInfo(postId, source)
        if (!playState.isPlaying()) {
            playState.setSource(source)
            if (playState.isPrepared()) {
                playState.start()
            } else {
                playState.play()
            }
        }
    }

    /**
     * Only touches a player that already exists and is playing.
     */
    private fun pausePlayer() {
        AudioPlayerCache.getCached(source, false)?.let {
            if (it.isPlaying()) {
                it.pause(false)
            }
        }
    }

    /**
     * With org.json, `optString` returns an empty string for a missing key, so the elvis only
     * covers a null `extraInfo`.
     */
    private fun getPageId(): String {
        return extraInfo?.optString("pageId") ?: ""
    }

    private fun getSubPageId(): String {
        return extraInfo?.optString("subPageId") ?: ""
    }

    private fun getExtraString(): String {
        return extraInfo?.optString("") ?: ""
    }

    private val onClickListener = View.OnClickListener {
        // Ignore clicks that follow the previous one within a second.
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis()
            val url = extraInfo?.optString("detailUrl") ?: ""
            if (url.isNotEmpty()) {
                // The top activity is held through a reference that may be cleared. If it is gone,
                // nothing opens, but the click is still reported below.
                GlobalEventManager.topActivity?.get()?.let {
                    HybridHelper.openHybridActivity(it, url)
                }
            } else {
                LogUtil.error(TAG, "open detail activity error because url is illegal. url = $url")
            }
            ReportManager2.report(
                    getPageId(),
                    moduleId = "",
                    actionId = "",
                    subActionId = "",
                    operObjType = "",
                    operObjId = postId,
                    sesId = "",
                    extra = getExtraString(),
                    duration = 0L,
                    subPageId = ""
            )
        }
    }

    /**
     * Keeps the raw screen coordinates of the press and of the previous event. Moves apply
     * per-event deltas, while the drag check on release compares against the press point.
     */
    private val onTouchListener = object : View.OnTouchListener {
        private var downRawX: Float = 0F
        private var downRawY: Float = 0F
        private var lastRawX: Float = 0F
        private var lastRawY: Float = 0F

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.rawX - lastRawX
                    val offsetY = event.rawY - lastRawY
                    // For example, if `lastRawX` is 500 and the move is at 512.7, x grows by 12.
                    // `toInt` truncates toward zero, and `lastRawX` still becomes 512.7.
                    mFloatBallParams.x += offsetX.toInt()
                    mFloatBallParams.y += offsetY.toInt()
                    // Moves the overlay window itself, because the view fills the whole window.
                    windowManager?.updateViewLayout(mFloatBall, mFloatBallParams)
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    val currentRawX = event.rawX
                    val currentRawY = event.rawY
                    // A drag is reported and consumes the up event so that no click follows.
                    if (abs(currentRawX - downRawX) > 6 || abs(currentRawY - downRawY) > 6) {
                        ReportManager2.report(
                                getPageId(),
                                subPageId = getSubPageId(),
                                moduleId = "",
                                actionId = "",
                                operObjType = "",
                                operObjId = postId,
                                extra = getExtraString(),
                                duration = 0L
                        )
                        return true
                    }
                }
                else -> {
                }
            }
            // Returning false on down, move and short ups leaves the event to the view's own
            // handling. That is how a press that moved 6 px or less in both axes still ends in the
            // click listener.
            return false
        }
    }

    companion object {
        private const val TAG = "AudioFloatBall.AudioFloatBall"
    }
}
