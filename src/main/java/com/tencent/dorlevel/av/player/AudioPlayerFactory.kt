/*
 * Creates an audio player bound to the base application rather than the passed context. Before
 * returning it, the factory attaches a progress-sync plugin and an audio-state-sync plugin, so
 * callers get a player that already reports to both.
 */
package com.tencent.dorlevel.av.player

import android.content.Context
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.listener.sync.SyncAudioStatePlugin
import com.tencent.dorlevel.av.listener.sync.SyncProgressPlugin

object AudioPlayerFactory {
    @Suppress("UNUSED_PARAMETER")
    fun getAudioPlayer(context: Context, type: Int): AbstractAudioPlayer {
        val application = BaseApplicationLike.getBaseApplication().application
        // Type 0 and every other value both produce a SystemAudioPlayer.
        val player = when (type) {
            0 -> SystemAudioPlayer(application)
            // 默认播放器
            else -> SystemAudioPlayer(application)
        }

        // 以下是各种监听器的addListener
        player.addOnAudioStateChangeListener(SyncProgressPlugin(), false)
        player.addOnAudioStateChangeListener(SyncAudioStatePlugin(), false)

        return player
    }
}
