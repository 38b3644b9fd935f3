/*
 * Banner item that adds an id and a jump URL to the base image URL and converts to and from JSON
 * using the keys id, imageUrl and jumpUrl.
 */
package com.tencent.dorlevel.navigation.feeds.data

import com.tencent.dorlevel.widget.banner.BaseLoopBannerItem
import org.json.JSONObject

class RecommendLoopBannerItem(val id: String, imageUrl: String, val jumpUrl: String) : BaseLoopBannerItem(imageUrl) {
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("imageUrl", imageUrl)
        jsonObject.put("jumpUrl", jumpUrl)
        return jsonObject
    }
    companion object {
        /**
         * optString without a default returns an empty string for a missing key, so incomplete
         * JSON still builds an item.
         */
        fun fromJson(json: JSONObject): RecommendLoopBannerItem {
            val id = json.optString("id")
            val imageUrl = json.optString("imageUrl")
            val jumpUrl = json.optString("jumpUrl")
            return RecommendLoopBannerItem(id, imageUrl, jumpUrl)
        }
    }

    var needExposure: Boolean = true

}
