/*
 * Shares one TVKVideoPlayer among callers identified by integer tokens: acquire records a token
 * and hands out the shared player, creating it when absent, and release drops the token,
 * destroying the player once no tokens remain. Both methods are synchronized on the object, so the
 * token set and player change together.
 */
package com.tencent.dorlevel.hybrid.aleph

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.player.TVKVideoPlayer
import com.tencent.dorlevel.utils.LogUtil

/**
 * 视频播放器复用
 */
object AlephVideoPlayerPool {

    private val tokenSet = mutableSetOf<Int>()
    private var player: TVKVideoPlayer? = null

    @Synchronized
    fun acquire(token: Int): TVKVideoPlayer {
        // Tokens live in a set, so acquiring the same token twice counts once and one release
        // removes it.
        tokenSet.add(token)
        val msg = StringOptimizer.obtainStringBuilder().append("after acquire player,").append(" mTokenSet = ").append(tokenSet.size)
        StringOptimizer.recycleStringBuilder(msg)
        LogUtil.debug("aleph.AlephVideoPlayerPool", msg.toString())
        // Recycle runs on an existing player before it is handed out, even while other tokens
        // still hold it.
        player?.recycle()
        return player ?: let { TVKVideoPlayer(BaseApplicationLike.getBaseApplication().application, true).also { player = it } }
    }

    @Synchronized
    fun release(token: Int) {
        tokenSet.remove(token)
        val msg = StringOptimizer.obtainStringBuilder().append("after release player,").append(" mTokenSet = ").append(tokenSet.size)
        StringOptimizer.recycleStringBuilder(msg)
        LogUtil.debug("aleph.AlephVideoPlayerPool", msg.toString())
        // With tokens {1, 2}, release(1) keeps the player, release(2) destroys it, and the next
        // acquire builds a fresh one.
        if (tokenSet.isEmpty()) {
            player?.destroy()
            player = null
        }
    }
}
