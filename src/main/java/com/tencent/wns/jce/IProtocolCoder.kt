package com.tencent.wns.jce

import com.qq.jce.wup.TafUniPacket
import com.qq.jce.wup.UniPacket
import com.qq.taf.jce.JceStruct

/**
 * Wns协议统一的编解码接口
 */
interface IProtocolCoder {
    /**
     * 通过此方法将请求封包
     *
     * @param requestCmd
     * @param data
     * @param client
     * @return 封包是否成功
     */
    fun <T : JceStruct> encodeReqMsg(requestCmd: String, data: T, client: UniPacket): Boolean

    /**
     * 将返回的二进制数据包解码
     *
     * @param data
     * @param client
     */
    fun <T : JceStruct> decodeRespMsg(data: ByteArray?, client: TafUniPacket, responseInstance: Class<T>): T?
}
