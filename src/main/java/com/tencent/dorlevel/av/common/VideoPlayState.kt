/*
 * The three playback states a player reports: initial, playing or paused.
 */
package com.tencent.dorlevel.av.common

enum class VideoPlayState {
    STATE_INIT,
    STATE_PLAYING,
    STATE_PAUSED
}
