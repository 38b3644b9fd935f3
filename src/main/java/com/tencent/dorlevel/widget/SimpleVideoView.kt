package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.SystemVideoPlayer

/**
 * A plain video view over the system player, for a picker's preview of a local file: it tells
 * [stateChangedListeners] what the player does, and [state] follows start, pause, resume and stop.
 * (Written from its callers: the picker's video preview tab and its layout.)
 */
class SimpleVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val player = SystemVideoPlayer(context)
    val stateChangedListeners: MutableList<VideoStateChangedListener> = ArrayList()
    var state = AVPlayState.STATE_INIT
        private set
    val isPrepared get() = player.isPrepared()

    init {
        addView(player.getDisplayView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        player.addOnVideoStateChangeListener(object : VideoStateChangedListener {
            override fun onStart() = to(AVPlayState.STATE_PLAYING) { it.onStart() }
            override fun onPlaying(duration: Int, currentPosition: Int) = each { it.onPlaying(duration, currentPosition) }
            override fun onPause(position: Int, fromUser: Boolean) = to(AVPlayState.STATE_PAUSED) { it.onPause(position, fromUser) }
            override fun onResume(position: Int, fromUser: Boolean) = to(AVPlayState.STATE_PLAYING) { it.onResume(position, fromUser) }
            override fun onStop() = to(AVPlayState.STATE_INIT) { it.onStop() }
            override fun onCompletion() = to(AVPlayState.STATE_FINISH) { it.onCompletion() }
            override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
                state = AVPlayState.STATE_INIT
                return ArrayList(stateChangedListeners).map { it.onError(what, extra, subCode) }.any { it }
            }
        }, false)
    }

    private fun each(call: (VideoStateChangedListener) -> Unit) = ArrayList(stateChangedListeners).forEach(call)

    private fun to(newState: AVPlayState, call: (VideoStateChangedListener) -> Unit) {
        state = newState
        each(call)
    }

    /** Plays the file at [path] from its start. */
    fun start(path: String) {
        player.setSource(path)
        player.start()
    }

    fun play() = player.play()

    fun pause() = player.pause(true)

    fun stop() {
        player.stop()
        state = AVPlayState.STATE_INIT
    }

    fun seekTo(position: Int) = player.seekTo(position, true)

    fun destroy() = player.destroy(true)
}
