/*
 * Keeps one current audio or video player for the whole app, so that starting another pauses or
 * stops the old one. Both setCurrentPlayer and onPlayStart go through the same property setter,
 * which also shows a toast when a video player takes over while the floating audio ball is shown.
 * A weak reference to the last view passed to setCurrentVideoView receives back presses, activity
 * results and restarts; back presses and results are handled only when that view's controller
 * context is the given activity. The definition the user chose, stored by onDefinitionSwitched,
 * takes precedence when the starting definition is picked.
 */
package com.tencent.dorlevel.av

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import java.lang.ref.WeakReference

object LaputaAVManager {

    /**
     * The setter acts only when the value changes: it reports the new player first, then pauses
     * the old one with pause(true) if canPause is true, or else stops it, and only then stores the
     * new value; a null old value is simply replaced.
     */
    private var playingNow: IAVPlayer? = null
        set(value) {
            if (value != field) {
                doReport(value)
                if (field?.canPause() == true) {
                    LogUtil.debug("LaputaAVManager", "currentPlayer changed and old player invoke pause method")
                    field?.pause(true)
                } else {
                    LogUtil.debug("LaputaAVManager", "currentPlayer changed and old player invoke stop method")
                    field?.stop()
                }
                field = value
            }
        }

    fun getCurrentPlayer(): IAVPlayer? = playingNow

    /**
     * Makes the player the one playing now; the one before is paused (or stopped). Null only
     * drops the current one.
     */
    fun setCurrentPlayer(player: IAVPlayer?) {
        playingNow = player
    }

    /**
     * Set by onDefinitionSwitched; once it is non-null, its clarify value overrides the defaults
     * in both definition getters.
     */
    var userSelectedDefinition: VideoDefinition? = null

    /**
     * Weak, so the manager never keeps a view alive; once the view is collected, the back, result
     * and restart handlers do nothing.
     */
    private var currentVideoView: WeakReference<IVideoView>? = null

    private fun doReport(newPlayer: IAVPlayer?) {
        // The toast appears only when the floating audio ball exists and the incoming player is an
        // AbstractVideoPlayer; a null or any other player gives no toast.
        if (AudioFloatBallManager.isFloatBallExists() && newPlayer is AbstractVideoPlayer) {
            ToastUtil.show(BaseApplicationLike.getBaseApplication().application, "播放视频中，音频已收起")
        }
    }

    /**
     * 停止当前播放的视频
     */
    fun stopCurrentPlayer() {
        // Stops only a player that is playing, and leaves it in the slot, so a later assignment
        // still runs the setter's pause-or-stop on it.
        playingNow?.let {
            if (it.isPlaying()) {
                playingNow?.stop()
            }
        }
    }

    fun shortVideoDefinition(): Int {
        // 未选择清晰度时默认为4，5会降为4
        val definition = userSelectedDefinition?.clarify ?: 4
        // Examples: clarify 5 gives 4, clarify 3 gives 3, and no selection gives 4.
        return if (definition == 5) definition - 1 else definition
    }

    fun getInitDefinition(playerType: Int? = null): Int {
        // A user choice is returned as is, so 5 is not lowered here; with no choice the result is
        // 4, unless the type 2, Wi-Fi and VIP case returns 5.
        return userSelectedDefinition?.clarify ?: getAnimVideoDefinition(playerType)
    }

    private fun getAnimVideoDefinition(playerType: Int?): Int {
        if (playerType == 2 &&
                NetworkUtil.isWifiConnection && UserInfoManager.isTvkVip()) {
            LogUtil.debug("LaputaAVManager", "uer is wifi and tvkVip so use FHD")
            return 5
        } else {
            return shortVideoDefinition()
        }
    }

    fun setCurrentVideoView(view: IVideoView) {
        currentVideoView = WeakReference<IVideoView>(view)
    }

    /**
     * 处理Back事件，返回是否已消费
     */
    fun onActivityBack(activity: Activity): Boolean {
        // Consumed, and so true, only when the view is fullscreen and its controller is not
        // fullscreenOnly; every other case returns false.
        var isConsumed = false
        currentVideoView?.get()?.let {
            if (it.getVideoController().context == activity) {
                if (it.isFullscreen() && !it.getVideoController().fullscreenOnly) {
                    isConsumed = true
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    // 低版本上释放正在播放的播放器
                    it.getPlayer()?.let { player ->
                        if (player.isPlaying()) {
                            LogUtil.warn("LaputaAVManager", "user's build_version is KITKAT")
                            it.getPlayer()?.destroy(true)
                        }
                    }
                }
                // Runs whenever the view belongs to this activity, whether or not the event was
                // consumed.
                it.setActivityBack(true)
            } else {
                LogUtil.warn("LaputaAVManager", "this activity not contains videoView")
            }
        }
        LogUtil.debug("LaputaAVManager", "onActivityBack return $isConsumed")
        return isConsumed
    }

    /**
     * A player that starts becomes the current one; the one playing before it is paused or stopped.
     */
    fun onPlayStart(player: IAVPlayer) {
        playingNow = player
    }

    /** A danmaku written in the editor that the current video view's danmaku layer opened (request 1000) goes to that layer, with its colour. */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns early when the held view is gone or is not a BoodoVideoView, or when the intent
        // has no content extra.
        val view = currentVideoView?.get() as? BoodoVideoView ?: return
        val content = data?.getStringExtra(EmoticonPanelActivity.EXTRA_CONTENT) ?: return
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && view.getVideoController().context == activity) {
            // The danmaku is dropped when there is no sender or canSendDanmaku rejects the
            // content.
            view.getDecorators().getDanmakuSender()?.takeIf { it.canSendDanmaku(content) }?.onDanmakuSendClick(content, data.getStringExtra("front_color"))
        }
    }

    fun onDefinitionSwitched(definition: VideoDefinition) {
        userSelectedDefinition = definition
    }

    fun onRestart() {
        // Restarts only the most recently set view, and only if it still exists.
        currentVideoView?.get()?.let {
            it.restart()
        }
    }

}
