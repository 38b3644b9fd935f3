/*
 * A single shared cache of audio players built on AVPlayerCache with the argument 2. Every player
 * it generates has its SyncAudioStatePlugin listeners disabled. Callers can fetch an existing
 * player or ask whether any cached player is playing.
 */
package com.tencent.dorlevel.av.cache

import com.tencent.dorlevel.av.listener.sync.SyncAudioStatePlugin
import com.tencent.dorlevel.av.player.AbstractAudioPlayer

object AudioPlayerCache : AVPlayerCache<AbstractAudioPlayer>(2) {
    override fun onGeneratorPlayer(key: String, player: AbstractAudioPlayer) {
        super.onGeneratorPlayer(key, player)
        player.getOnAudioStateChangeListener(false).forEach {
            if (it is SyncAudioStatePlugin) {
                it.disable()
            }
        }
    }

    /**
     * The cached (or idle) player of this key, or null; nothing new is created.
     */
    fun getCached(key: String, recycle: Boolean = false): AbstractAudioPlayer? = acquire(key, recycle)

    fun isAudioPlaying(): Boolean {
        // True when at least one entry in the snapshot of playerMap reports isPlaying; an empty
        // cache gives false.
        return playerMap.snapshot().filterValues { it.isPlaying() }.isNotEmpty()
    }
}
