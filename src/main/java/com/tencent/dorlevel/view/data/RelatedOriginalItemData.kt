/*
 * Holds one related-original item for a list, reports its original type and content id, and
 * converts the item to and from JSON or builds it from protocol RelatedOriginal records.
 * toJsonObject and setJsonValue use the same keys, with tags stored as an array of objects that
 * each hold a "tag" string, so a written item can be read back.
 */
package com.tencent.dorlevel.view.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.wns.protocols.community.RelatedOriginal
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class RelatedOriginalItemData : BaseData(52), Serializable {

    var originalType: Int = 0

    var contentId: String = ""

    var name: String = ""

    var updateStatus: String = ""

    var tags: ArrayList<String> = ArrayList()

    var coverUrl: String = ""

    /**
     * setJsonValue reads this with optInt, so JSON without "type" leaves 0 here, not this default
     * of 1.
     */
    var type: Int = 1

    override fun getReportObjType(): String {
        return originalType.toString()
    }
    override fun getReportRetId(): String {
        return contentId
    }

    override fun getReportToUin(): String {
        return ""
    }

    fun toJsonObject(): JSONObject {
        val json = JSONObject()
        json.put("name", name)
        json.put("contentId", contentId)
        json.put("updateStatus", updateStatus)
        // The index is unused; each tag becomes its own object, so tags ["a","b"] become
        // [{"tag":"a"},{"tag":"b"}].
        json.put("tags", tags.foldIndexed(JSONArray(), { index, acc, t ->
            acc.put(JSONObject().apply {
                put("tag", t)
            })
            acc
        }))
        json.put("type", type)
        json.put("originalType", originalType)
        json.put("coverUrl", coverUrl)
        return json
    }

    /**
     * Missing string keys give empty strings and missing int keys give 0; tags is replaced by a
     * new list rather than appended to.
     */
    fun setJsonValue(data: JSONObject) {
        name = data.optString("name")
        contentId = data.optString("contentId")
        updateStatus = data.optString("updateStatus")
        val array = data.optJSONArray("tags")
        val tagsList = ArrayList<String>()
        if (array != null && array.length() > 0) {
            val arrayLength = array.length()
            for (index in 0..arrayLength -1) {
                // Entries that are not JSON objects are skipped, so fewer tags than array entries
                // can result.
                val jsonObject = array.optJSONObject(index) ?: continue
                tagsList.add(jsonObject.optString("tag"))
            }
        }
        tags = tagsList
        type = data.optInt("type")
        originalType = data.optInt("originalType")
        coverUrl = data.optString("coverUrl")
    }

    companion object {
        fun coverJsonArrayToArrayList(jsonArray: JSONArray): ArrayList<BaseData> {
            val result = ArrayList<BaseData>()
            val length = jsonArray.length()
            // The inclusive range 0..length-1 covers every index and is empty when length is 0.
            for (index in 0..length - 1) {
                val item = jsonArray.optJSONObject(index) ?: continue
                val data = RelatedOriginalItemData()
                data.setJsonValue(item)
                result.add(data)
            }
            return result
        }

        /**
         * originalType is not copied here, so built items keep 0 and report "0" as their object
         * type.
         */
        fun fromRelatedOriginal(relatedOriginals: List<RelatedOriginal>): ArrayList<BaseData> {
            val result = ArrayList<BaseData>()
            relatedOriginals.forEach {
                val data = RelatedOriginalItemData()
                data.name = it.name
                data.contentId = it.id
                // Builds updateStatus from the section count, for example 12 gives "更新至12话".
                StringOptimizer.obtainStringBuilder()
                        .append("更新至")
                        .append(it.sectionCount)
                        .append('话')
                        .also { str ->
                            StringOptimizer.recycleStringBuilder(str)
                            data.updateStatus = str.toString()
                        }

                // Tags are appended to the new item's empty list, keeping protocol order.
                it.tagList.forEach { tag ->
                    data.tags.add(tag)
                }
                data.type = it.type
                data.coverUrl = it.coverImg
                result.add(data)
            }
            return result
        }
    }
}
