package com.tencent.dorlevel.wns.protocols

import com.tencent.dorlevel.wns.protocols.community.STagItem
import com.tencent.dorlevel.wns.protocols.publish.SGetPublishCategoryTagRsp
import com.tencent.dorlevel.wns.protocols.publish.SPublishCategoryTag
import org.json.JSONArray
import org.json.JSONObject

/*
 * JSON of the publish category tags (for the hybrid label page). Moved from
 * nijigen/wns/protocols/search/Jce2Json.kt.
 */

fun STagItem.toJson(): JSONObject {
    return JSONObject().also {
        it.put("name", name)
        it.put("type", type)
        it.put("category", category)
    }
}

fun SPublishCategoryTag.toJson(): JSONObject {
    return JSONObject().also {
        it.put("name", name)
        it.put("type", type)
        it.put("category", category)
        it.put("desc", desc)
        it.put("imgUrl", imgUrl)
        val relateTagsArr = JSONArray()
        relateTags.forEach {
            relateTagsArr.put(it.toJson())
        }
        it.put("relateTags", relateTagsArr)
        val relateTopicsArr = JSONArray()
        relateTopics.forEach {
            relateTopicsArr.put(it.toJson())
        }
        it.put("relateTopics", relateTopicsArr)
    }
}

/**
 * Response wrapper. Each tag goes through SPublishCategoryTag.toJson, which nests its related tags
 * and topics as arrays.
 */
fun SGetPublishCategoryTagRsp.toJson() : JSONObject {
    return JSONObject().also {
        val itemArr = JSONArray()
        tags.forEach {
            itemArr.put(it.toJson())
        }
        it.put("tags", itemArr)
    }
}
