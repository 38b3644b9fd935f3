package com.tencent.dorlevel.publisher.data

import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * A tag (label) attached to a post in the publisher. Stored in the post's label list as
 * {"name": ..., "id": ...}; only the name is published (PublishDataConverter.convert2PublishJson).
 */
data class PublishTagInfo(val name: String, val id: Long = 0L) : Serializable {

    fun toJsonObject(): JSONObject = JSONObject().apply {
        put(KEY_NAME, name)
        put(KEY_ID, id)
    }

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_ID = "id"

        /**
         * One tag per JSON object with a non-empty name; plain strings are taken as names too.
         */
        fun createPublishTagInfoList(array: JSONArray): ArrayList<PublishTagInfo> {
            val list = ArrayList<PublishTagInfo>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                val name = obj?.optString(KEY_NAME) ?: array.optString(i)
                if (!name.isNullOrEmpty()) {
                    list.add(PublishTagInfo(name, obj?.optLong(KEY_ID) ?: 0L))
                }
            }
            return list
        }

        fun parse(array: JSONArray): ArrayList<PublishTagInfo> = createPublishTagInfoList(array)
    }
}
