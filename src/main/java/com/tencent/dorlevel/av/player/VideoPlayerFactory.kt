/*
 * Builds a player for a numeric type on the application from BaseApplicationLike, and attaches a
 * new SyncProgressPlugin to each player.
 */
package com.tencent.dorlevel.av.player

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.listener.sync.SyncProgressPlugin

object VideoPlayerFactory {


    /**
     * 获取VideoPlayer
     *
     * 3种播放器
     */
    fun getVideoPlayer(type: Int): AbstractVideoPlayer {

        val baseAppLike = BaseApplicationLike.getBaseApplication()
        val app = baseAppLike.application
        val videoPlayer: AbstractVideoPlayer
        when (type) {
            // Types 1 and 2 both give a TVKVideoPlayer. Type 0 and every other value give a
            // SystemVideoPlayer.
            0 -> videoPlayer = SystemVideoPlayer(app)
            1 -> videoPlayer = TVKVideoPlayer(app)
            2 -> videoPlayer = TVKVideoPlayer(app)
            else -> videoPlayer = SystemVideoPlayer(app)
        }

        videoPlayer.addOnVideoStateChangeListener(SyncProgressPlugin(), false)
        return videoPlayer
    }


}
