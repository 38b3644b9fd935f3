/*
 * Logs a push's seq, cmd and report content at debug level, then hands the push JSON and buffer
 * unchanged to whatever TransferChannel the engine currently supplies.
 */
package com.tencent.raftlog.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import org.json.JSONObject

/**
 * 状态上传管理类
 */
internal object ReportManager {

    /**
     * 上报状态
     *
     * @param pushJson 下发的串信息
     * @param reportBuffer 上报信息
     */
    fun reportStatus(pushJson: JSONObject, reportBuffer: String?) {
        var builder = StringOptimizer.obtainStringBuilder()
        // optString and optInt fall back to defaults when a key is missing, so building this log
        // line never throws on incomplete push JSON.
        builder.append("reportStatus start report seq = ").append(pushJson.optString("str_seq"))
        builder.append(", cmd = ").append(pushJson.optInt("int32_cmd"))
        builder.append(", content = ").append(reportBuffer)
        RaftLogger.debug("raftlog_ReportManager", builder.toString())
        StringOptimizer.recycleStringBuilder(builder)
        // With no channel set, the report is dropped after the debug log.
        RaftLogEngine.getInstance().getTransferChannel()?.reportStatus(pushJson, reportBuffer)
    }
}
