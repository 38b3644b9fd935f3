/*
 * Holds one entrance entry: a name, an icon URL, a jump URL and a needTop flag. It converts to and
 * from a JSONObject using the same four keys, and its report ids are all empty.
 */
package com.tencent.dorlevel.navigation.feeds.data

import com.tencent.dorlevel.view.data.BaseData

import org.json.JSONObject

class FunEntranceItem(
        val name: String,
        val iconUrl: String,
        val jumpUrl: String,
        val needTop: Boolean
) : BaseData(96) {

    override fun getReportRetId(): String = ""

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    fun toJSONObject() = JSONObject().apply {
        put("name", name)
        put("iconUrl", iconUrl)
        put("jumpUrl", jumpUrl)
        put("needTop", needTop)
    }

    companion object {

        /**
         * With org.json, missing keys give empty strings and false, so a partial object still
         * builds an item.
         */
        fun fromJsonObj(json: JSONObject) = FunEntranceItem(json.optString("name"), json.optString("iconUrl"), json.optString("jumpUrl"), json.optBoolean("needTop"))

    }
}
