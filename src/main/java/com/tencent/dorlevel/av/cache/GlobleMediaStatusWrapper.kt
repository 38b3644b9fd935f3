package com.tencent.dorlevel.av.cache

import org.json.JSONObject

/**
 * The media (video or audio) playing now, shared between the native players and the web pages:
 * result is 0 once a status has been set, data holds the media. jsonString is what the web page
 * gets when it asks for the status.
 */
class GlobleMediaStatusWrapper {
    var result: Int = -1
    val data = MediaStatus()

    val jsonString: String
        get() = JSONObject().apply {
            put("result", result)
            put("data", JSONObject().apply {
                put("id", data.id)
                put("status", data.status)
                put("type", data.type)
                put("from", data.from)
                put("url", data.url)
                put("traceId", data.traceId)
            })
        }.toString()

    /**
     * status: 1 playing, 2 paused; type: 3 video, 4 audio.
     */
    class MediaStatus {
        var id: String = ""
        var status: Int = 0
        var type: Int = 0
        var from: String = ""
        var url: String = ""
        var traceId: String = ""
    }
}
