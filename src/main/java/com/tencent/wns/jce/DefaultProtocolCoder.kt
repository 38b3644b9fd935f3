package com.tencent.wns.jce

import com.qq.jce.wup.TafUniPacket
import com.qq.jce.wup.UniPacket
import com.qq.taf.jce.JceStruct
import com.tencent.wns.WnsManager

/**
 * Wns默认的Jce解码类
 */
class DefaultProtocolCoder : IProtocolCoder {

    /**
     * 命令字的前缀
     */
    private val cmdPrefix = arrayOf("*")

    override fun <T : JceStruct> encodeReqMsg(requestCmd: String, data: T, client: UniPacket): Boolean {
        // Expects "servant/function"; trailing empty pieces are dropped, so "a/b/" still splits
        // into two.
        val sp = requestCmd.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Anything else, such as "a" or "a/b/c", returns false and leaves client untouched.
        return if (sp.size == 2) {
            val servant = sp[0]
            val function = sp[1]
            client.O00000o(servant)
            client.O00000oO(function)
            client.O000000o("req", data)
            true
        } else {
            false
        }
    }

    override fun <T : JceStruct> decodeRespMsg(data: ByteArray?, client: TafUniPacket, responseInstance: Class<T>): T? {
        try {
            client.O000000o("utf-8")
            client.O000000o(data)
            val time = client.O00000Oo("svr_time", 0L)
            var svrTime: Long? = null
            if (time != null && time != 0L) {
                svrTime = time
                WnsManager.wnsLogger.info(TAG, "decodeRespMsg from taf data svr_time=$svrTime")
            } else {
                val mapStatus = client.O00000oO()
                var strSvrTime: String? = null
                if (mapStatus.containsKey("svr_time")) {
                    strSvrTime = mapStatus["svr_time"]
                }
                if (strSvrTime != null) {
                    // A non-numeric status value throws here; the catch then makes the whole
                    // decode return null.
                    svrTime = java.lang.Long.parseLong(strSvrTime)
                }
                WnsManager.wnsLogger.info(TAG, "decodeRespMsg from taf status svr_time=$svrTime")
            }

            // Only positive server times reach the manager and the host listener.
            if (svrTime != null && svrTime > 0) {
                WnsManager.decodeRespMsgTime(svrTime)
                WnsManager.getAppDataListener()?.onSetServerTime(svrTime)
            }

            // responseInstance needs a no-argument constructor; otherwise the exception path
            // returns null.
            return client.O00000Oo("rsp", responseInstance.newInstance()) as T
        } catch (e: Exception) {
            WnsManager.wnsLogger.error(TAG, "decodeRespMsg exception and msg=" + e.message, e)
        }
        return null
    }

    companion object {
        private val TAG = "DefaultProtocolCoder"
    }
}
