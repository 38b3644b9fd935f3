/*
 * Turns a player type constant into an IVideoPlayer.
 */
package com.tencent.dorlevel.av

import android.content.Context
import com.tencent.dorlevel.av.common.IVideoPlayer
import com.tencent.dorlevel.av.player.SystemVideoPlayer

object VideoPlayerFactory {

    /**
     * Every type value, known or unknown, yields a SystemVideoPlayer.
     */
    fun getVideoPlayer(context: Context, type: Int): IVideoPlayer = when(type) {
        TYPE_SYSTEM -> SystemVideoPlayer(context)
        else -> SystemVideoPlayer(context)
    }

    const val TYPE_SYSTEM = 0
    const val TYPE_QGAME = 1
    const val TYPE_TVK = 2
}
