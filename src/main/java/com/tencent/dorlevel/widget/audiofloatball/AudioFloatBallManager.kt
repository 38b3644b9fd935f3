/*
 * Keeps one process-wide audio float ball and decides when it is shown, played, hidden or dropped.
 * Callers create or reuse the ball through the show and init methods, keyed by source: a ball with
 * the same source is reused, while a different source first hides the old one. The foreground
 * listener registered at init, together with the canPlayAndShow and isDetail flags, ties the ball
 * to app visibility: going to background pauses and blocks it, and coming back resumes it. The
 * ball reports dismissal through an internal listener, which clears the reference and forwards to
 * the external listener. playAudioPostId remembers the audio post opened in detail, so deleting
 * that post can stop playback.
 */
package com.tencent.dorlevel.widget.audiofloatball

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import org.json.JSONObject

/**
 * 音频悬浮球相关功能管理类
 */
object AudioFloatBallManager {

    /**
     * The single ball instance; null until a show or init method creates it, and cleared again
     * when the ball reports a dismiss while the app is in the foreground.
     */
    private var mFloatBall: AudioFloatBall? = null
    /**
     * Set by hideFloatBall(true); on the next return to foreground it makes the listener call
     * startPlayer instead of showAndPlay, then resets itself to false.
     */
    var isDetail: Boolean = false
    private var listener: AudioFloatBallStateChangeListener? = null
    /**
     * Set to false when the app goes to background or the recorded post is deleted, and set back
     * to true on return to foreground with overlay permission.
     */
    var canPlayAndShow = true
    /**
     * Post id of the audio post opened in detail, or the sentinel "undefine" when none is
     * recorded.
     */
    private var playAudioPostId = "undefine"

    init {
        // The callback is posted to the UI handler before it touches the ball. If overlay
        // permission is missing on return, the ball stays dismissed and canPlayAndShow keeps its
        // old value.
        GlobalEventManager.ActivityStack.addForegroundListener({ isFG ->
            ThreadManager2.getUiHandler().post {
                if (isFG) {
                    //判断权限
                    if(OverlaysPermissionUtils.hasOverlaysPermission()) {
                        canPlayAndShow = true
                        if (isDetail) {
                            mFloatBall?.startPlayer()
                            isDetail = false
                        } else {
                            mFloatBall?.showAndPlay()
                        }
                    } else {
                        mFloatBall?.dismissAndPause()
                    }
                } else {
                    canPlayAndShow = false
                    mFloatBall?.dismissAndPause()
                }
            }
        })
    }

    fun getFloatBall(): AudioFloatBall? {
        return mFloatBall
    }

    fun setStateChangeListener(l: AudioFloatBallStateChangeListener?) {
        listener = l
    }

    private val mFloatBallStateChangeListener = object : AudioFloatBallStateChangeListener {
        override fun onFloatBallHide() {
            listener?.onFloatBallHide()
        }
        override fun onFloatBallDismiss() {
            // A dismiss that happens in background keeps the reference, so the foreground listener
            // can show the same ball again; only a foreground dismiss drops it and notifies the
            // external listener.
            if (!GlobalEventManager.ActivityStack.isInBackground()) {
                mFloatBall = null
                listener?.onFloatBallDismiss()
            }
        }
    }

    /**
     * 悬浮球是否存在
     */
    fun isFloatBallExists(): Boolean {
        return mFloatBall != null
    }

    fun isFloatBallShow(): Boolean {
        return mFloatBall?.isShow() ?: false
    }

    fun showFloatBall(source: String, postId: String, cover: String?, extraInfo: JSONObject?) {
        // While the flag is false, this call only sets it back to true and returns without showing
        // anything, so the next call is the one that shows.
        if (!canPlayAndShow) {
            canPlayAndShow = true
        } else if (!OverlaysPermissionUtils.hasOverlaysPermission()) {
            LogUtil.instance.error("AudioFloatBall.AudioFloatBallManager", "show audio float ball failed because no permission.")
        } else {
            val logStringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("show audio float ball. ")
                    .append("source = ")
                    .append(source).append(", ")
                    .append("postId = ")
                    .append(postId).append(", ")
                    .append("cover = ")
                    .append(cover).append(", ")
                    .append("extraInfo = ")
                    .append(extraInfo)
            StringOptimizer.recycleStringBuilder(logStringBuilder)
            LogUtil.instance.debug("AudioFloatBall.AudioFloatBallManager", logStringBuilder.toString())
            var curFloatBall = mFloatBall
            // Same source: show the existing ball and stop. Different source: dismiss the old
            // ball, then build a new one; the old ball's dismiss callback may clear mFloatBall
            // before it is overwritten below.
            if (curFloatBall != null) {
                //已有浮球，如果是同一个来源，显示即可，否则关闭浮球
                if (source == curFloatBall.source) {
                    curFloatBall.show()
                    return
                } else hideFloatBall()
            }
            curFloatBall = AudioFloatBall(source, postId, cover, extraInfo)
            curFloatBall.setStateChangeListener(mFloatBallStateChangeListener)
            curFloatBall.show()
            mFloatBall = curFloatBall
        }
    }

    fun showFloatBallAndPlay(source: String, postId: String, cover: String?, extraInfo: JSONObject?) {
        // Unlike showFloatBall, this path ignores canPlayAndShow and, on a source change, pauses
        // the old ball before replacing it.
        if (!OverlaysPermissionUtils.hasOverlaysPermission()) {
            LogUtil.instance.error("AudioFloatBall.AudioFloatBallManager", "show audio float ball failed because no permission.")
        } else {
            val logStringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("show audio float ball and play. ")
                    .append("source = ")
                    .append(source).append(", ")
                    .append("postId = ")
                    .append(postId).append(", ")
                    .append("cover = ")
                    .append(cover).append(", ")
                    .append("extraInfo = ")
                    .append(extraInfo)
            StringOptimizer.recycleStringBuilder(logStringBuilder)
            LogUtil.instance.debug("AudioFloatBall.AudioFloatBallManager", logStringBuilder.toString())
            var curFloatBall = mFloatBall
            if (curFloatBall != null) {
                //已有浮球，如果是同一个来源，显示即可，否则关闭浮球
                if (source == curFloatBall.source) {
                    curFloatBall.showAndPlay()
                    return
                } else hideFloatBallAndPause()
            }
            curFloatBall = AudioFloatBall(source, postId, cover, extraInfo)
            curFloatBall.setStateChangeListener(mFloatBallStateChangeListener)
            curFloatBall.showAndPlay()
            mFloatBall = curFloatBall
        }
    }

    fun initFloatBall(source: String, postId: String, cover: String?, extraInfo: JSONObject?) {
        // Creates and registers a ball without showing it; any existing ball is replaced without
        // being dismissed.
        val curFloatBall = AudioFloatBall(source, postId, cover, extraInfo)
        curFloatBall.setStateChangeListener(mFloatBallStateChangeListener)
        mFloatBall = curFloatBall
    }

    fun hideFloatBall(isDetail: Boolean = false) {
        LogUtil.instance.info("AudioFloatBall.AudioFloatBallManager", "hide audio float ball.")
        mFloatBall?.dismiss()
        // Only a true argument is stored, so a call with false never clears an earlier true.
        if (isDetail) {
            this.isDetail = isDetail
        }
    }

    fun hideFloatBallAndPause() {
        LogUtil.instance.info("AudioFloatBall.AudioFloatBallManager", "hide audio float ball and pause.")
        mFloatBall?.dismissAndPause()
    }

    fun cancelAvAndDismissAudio() {
        // The toast appears only when a ball exists, but the current player is cleared in every
        // case.
        if (isFloatBallExists()) {
            ToastUtil2.show2(BaseApplicationLike.getBaseApplication().application, "播放视频中，音频已收起")
        }
        LaputaAVManager.setCurrentPlayer(null)
    }

    fun hideAndStopWhenPostDelete(extra: JSONObject?) {
        // Only the recorded post matches; playback stops, the next showFloatBall call is
        // swallowed, and the record returns to the sentinel.
        if (extra?.optString("feedId") == playAudioPostId) {
            canPlayAndShow = false
            LaputaAVManager.stopCurrentPlayer()
            playAudioPostId = "undefine"
        }
    }

    fun recordAudioPostWhenEnterDetail(data: BaseData) {
        (data as? PostData)?.let {
            // Only a postType of 4 is recorded; any other PostData resets the record, and data
            // that is not PostData leaves it unchanged.
            playAudioPostId = if (it.postType == 4) it.postId else "undefine"
        }
    }
}
