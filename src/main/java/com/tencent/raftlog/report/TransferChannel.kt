package com.tencent.raftlog.report

import org.json.JSONObject

/**
 * 状态上报通道
 */
interface TransferChannel {

    /**
     * 上报状态
     *
     * @param pushData 下发的串信息
     * @param pushHandleResult 上报信息
     */
    fun reportStatus(pushData: JSONObject, pushHandleResult: String?)
}
