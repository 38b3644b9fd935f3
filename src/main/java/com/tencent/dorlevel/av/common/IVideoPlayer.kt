/*
 * Defines what a video player offers its callers: a view to embed, readiness flags, the current
 * VideoPlayState, the source, and playback controls. Callers register OnVideoStateChangedListener
 * objects to receive lifecycle, buffering, progress, size and error events.
 */
package com.tencent.dorlevel.av.common

import android.view.View

interface IVideoPlayer {
    val displayView: View

    val isAvailable: Boolean

    val isPrepared: Boolean

    val state: VideoPlayState

    val videoSource: String?

    fun addOnVideoStateChangeListener(listener: OnVideoStateChangedListener)

    fun destroy()

    fun pause()

    fun play()

    fun replay()

    fun seekTo(position: Int)

    fun setVideoSource(source: String)

    fun start()

    fun stop()

    interface OnVideoStateChangedListener {
        fun onAvailable()

        fun onBuffering(percent: Int)

        fun onCompletion()

        fun onDestroy()

        fun onError(what: Int, extra: Int): Boolean

        fun onPause(position: Int)

        fun onPlaying(duration: Int, currentPosition: Int)

        fun onPrepared()

        fun onResume(position: Int)

        fun onStart()

        fun onVideoSizeChanged(width: Int, height: Int)
    }
}
