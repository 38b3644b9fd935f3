/*
 * Keeps each media source's playback position in PlaybackInfoRegistry so playback can continue
 * from where it stopped. The player reference comes in through onAvailable, and both saving and
 * lookup key the registry by that player's source, falling back to an empty key while it is null.
 * Pause and seek store a position, and stop and completion reset it to 0. Resume and start read
 * the position back, either to seek or to choose a start offset.
 */
package com.tencent.dorlevel.av.listener.sync

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.cache.PlaybackInfoRegistry
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.IAVStartPlayListener
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.utils.LogUtil

class SyncProgressPlugin : AudioStateChangedListener, IAVStartPlayListener, VideoStateChangedListener {
    private var player: IAVPlayer? = null

    companion object {
        const val TAG = "SyncProgressPlugin"
    }

    private fun savePlayerProgress(progress: Int) {
        // Writes through the entry that obtainEntry returns for the current source, and also
        // records that source on the entry.
        val entry = PlaybackInfoRegistry.obtainEntry(player?.getSource() ?: "")
        entry.position = progress
        entry.source = player?.getSource() ?: ""
        val builder = StringOptimizer.obtainStringBuilder().append("save newPosition : ").append(progress).append(" to cache while url is ").append(entry.source)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d(TAG, builder.toString())
    }

    private fun getPlayerProgress(): Int {
        // A source with no registry entry reads as 0, so it starts from the beginning.
        return PlaybackInfoRegistry.findEntry(player?.getSource() ?: "")?.position ?: 0
    }

    override fun onStop() {
        savePlayerProgress(0)
    }

    override fun onCompletion() {
        savePlayerProgress(0)
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        val newPosition = getPlayerProgress()
        // Seek only when the cached progress differs from the current position by more than 500.
        if ((newPosition - position) > 500 || (position - newPosition) > 500) {
            val builder = StringOptimizer.obtainStringBuilder().append("seek newPosition ").append(newPosition).append(" when onResume")
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.d(TAG, builder.toString())
            // Example: a current position of 10000 and a cached 12000 differ by 2000, so the
            // player seeks to 12000; a cached 10300 differs by only 300 and is ignored.
            player?.seekTo(newPosition, false)
        }

    }

    override fun onPause(position: Int, fromUser: Boolean) {
        savePlayerProgress(position)
    }

    override fun onSeekToPosition(oldPosition: Int, newPosition: Int, playing: Boolean, fromUser: Boolean) {
        savePlayerProgress(newPosition)
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        // Reports true without touching the cache, so the last stored position stays.
        return true
    }

    override fun onAvailable(player: IAVPlayer?) {
        this.player = player
    }

    override fun onGetstartPositionMilsec(): Long {
        val newPosition = getPlayerProgress()
        // Cached positions of 500 or less count as a fresh start: 400 yields 0, while 501 yields
        // 501.
        val position = if (newPosition > 500) {
            val builder = StringOptimizer.obtainStringBuilder().append("onGetstartPositionMilsec position ").append(newPosition).append(" when start")
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.d(TAG, builder.toString())
            newPosition.toLong()
        } else {
            0L
        }
        return position
    }

}
