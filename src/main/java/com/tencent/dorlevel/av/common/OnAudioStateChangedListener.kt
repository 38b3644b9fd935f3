/*
 * Callbacks for audio playback lifecycle events, including progress reported as duration and
 * current position.
 */
package com.tencent.dorlevel.av.common

interface OnAudioStateChangedListener {
    fun onCompletion()

    fun onDestroy()

    fun onError()

    fun onPause()

    fun onPlay()

    fun onPlaying(duration: Int, currentPosition: Int)

    fun onStop()
}
