@file:JvmName("GuessYouChasingJson")
package com.tencent.dorlevel.wns.protocols

import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import org.json.JSONArray
import org.json.JSONObject

/**
 * The "what you are following" card kept on disk as JSON (the chasing list of the profile and
 * history pages): one object with a "list" of items; the field names are the items' own.
 */
fun toJson(data: GuessYouChasingData): JSONObject {
    val list = JSONArray()
    data.list.forEach { item ->
        (item as? GuessYouChasingItemData)?.let {
            list.put(JSONObject()
                    .put("id", it.id)
                    .put("comicName", it.comicName)
                    .put("progressInfo", it.progressInfo)
                    .put("sectionId", it.sectionId)
                    .put("isUpdate", it.isUpdate)
                    .put("coverUrl", it.coverUrl)
                    .put("sPicId", it.sPicId)
                    .put("iOffset", it.iOffset)
                    .put("type", it.type)
                    .put("videoDetailUrl", it.videoDetailUrl))
        }
    }
    return JSONObject().put("list", list)
}

/** The card read back from [toJson]'s JSON; missing item keys give "", 0 or false. */
fun JSONObject.toGuessYouChasingData(): GuessYouChasingData {
    return GuessYouChasingData().apply {
        val listInfo = arrayListOf<BaseData>()
        optJSONArray("list")?.toArrayList<Any>()?.forEach { obj ->
            val it = obj as? JSONObject ?: return@forEach
            listInfo.add(GuessYouChasingItemData().apply {
                id = it.optString("id")
                comicName = it.optString("comicName")
                progressInfo = it.optString("progressInfo")
                sectionId = it.optString("sectionId")
                isUpdate = it.optBoolean("isUpdate")
                coverUrl = it.optString("coverUrl")
                sPicId = it.optString("sPicId")
                iOffset = it.optInt("iOffset")
                type = it.optInt("type")
                videoDetailUrl = it.optString("videoDetailUrl")
            })
        }
        // The list is always replaced, even by an empty one when "list" is absent.
        list = listInfo
    }
}

/** [JSONObject.toGuessYouChasingData] in call form. */
@JvmName("guessYouChasingDataOf")
fun toGuessYouChasingData(json: JSONObject): GuessYouChasingData = json.toGuessYouChasingData()
