/*
 * Packs outgoing JCE requests into a UniPacket from a "servant/function" command and decodes
 * response bytes from a TafUniPacket into the requested JceStruct type. While decoding, it reads a
 * server time from the packet's "svr_time" value, or else from its status map. A positive time is
 * handed to WnsManager and the event listener before "rsp" is read.
 */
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
        // Trailing empty pieces are dropped, so "svc/func/" still yields two parts, while "svc" or
        // "a/b/c" return false and leave client untouched.
        val sp = requestCmd.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (sp.size == 2) {
            val servant = sp[0]
            val function = sp[1]
            client.setServantName(servant)
            client.setFuncName(function)
            client.put("req", data)
            true
        } else {
            false
        }
    }

    override fun <T : JceStruct> decodeRespMsg(data: ByteArray?, client: TafUniPacket, responseInstance: Class<T>): T? {
        try {
            client.setEncodeName("utf-8")
            client.decode(data)
            // A default of 0L means absent, so zero falls back to the status map.
            val time = client.get("svr_time", 0L)
            var svrTime: Long? = null
            if (time != null && time != 0L) {
                svrTime = time
                WnsManager.INSTANCE.log.d(TAG, "decodeRespMsg from taf data svr_time=$svrTime")
            } else {
                val mapStatus = client.status
                var strSvrTime: String? = null
                if (mapStatus.containsKey("svr_time")) {
                    strSvrTime = mapStatus["svr_time"]
                }
                if (strSvrTime != null) {
                    // Non-numeric text throws here and is caught below, returning null.
                    svrTime = java.lang.Long.parseLong(strSvrTime)
                }
                WnsManager.INSTANCE.log.d(TAG, "decodeRespMsg from taf status svr_time=$svrTime")
            }

            if (svrTime != null && svrTime > 0) {
                WnsManager.decodeRespMsgTime(svrTime)
                WnsManager.INSTANCE.wnsEventListener?.onSetServerTime(svrTime)
            }

            // newInstance needs a no-argument constructor; otherwise the exception path returns
            // null.
            return client.get("rsp", responseInstance.newInstance()) as T
        } catch (e: Exception) {
            WnsManager.INSTANCE.log.e(TAG, "decodeRespMsg exception and msg=" + e.message, e)
        }
        return null
    }

    companion object {
        private val TAG = "DefaultProtocolCoder"
    }
}
