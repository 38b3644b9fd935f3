/*
 * Holds the fields of one page report, filled from a JSON object by setParams. setParams calls
 * four private setters in turn and then restarts both timers. Each setter copies only the keys
 * that are present, so absent keys keep the values from earlier calls. setAlgorithmParams also
 * derives itemId and a scaled progress.
 */
package com.tencent.dorlevel.hybrid

import android.os.SystemClock
import org.json.JSONObject

open class PageInitReportData {

    var qt = 0

    var reportFeedType = 0

    /**
     * Wall-clock milliseconds set at the end of setParams. startReadTimeMill below uses the
     * monotonic elapsedRealtime clock instead, which device clock changes do not affect.
     */
    var startTimeStamp: Long = 0

    var pageDuration: Long = 0

    var page_id = ""
    var oper_obj_id = ""
    var oper_obj_type = ""
    var obj_type = ""

    var ret_id = ""

    var to_uin = ""
    var ses_id = ""
    var ext10 = ""
    var ex_oper = ""

    var sec_id = ""
    var third_id = ""

    var ft = ""
    var ext1 = ""
    var ext2 = ""
    var ext3 = ""
    var location = ""

    //    针对算法训练上报参数ret_id
    var itemId = ""

    //    针对算法训练上报参数progress 观看时长
    var progress = ""

    //    以下为阅读时长计时起点
    var startReadTimeMill: Long = SystemClock.elapsedRealtime()

    /**
     * A null object returns at once and leaves every field and both timers as they were. Otherwise
     * the timers are reset only after all fields are copied.
     */
    fun setParams(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        setOperParams(jsonObject)
        setBusinessParams(jsonObject)
        setExtensionParams(jsonObject)
        setAlgorithmParams(jsonObject)
        startReadTimeMill = SystemClock.elapsedRealtime()
        startTimeStamp = System.currentTimeMillis()
    }

    /**
     * The has() check before each copy means a later call with partial JSON overwrites only the
     * keys it carries.
     */
    private fun setOperParams(json: JSONObject) {
        if (json.has("page_id")) {
            page_id = json.optString("page_id")
        }
        if (json.has("oper_obj_id")) {
            oper_obj_id = json.optString("oper_obj_id")
        }
        if (json.has("oper_obj_type")) {
            oper_obj_type = json.optString("oper_obj_type")
        }
        if (json.has("obj_type")) {
            obj_type = json.optString("obj_type")
        }
    }

    private fun setBusinessParams(json: JSONObject) {
        if (json.has("ex_oper")) {
            ex_oper = json.optString("ex_oper")
        }
        if (json.has("ses_id")) {
            ses_id = json.optString("ses_id")
        }
        if (json.has(RETID)) {
            ret_id = json.optString(RETID)
        }
        if (json.has("to_uin")) {
            to_uin = json.optString("to_uin")
        }
        if (json.has("sec_id")) {
            sec_id = json.optString("sec_id")
        }
        if (json.has("third_id")) {
            third_id = json.optString("third_id")
        }
        if (json.has("report_feed_type")) {
            // optInt gives the fallback 0 when the value can't be read as a number.
            reportFeedType = json.optInt("report_feed_type", 0)
        }
    }

    private fun setExtensionParams(json: JSONObject) {
        if (json.has("ext1")) {
            ext1 = json.optString("ext1")
        }
        if (json.has("ext2")) {
            ext2 = json.optString("ext2")
        }
        if (json.has("ext3")) {
            ext3 = json.optString("ext3")
        }
        if (json.has("ext10")) {
            ext10 = json.optString("ext10")
        }
        if (json.has("ft")) {
            ft = json.optString("ft")
        }
        if (json.has("qt")) {
            // optInt without a fallback also yields 0 for a non-numeric qt.
            qt = json.optInt("qt")
        }
        if (json.has("location")) {
            location = json.optString("location")
        }
    }

    private fun setAlgorithmParams(json: JSONObject) {
        // optString returns an empty string for a missing key, so a missing or empty itemId falls
        // through to ret_id. With neither key, itemId keeps its old value.
        val itemId1 = json.optString("itemId")
        when {
            itemId1.isNotEmpty() -> {
                itemId = itemId1
            }
            json.has(RETID) ->
                itemId = json.optString(RETID, "")
        }

        // The value is scaled by 100 and stored as a Float string, so "0.25" becomes "25.0". A
        // missing or non-numeric value leaves progress unchanged.
        val progressStr = json.optString("progress")
        val p = progressStr.toFloatOrNull()
        p?.let { progress = (it * 100).toString() }
    }

    companion object {
        private const val RETID = "ret_id"
    }
}
