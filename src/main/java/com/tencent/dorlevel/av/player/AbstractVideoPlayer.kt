package com.tencent.dorlevel.av.player

import android.view.TextureView
import android.view.View
import androidx.annotation.CallSuper
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.common.IAdVideoPlayer
import com.tencent.dorlevel.av.common.IVipVideoPlayer
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateCombListener

/**
 * 1. 提供player的状态对象
 * 2. 基于onVideoStateChangeListener的订阅事件
 */
@Suppress("PropertyName")
abstract class AbstractVideoPlayer : AbstractAVPlayer(), IVipVideoPlayer, IAdVideoPlayer {

    val callbacks = VideoStateCombListener()
    /**
     * Starts as STATE_INIT; isFinished is true only in STATE_FINISH.
     */
    protected var state: AVPlayState = AVPlayState.STATE_INIT

    /**
     * Overrides must call super so LaputaAVManager learns the new definition.
     */
    @CallSuper
    open fun switchDefinition(definition: VideoDefinition) {
        LaputaAVManager.onDefinitionSwitched(definition)
    }

    /**
     * canRecycle is passed to callbacks unchanged and defaults to true when omitted.
     */
    fun addOnVideoStateChangeListener(listener: VideoStateChangedListener, canRecycle: Boolean = true) {
        callbacks.addOnVideoStateChangeListener(listener, canRecycle)
    }

    fun removeOnVideoStateChangeListener(listener: VideoStateChangedListener) {
        callbacks.removeOnVideoStateChangeListener(listener)
    }

    override fun isFinished(): Boolean = state == AVPlayState.STATE_FINISH

    abstract fun canResume(): Boolean

    abstract fun setDefinition(clarify: Int)

    abstract fun getDisplayView(): View

    abstract fun getCurrentDefinition(): VideoDefinition?

    /**
     * Several definitions of one video: plays the source of the one whose clarify matches the
     * current definition (see setDefinition), else the first one.
     */
    open fun setSource(source: List<VideoDefinition>) {
        val clarify = getCurrentDefinition()?.clarify
        val target = source.firstOrNull { it.clarify == clarify } ?: source.firstOrNull() ?: return
        setSource(target.source ?: "")
    }

    /**
     * Returns the player to its initial state without reporting a stop (e.g. when its page comes
     * back). Players that keep no such state have nothing to do.
     */
    open fun resetPlayer() {}

    /**
     * A destroy that is not forced: a recycled player keeps its resources.
     */
    open fun destroy() {
        destroy(false)
    }

    open fun resumeSurfaceTexture() = false

    /**
     * Whether the display view has a surface to draw on: a TextureView display once it is available.
     */
    open fun isSurfaceReady(): Boolean = (getDisplayView() as? TextureView)?.isAvailable == true

    /**
     * Both surface texture hooks return false by default, meaning nothing was stored or resumed.
     */
    open fun storeSurfaceTexture() = false

    /**
     * 回收播放器之前重置静音标志位
     */
    override fun recycle() {
        // Only the mute flag is reset here; subclasses add their own release work.
        setOutputMute(false)
    }
}
