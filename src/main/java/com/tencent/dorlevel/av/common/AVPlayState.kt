package com.tencent.dorlevel.av.common

/**
 * Playback state of a player, from STATE_INIT through STATE_FINISH.
 */
enum class AVPlayState {
    STATE_INIT,
    STATE_PREPARING,
    STATE_READY,
    STATE_PLAYING,
    STATE_BUFFER,
    STATE_PAUSED,
    STATE_FINISH
}
