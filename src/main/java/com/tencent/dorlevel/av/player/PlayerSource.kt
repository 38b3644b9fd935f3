/*
 * Holds what a player should play: a vid, one URL, or a list of definitions, each with a clarify
 * value and a stream URL. setSource sorts its input into one of these kinds and sets sourceType
 * and isReady. hasSet tells whether an input matches what is stored. currentDefinition is picked
 * from sourceLists by adjustCurrentDefinition or made by setInitedDef. Each setSource call first
 * clears the earlier vid, URL and list through reset.
 */
package com.tencent.dorlevel.av.player

import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayerSource {
    var isReady = false
    var sourceType: String = "type_not_set"

    // 视频为vid类型
    var vid = ""
        set(value) {
            field = value
            sourceType = "type_vid"
        }

    // 视频为单个url地址
    var singleUrl: String = ""
        set(value) {
            field = value
            sourceType = "type_single_url"
        }

    var sourceLists: ArrayList<VideoDefinition> = arrayListOf()

    var currentDefinition: VideoDefinition? = null

    /**
     * An existing currentDefinition is kept and only its clarify is changed. If it is an entry of
     * sourceLists, that list entry changes too.
     */
    fun setInitedDef(clarify: Int) {
        if (currentDefinition == null) {
            currentDefinition = VideoDefinition(clarify)
        }
        currentDefinition?.clarify = clarify
    }

    /**
     * Picks the entry of [sourceLists] matching the clarify of [definition],
     * else the first lower one, else the first entry.
     */
    fun adjustCurrentDefinition(definition: VideoDefinition?) {
        if (definition == null) {
            return
        }
        // Example: list clarify values [3, 1, 2] and a request for 4 gives 3, the first lower one
        // in list order, not the highest. An empty list leaves currentDefinition unchanged.
        val target = sourceLists.firstOrNull { it.clarify == definition.clarify }
            ?: sourceLists.firstOrNull { it.clarify < definition.clarify }
            ?: sourceLists.firstOrNull()
        if (target != null) {
            currentDefinition = target
        }
    }

    /**
     * @param source 可以是一个字符串、也可以是一串清晰度对应的streamUrl地址
     */
    fun setSource(source: Any) {
        reset()
        if (source is String) {
            // Strings starting with http or file count as one playable URL, so they are never
            // parsed as JSON.
            if (source.startsWith("http") || source.startsWith("file")) {
                singleUrl = source
                isReady = true
            } else {
                // 有可能是vid,也可能是多个定义集合
                try {
                    // Any string that is not a valid JSON array throws here and is then stored as
                    // a vid.
                    setVideoList(source2VideoStreamList(source))
                    isReady = true
                } catch (e: JSONException) {
                    vid = source
                    isReady = true
                    if (source.startsWith("file")) {
                        LogUtil.e(TAG, "setSource, source is $source, error branch")
                        isReady = false
                    }
                }
            }
        } else if (source is ArrayList<*>) {
            (source as? List<VideoDefinition>)?.let {
                setVideoList(it)
                isReady = true
            }
        }
    }

    /**
     * Passing false for needChangeType replaces the list but leaves sourceType as it was.
     */
    fun setVideoList(sourcs: List<VideoDefinition>, needChangeType: Boolean = true) {
        sourceLists.clear()
        sourceLists.addAll(filterVideList(sourcs))
        if (needChangeType) {
            sourceType = "type_video_list"
        }
    }

    private fun filterVideList(list: List<VideoDefinition>): List<VideoDefinition> {
        // Entries with clarify 0 are dropped, so a list with only such entries leaves sourceLists
        // empty.
        return list.filter { it.clarify != 0 }
    }

    fun reset() {
        vid = ""
        singleUrl = ""
        sourceLists.clear()
        isReady = false
    }

    fun hasSet(source: Any) = when (source) {
        is String -> {
            if (source.startsWith("http") || source.startsWith("file")) {
                singleUrl == source
            } else if (source.startsWith("[")) {
                isStreamListEqual(source2VideoStreamList(source))
            } else {
                vid == source
            }
        }

        is List<*> -> {
            // Lists count as equal when their sizes match and all their elements are equal.
            source.isNotEmpty() && source == sourceLists
        }
        else -> false
    }

    /**
     * Compares only the source of each entry, pair by pair at the same index. Order matters, and
     * clarify is ignored.
     */
    private fun isStreamListEqual(list: List<VideoDefinition>) = if (sourceLists.size != list.size) {
        false
    } else {
        var isEqual = true
        list.indices.forEach {
            if (sourceLists.getOrNull(it)?.source != list.getOrNull(it)?.source) {
                isEqual = false
                return@forEach
            }
        }
        isEqual
    }

    /**
     * res:
     * [{"clarity":1,"streamUrl":"...","resolution":"720p"}]
     */
    @Throws(JSONException::class)
    private fun source2VideoStreamList(s: String): List<VideoDefinition> {
        return JSONArray(s).toArrayList<JSONObject>().map {
            toVideoDefinition(it)
        }.toList()
    }

    private fun toVideoDefinition(json: JSONObject): VideoDefinition {
        // The clarity key in the JSON is not read. Clarity comes only from the resolution string.
        val streamUrl = json.optString("streamUrl", "")
        val resolution = json.optString("resolution", "")
        val clarity = VideoDefinition.getClarityFromResolution(resolution)
        return VideoDefinition(streamUrl, clarity)
    }

    override fun toString(): String {
        return "PlayerSource#[\n" +
                "sourceType-$sourceType\n" +
                "vid-$vid\n" +
                "singleUrl-$singleUrl\n" +
                "sourceLists-${sourceLists.toString()}\n" +
                "]\n"
    }

    companion object {
        /**
         * These values are the same literals the vid and singleUrl setters and setVideoList write
         * into sourceType.
         */
        const val SOURCE_TYPE_VID = "type_vid"
        const val SOURCE_TYPE_SINGLE_URL = "type_single_url"
        const val SOURCE_TYPE_VIDEOLIST = "type_video_list"
        const val SOURCE_TYPE_NOT_SET = "type_not_set"
        private const val TAG = "PlayerSource"
    }
}
