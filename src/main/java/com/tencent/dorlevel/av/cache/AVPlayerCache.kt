/*
 * Caches players by source key in an LRU map, plus one spare idle player that can be handed out
 * again instead of building a new one. The generator variant of acquire fills the cache and
 * registers a destroy listener through onGeneratorPlayer. That listener later removes a destroyed
 * player from both the map and the idle slot. Eviction from the map moves the evicted player into
 * idlePlayer.
 */
package com.tencent.dorlevel.av.cache

import android.annotation.SuppressLint
import android.util.LruCache
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.utils.LogUtil

/**
 * 缓存[IAVPlayer]，按 LRU 淘汰，被淘汰的播放器会保留为 idlePlayer 以便复用。
 * 如有播放，暂停，停止等主动释放资源的需求时需要注意主动调用[AVPlayerCache.clear]。
 */
open class AVPlayerCache<T : IAVPlayer>(private val maxSize: Int) {

    // 被 LRU 淘汰或 maxSize < 2 时保留下来可复用的播放器
    protected var idlePlayer: T? = null

    private val tag: String = javaClass.simpleName

    /**
     * Keyed by player so that when the idle player is reassigned to a new key, its destroy
     * listener removes the right map entry.
     */
    private val listenerMap = HashMap<IAVPlayer, OnDestroyListener>()

    /**
     * One slot is left for idlePlayer: with maxSize 3 the map holds 2. When maxSize is 1 or less,
     * the map still holds 1.
     */
    protected val playerMap: PlayerRLUCache by lazy { PlayerRLUCache(if (maxSize <= 1) 1 else maxSize - 1) }

    @SuppressLint("IndexOutOfBounds")
    open fun acquire(key: String, recycle: Boolean = true): T? {
        var player: T? = playerMap.get(key)
        if (player == null) {
            // The idle player is returned here only if its source already equals the key.
            player = if (idlePlayer?.source == key) idlePlayer else null
        }
        if (player != null) {
            LogUtil.d(tag, "getIAVPlayer from cache while key is $key")
            if (recycle) {
                player.recycle()
            }
        } else {
            LogUtil.d(tag, "no IAVPlayer in cache while key is $key")
        }
        return player
    }

    @Synchronized
    open fun acquire(key: String, generator: () -> T, recycle: Boolean = true): T {
        // 优先从缓存中取
        var player = playerMap.get(key)
        if (player != null) {
            LogUtil.d(tag, "getIAVPlayer from cache while key is $key")
            if (recycle) {
                player.recycle()
            }
        } else {
            // 如果已预加载过且map中未存储,若maxSize大于1时需先清空idlePlayer才能正常缓存
            player = idlePlayer
            if (player != null) {
                LogUtil.d(tag, "getIAVPlayer from idlePlayer and key is $key")
                if (recycle) {
                    player.recycle()
                }
                // With maxSize below 2, the idle player stays in the idle slot and is not put in
                // the map.
                if (maxSize > 1) {
                    idlePlayer = null
                    playerMap.put(key, player)
                }
                listenerMap[player]?.apply {
                    this.key = key
                }
            } else {
                player = generator()
                LogUtil.d(tag, "create a new IAVPlayer and put in cache while key is $key")
                playerMap.put(key, player)
                // With a one-entry map, the new player is also kept as idlePlayer, so a later
                // eviction or removal still leaves it reusable.
                if (maxSize < 2) {
                    idlePlayer = player
                }
                onGeneratorPlayer(key, player)
            }
        }
        return player
    }

    fun clear() {
        playerMap.evictAll()
        // evictAll reports every entry as evicted, so idlePlayer ends up holding the last player
        // removed rather than null.
        listenerMap.clear()
    }

    open fun onGeneratorPlayer(key: String, player: T) {
        val listener = OnDestroyListener().apply {
            this.key = key
            this.player = player
        }
        listenerMap[player] = listener
        if (player is AbstractAudioPlayer) {
            player.addOnAudioStateChangeListener(listener, false)
        } else if (player is AbstractVideoPlayer) {
            player.addOnVideoStateChangeListener(listener, false)
        }
    }

    inner class OnDestroyListener : VideoStateChangedListener, AudioStateChangedListener {

        var player: IAVPlayer? = null
        var key: String = ""

        override fun onDestroy() {
            LogUtil.d("AVPlayerCache", "player onDestroy key is $key")
            // Clearing both slots keeps a destroyed player from being handed out again.
            if (idlePlayer == player) {
                idlePlayer = null
            }
            if (playerMap.get(key) != null) {
                playerMap.remove(key)
            }
        }

        override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {
        }

    }


    inner class PlayerRLUCache(maxSize: Int) : LruCache<String, T>(maxSize) {
        override fun entryRemoved(evicted: Boolean, key: String?, oldValue: T?, newValue: T?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            LogUtil.d(tag, "[avplayer] entryRemoved: key=$key and evicted is $evicted")
            if (evicted) {
                // Only LRU evictions are kept. remove() passes evicted false, so destroyed players
                // are not saved. Each eviction overwrites the previous idle player.
                idlePlayer = oldValue
            }
        }
    }
}
