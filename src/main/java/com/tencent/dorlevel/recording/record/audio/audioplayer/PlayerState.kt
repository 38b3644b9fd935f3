package com.tencent.dorlevel.recording.record.audio.audioplayer

/**
 * The states of AudioPlayerManager.state. idle is 0, the value the manager starts with.
 */
object PlayerState {
    private const val IDLE = 0
    private const val PREPARING = 1
    private const val PREPARED = 2
    private const val PLAYING = 3
    private const val PAUSED = 4
    private const val STOPPED = 5
    private const val COMPLETED = 6
    private const val ERROR = 7
    private const val RELEASED = 8

    fun idle() = IDLE

    fun preparing() = PREPARING

    fun prepared() = PREPARED

    fun playing() = PLAYING

    fun paused() = PAUSED

    fun stopped() = STOPPED

    fun completed() = COMPLETED

    fun error() = ERROR

    fun released() = RELEASED
}
