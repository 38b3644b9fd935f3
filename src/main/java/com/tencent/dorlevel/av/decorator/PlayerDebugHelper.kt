/*
 * Formats a multi-line debug summary of a video player into a per-thread StringBuilder.
 * generateDebugInfo always writes an instance line. Only for players whose playerId is 2 does it
 * add the name, decoder type, demuxer type, definition, size and source lines, taking the
 * TVKVideoPlayer either directly or from a BusinessVideoPlayer wrapper. The private helpers turn
 * values into labels. The returned builder is reused on the next call from the same thread, so
 * callers must read it before calling again.
 */
package com.tencent.dorlevel.av.decorator

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.business.BusinessVideoPlayer
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.player.TVKVideoPlayer
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig

object PlayerDebugHelper {

    /**
     * One builder per thread, so callers on different threads don't overwrite each other's text.
     */
    private val mTBuilder = object : ThreadLocal<StringBuilder>() {
        override fun initialValue(): StringBuilder {
            return StringBuilder()
        }
    }

    fun generateDebugInfo(player: IAVPlayer?, width: Int, height: Int): StringBuilder? {
        val builder = mTBuilder.get()
        builder?.let {
            // Clearing first drops the text left by this thread's previous call.
            it.setLength(0)
            // A null player prints 0 as its instance.
            it.append("播放器实例: ").append(player?.hashCode() ?: 0).append("\n")
            player?.let { iavPlayer ->
                if (iavPlayer.playerId == 2) {
                    // Stays null when the player is neither a TVKVideoPlayer nor a
                    // BusinessVideoPlayer wrapping one. The lines below then print "null" for the
                    // definition and "unknown" for the player type.
                    var tvkPlayer: TVKVideoPlayer? = null
                    if (iavPlayer is TVKVideoPlayer) {
                        tvkPlayer = iavPlayer
                    } else if (iavPlayer is BusinessVideoPlayer) {
                        val realPlayer = iavPlayer.realPlayer
                        if (realPlayer is TVKVideoPlayer) {
                            tvkPlayer = realPlayer
                        }
                    }
                    it.append("播放器: ").append(getPlayerName(iavPlayer)).append("(").append(getRealPlayerType(tvkPlayer)).append("|").append(getPlayerDemuxerType()).append(")").append("\n")
                    it.append("清晰度: ").append(tvkPlayer?.getCurrentDefinition()?.definition).append("\n")
                    val sizeText = StringOptimizer.obtainStringBuilder().append("[width:").append(width).append(", height:").append(height).append(']')
                    StringOptimizer.recycleStringBuilder(sizeText)
                    it.append("Size: ").append(sizeText.toString()).append("\n")
                    // Stays empty, with platform "UNKNOWN", when there is no source. TVKVideoPlayer
                    // plays by vid only.
                    var dataSourceString: String? = ""
                    var sourcePlatform = "UNKNOWN"
                    tvkPlayer?.getSource()?.let { vid ->
                        sourcePlatform = "腾讯视频"
                        dataSourceString = vid
                    }
                    it.append("数据源平台: ").append(sourcePlatform).append("\n")
                    it.append("数据源: ").append(dataSourceString).append("\n")
                }
            }
        }
        return builder
    }

    private fun getPlayerName(iav: IAVPlayer?): String {
        return if (iav?.playerId == 2) {
            "腾讯视频"
        } else {
            "未知"
        }
    }

    private fun getRealPlayerType(player: TVKVideoPlayer?): String {
        // Types 0 to 3 get their own labels; any other value, or a null player, falls through to
        // "unknown".
        return when (player?.getPlayerType()) {
            0 -> "未知"
            1 -> "系统播放器"
            2 -> "自研硬解"
            3 -> "自研软解"
            else -> "unknown"
        }
    }

    private fun getPlayerDemuxerType(): String {
        // Reads a global config flag, so the result is the same for every player.
        return if (TVKMediaPlayerConfig.PlayerConfig.force_use_standalone_demuxer.value) {
            "Standalone"
        } else {
            "FFMPEG"
        }
    }

    /**
     * Always returns false.
     */
    fun needShowDebugInfo(): Boolean {
        return false
    }
}
