/*
 * Builds a report's parameter object from a PushData, always with appid, uid, seq and cmd, and
 * adds the handling result when there is one.
 */
package com.tencent.raftlog.report

import org.json.JSONObject

/**
 * 状态上报对象
 * 包含上报所需的各参数和数据的提取方法
 */
internal object Reporter {

    /**
     * 获取上报数据的公共参数
     *
     * @param push 下发的串信息
     * @param pushHandleResult 上报信息
     */
    fun getReportParams(push: PushData, pushHandleResult: String?): JSONObject {
        val reportParams = JSONObject()
        reportParams.put("int32_appid", push.appId)
        reportParams.put("str_uid", push.uid)
        reportParams.put("str_seq", push.seq)
        reportParams.put("int32_cmd", push.cmd)

        // A null result leaves str_report_buffer out entirely, so only the four push fields are
        // sent.
        if (pushHandleResult != null) {
            reportParams.put("str_report_buffer", pushHandleResult)
        }
        return reportParams
    }
}
