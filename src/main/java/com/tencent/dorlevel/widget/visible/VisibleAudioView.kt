package com.tencent.dorlevel.widget.visible

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.av.audio.BaseAudioView
import com.tencent.dorlevel.av.audio.BoodoAudioView
import com.tencent.dorlevel.av.audio.HaveExtraInfo
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager

/**
 * A feed's audio player ([playerView]) that follows its list's visibility: bound to the
 * VisibleContainer of the list, it pauses its audio when it goes out of sight — or, with
 * [setForceShowFloatBall], hands the playing audio to the float ball so it goes on playing.
 * The post's data (source, cover, title, duration, extras) and the listeners go to the player.
 */
class VisibleAudioView : FrameLayout, VisibleComponent, HaveExtraInfo {

    companion object {
        private const val TAG = "VisibleAudioView"
    }

    val playerView: BaseAudioView

    private var visible = false

    private var container: VisibleContainer? = null

    private var forceShowFloatBall = false

    constructor(playerView: BaseAudioView, context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        this.playerView = playerView
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** From a layout: wraps the feed's standard audio player. */
    constructor(context: Context, attrs: AttributeSet?) : this(BoodoAudioView(context), context, attrs)

    /** True: audio still playing when the view leaves the screen moves to the float ball instead of pausing. */
    /** Plays the audio (the search post row, when shown). */
    fun play() = playerView.play()

    /** Pauses the audio (the search post row, when gone from sight). */
    fun pause() = playerView.pause(false)

    fun setForceShowFloatBall(force: Boolean) {
        forceShowFloatBall = force
    }

    fun setCover(path: String) = playerView.setCover(path)

    fun setPostId(id: String) = playerView.setPostId(id)

    fun setSource(source: String) = playerView.setSource(source)

    fun setDuration(duration: Long) = playerView.setDuration(duration)

    fun setTitle(title: String) = playerView.setTitle(title)

    override fun setExtraInfo(key: String, value: String) = playerView.setExtraInfo(key, value)

    fun addOnUserActionListener(listener: VideoUserActionListener) = playerView.addOnUserActionListener(listener)

    fun addOnStateChangedListener(listener: AudioStateChangedListener) = playerView.addOnStateChangedListener(listener)

    fun addOnAudioStateChangedListener(listener: AudioStateChangedListener) = addOnStateChangedListener(listener)

    /** The row was exposed in its list (the search audio row's exposure): the view counts as in sight. */
    fun reportExposure() = onVisible()

    /** Before the row shows another post: the player view lets its player go (the audio itself is not stopped). */
    fun recycle() = playerView.onRecycle()

    /** Before the row shows another post: stops the player and drops the listeners of the last post. */
    fun release() = playerView.destroy()

    override fun setContainer(father: VisibleContainer) {
        container = father
    }

    override fun onScrollInContainer() {
    }

    override fun onScrollStop() {
    }

    override fun onVisible() {
        visible = true
    }

    override fun onUnVisible() {
        visible = false
        if (!playerView.isPlaying()) {
            return
        }
        val source = playerView.getSource()
        val postId = playerView.getPostId()
        if (forceShowFloatBall && source != null && postId != null) {
            LogUtil.debug(TAG, "out of sight while playing, to the float ball: $postId")
            AudioFloatBallManager.showFloatBall(source, postId, playerView.getCover(), playerView.getExtraInfo())
        } else {
            playerView.pause(false)
        }
    }

    override fun isVisibleOfComponent(): Boolean = visible

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        container?.let {
            it.bindChild(this)
            if (it.isVisibleOfComponent()) {
                onVisible()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        container?.unBindChild(this)
        if (visible) {
            onUnVisible()
        }
    }
}
