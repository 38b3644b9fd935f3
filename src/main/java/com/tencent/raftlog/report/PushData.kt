package com.tencent.raftlog.report

import org.json.JSONObject

/**
 * The fields of a pushed command that a status report echoes back.
 */
internal class PushData(json: JSONObject) {
    val appId: Int = json.optInt("int32_appid")
    val uid: String = json.optString("str_uid")
    val seq: String = json.optString("str_seq")
    val cmd: Int = json.optInt("int32_cmd")
}
