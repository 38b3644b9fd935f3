package com.tencent.dorlevel.videotool.view.timebar

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one audio file under an AudioTimeBarView: from the bar's start point, moving the bar while
 * it plays, and again from the new point where the user scrolls the bar.
 */
class AudioTimeBarPlayer(context: Context, private val timeBar: AudioTimeBarView?, private val callback: Callback)
    : AudioTimeBarView.Callback {

    interface Callback {
        fun onStart()
        fun onRestart(startTime: Long, endTime: Long)
        fun onGetMaxDuration(maxDuration: Int)
    }

    private val player = MediaPlayer()
    private var prepared = false

    val isPlaying: Boolean
        get() = prepared && player.isPlaying

    fun setDataSource(path: String?) {
        player.reset()
        prepared = false
        path?.let { player.setDataSource(it) }
    }

    fun start(position: Long) {
        player.setOnPreparedListener {
            prepared = true
            timeBar?.setAudioDuration(it.duration.toLong())
            callback.onGetMaxDuration(it.duration)
            it.seekTo(position.toInt())
            it.start()
            timeBar?.start()
            callback.onStart()
        }
        player.setOnCompletionListener {
            timeBar?.stop()
            timeBar?.onPlayComplete()
        }
        player.prepareAsync()
    }

    fun resume() {
        if (prepared && !player.isPlaying) {
            player.start()
            timeBar?.start()
        }
    }

    fun pause() {
        if (isPlaying) {
            player.pause()
            timeBar?.stop()
        }
    }

    fun stop() {
        if (prepared) player.stop()
        prepared = false
        timeBar?.stop()
    }

    fun release() = player.release()

    override fun getProgress(): Long = if (prepared) player.currentPosition.toLong() else 0L

    override fun onScrollEnd(startTime: Long, endTime: Long) {
        if (prepared) {
            player.seekTo(startTime.toInt())
            player.start()
            timeBar?.start()
        }
        callback.onRestart(startTime, endTime)
    }
}
