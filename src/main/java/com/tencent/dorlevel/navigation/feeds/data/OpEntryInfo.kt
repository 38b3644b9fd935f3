/*
 * Holds one entry's background, name, description lines, URL, tag and highlight flag, and converts
 * lists of entries to and from a JSONArray. Writing goes through toJsonArray, which calls the
 * private toJson on each entry. Reading goes through toOpEntryInfoArray, which calls the private
 * toOpEntryInfo on each object. Both sides use the same keys, so a written list reads back as
 * equal entries.
 */
package com.tencent.dorlevel.navigation.feeds.data

import com.tencent.dorlevel.utils.view.toArrayList
import org.json.JSONArray
import org.json.JSONObject

class OpEntryInfo(
        val bg: String,
        val name: String,
        val descArray: Array<String>,
        val url: String,
        val tag: String,
        val highlight: Boolean
) {
    /**
     * Compares descArray with contentEquals because == on arrays only compares references, so two
     * entries with the same description lines are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other is OpEntryInfo) {
            return (bg == other.bg &&
                    name == other.name &&
                    descArray.contentEquals(other.descArray) &&
                    url == other.url &&
                    tag == other.tag &&
                    highlight == other.highlight
                    )
        }
        return false
    }

    /**
     * Combines the same six fields as equals, using contentHashCode for the array, so entries that
     * are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = bg.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + descArray.contentHashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + highlight.hashCode()
        return result
    }

    private fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("bg", bg)
        jsonObject.put("name", name)
        // The description lines are stored as a nested JSON array in their array order, under the
        // key that toOpEntryInfo reads.
        val jsonArray = JSONArray()
        for (desc in descArray) {
            jsonArray.put(desc)
        }
        jsonObject.put("descArray", jsonArray)
        jsonObject.put("url", url)
        jsonObject.put("tag", tag)
        jsonObject.put("highlight", highlight)
        return jsonObject
    }

    companion object {
        fun toJsonArray(list: ArrayList<OpEntryInfo>): JSONArray {
            val resultArray = JSONArray()
            list.forEach {
                resultArray.put(it.toJson())
            }
            return resultArray
        }

        fun toOpEntryInfoArray(jsonArray: JSONArray): ArrayList<OpEntryInfo> {
            val resultList = ArrayList<OpEntryInfo>()
            jsonArray.toArrayList<JSONObject>().forEach {
                resultList.add(toOpEntryInfo(it))
            }
            return resultList
        }

        private fun toOpEntryInfo(jsonObject: JSONObject): OpEntryInfo {
            // A missing key gives a default instead of an exception: "" for strings, false for
            // highlight, and an empty array when descArray is absent or not an array.
            val bg = jsonObject.optString("bg", "")
            val name = jsonObject.optString("name", "")
            val descArray = jsonObject.optJSONArray("descArray")?.toArrayList<String>()?.toTypedArray() ?: emptyArray()
            val url = jsonObject.optString("url", "")
            val tag = jsonObject.optString("tag", "")
            val highlight = jsonObject.optBoolean("highlight", false)
            return OpEntryInfo(bg, name, descArray, url, tag, highlight)
        }
    }
}
