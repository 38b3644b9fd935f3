/*
 * Supplies an audio player on demand: each invoke asks AudioPlayerFactory for one from the
 * application context with argument 0.
 */
package com.tencent.nijigen.hybrid.plugin

import android.app.Application

import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.av.player.AudioPlayerFactory

class PauseAudioPlayerProvider(val context:Application):() -> AbstractAudioPlayer{
    override fun invoke(): AbstractAudioPlayer {
        return AudioPlayerFactory.getAudioPlayer(context, 0)
    }
}
