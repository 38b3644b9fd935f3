package com.tencent.dorlevel.av.cache

import org.json.JSONObject

/**
 * The web pages' play state per media url: what a page sets (media.setRealTimeMediaPlayInfo) is what
 * a page gets back (media.getHistoryMediaPlayInfo). playTime is in milliseconds.
 */
object AVPlayInfoCache {
    private val infos = HashMap<String, PlayInfo>()

    @Synchronized
    fun obtainPlayInfo(url: String): PlayInfo = infos.getOrPut(url) { PlayInfo(url) }

    data class PlayInfo(var url: String, var id: String = "", var feedId: String = "", var type: String = "",
                        var isPlaying: Boolean = false, var playTime: Int = 0) {
        val jsonString: String
            get() = JSONObject().put("url", url).put("id", id).put("feedId", feedId).put("type", type)
                    .put("isPlaying", isPlaying).put("playTime", playTime).toString()
    }
}
