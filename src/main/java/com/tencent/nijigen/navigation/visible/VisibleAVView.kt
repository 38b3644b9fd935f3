/*
 * A FrameLayout wraps an IAVPlayer and reacts to visibility changes from a VisibleContainer inside
 * a scrolling list. setContainer stores the container. On attach the view binds itself to the
 * container and, if the container is visible, runs onVisible. That call resumes play when the
 * global current media matches this postId with state 1 and the player is idle. Losing visibility
 * or detaching clears the visible flag and pauses or stops the player, while string extras collect
 * in a JSONObject.
 */
package com.tencent.nijigen.navigation.visible

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.dorlevel.av.audio.HaveExtraInfo
import com.tencent.nijigen.av.cache.GlobalMediaStatusContext
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.visible.VisibleComponent
import com.tencent.dorlevel.widget.visible.VisibleContainer
import org.json.JSONObject

/**
 * All AV views which may be in the recyclerview should extend this class
 */
abstract class VisibleAVView<T : IAVPlayer> : FrameLayout, HaveExtraInfo, VisibleComponent {

    companion object {
        private const val TAG = "VisibleAVView"
    }

    private val playerView: T

    protected var visible = false

    private var postId: String? = null

    private var parent: VisibleContainer? = null

    /**
     * JSONObject.put replaces an existing key, so repeating setExtraInfo with the same key keeps
     * only the last value.
     */
    private var extraInfo = JSONObject()

    constructor(playerView: T, context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.playerView = playerView
    }

    constructor(playerView: T, context: Context) : super(context) {
        this.playerView = playerView
    }

    override fun setExtraInfo(key: String, value: String) {
        extraInfo.put(key, value)
    }

    open fun getExtraInfo(): JSONObject {
        return extraInfo
    }

    override fun onScrollInContainer() {
    }

    override fun onScrollStop() {
    }

    override fun onVisible() {
        visible = true
        // A null postId matches only when the global current media's postId is also null. The
        // isPlaying check ensures play() starts the player rather than toggling it into pause.
        if (postId == GlobalMediaStatusContext.result.currentMedia.postId &&
                GlobalMediaStatusContext.result.currentMedia.state == 1 &&
                !playerView.isPlaying()) {
            LogUtil.debug(TAG, "recover play postId = $postId")
            play()
        }
    }

    override fun onUnVisible() {
        handleUnVisible(false)
    }

    private fun handleUnVisible(detach: Boolean) {
        LogUtil.debug(TAG, "${hashCode()} onUnVisible")
        visible = false
        onUnVisiblePause(detach)
    }

    /**
     * play player
     */
    private fun play() {
        // Toggles the player: a playing player is paused and an idle one started. From onVisible
        // it always starts, since that path requires not playing.
        if (playerView.isPlaying()) {
            playerView.pause()
        } else {
            playerView.start()
        }
    }

    /**
     * Subclasses may override this. The default ignores detach and pauses with detach false.
     */
    protected open fun onUnVisiblePause(detach: Boolean) {
        onPausePlayer(false)
    }

    protected fun onPausePlayer(detach: Boolean) {
        // Nothing happens while the player is unavailable. A playing player is paused with detach
        // passed through, and an idle one is stopped.
        if (playerView.isAvailable()) {
            if (playerView.isPlaying()) {
                playerView.pause(detach)
            } else {
                playerView.stop()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.debug(TAG, "${hashCode()} onAttachedToWindow")
        // Binding happens on each attach because detach unbinds. With no container set, attach
        // alone does not mark the view visible.
        parent?.bindChild(this)
        parent?.let {
            if (it.isVisible()) {
                visible = true
                onVisible()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.debug(TAG, "${hashCode()} onDetachedFormWindow")
        parent?.unBindChild(this)
        // visible is cleared here and again in handleUnVisible, which hands detach true to
        // onUnVisiblePause.
        visible = false
        handleUnVisible(true)
    }

    override fun setContainer(father: VisibleContainer) {
        parent = father
    }

    open fun getContainer() = parent

    open fun setPostId(id: String) {
        postId = id
    }

    fun getPostId(): String? {
        return postId
    }

    override fun isVisibleOfComponent(): Boolean {
        return visible
    }
}
