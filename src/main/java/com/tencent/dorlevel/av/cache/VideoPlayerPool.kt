/*
 * Hands out video players by type through a cache. Types 1 and 2 both use StackChangeNotice, so
 * they share one store of players. Any other type is logged and gets a newly generated player that
 * is never cached.
 */
package com.tencent.dorlevel.av.cache

import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.utils.LogUtil

/**
 * 视频播放器缓存池
 */
object VideoPlayerPool {

    private var TAG = "VideoPlayerPool"

    private val map = HashMap<Int, AVPlayerCache<AbstractVideoPlayer>>().apply {
        TAG = "VideoPlayerPool"
        put(1, StackChangeNotice)
        put(2, StackChangeNotice)
    }

    fun acquire(type: Int, key: String, generator: () -> AbstractVideoPlayer) : AbstractVideoPlayer {
        map[type]?.let {
            return it.acquire(key, generator)
        } ?: run {
            LogUtil.d(TAG, "wrong type $type no this type VideoPlayer")
            return generator.invoke()
        }
    }


    /**
     * Emptying StackChangeNotice alone clears every type registered in map.
     */
    fun clear() {
        StackChangeNotice.clear()
    }
}
