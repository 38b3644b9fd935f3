/*
 * Reads and writes single keys on the first JSON object of PublishData.media, which is stored as a
 * JSON array string.
 */
package com.tencent.dorlevel.publisher

import android.text.TextUtils
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toJSONArray
import org.json.JSONArray
import org.json.JSONObject

object PublishDataUtils {

    fun setMediaData(data: PublishData, key: String, value: Any) {
        // An empty media string starts a new array, and an empty array gets a fresh object, so
        // writes always land on element 0.
        val mediaJArray = if(TextUtils.isEmpty(data.media)) JSONArray() else JSONArray(data.media)
        val mediaArray = mediaJArray.toArrayList<Any>()
        if (mediaArray.isEmpty()) {
            mediaArray.add(JSONObject())
        }
        val mediaData = mediaArray.first() as JSONObject
        mediaData.put(key, value)
        data.media = mediaArray.toJSONArray().toString()
    }

    fun getMediaData(data: PublishData, key: String): String {
        if (!TextUtils.isEmpty(data.media)) {
            val mediaJArray = JSONArray(data.media)
            val mediaArray: ArrayList<JSONObject> = mediaJArray.toArrayList()
            if (mediaArray.isNotEmpty()) {
                // Returns "" when media is empty, the array is empty or the key is missing;
                // optString returns other values as text, so 1 becomes "1".
                val valueData = (mediaArray.first()).optString(key,"")
                return valueData
            }
        }
        return ""
    }
}
