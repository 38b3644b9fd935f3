/*
 * Bundles several JCE requests into one dispatch call. Each request is encoded with the coder
 * looked up for its map key, and the byte buffers are sent together under one command. Each
 * returned buffer is then decoded with the response class of the request that has the same key. A
 * single-request helper uses the inherited send path directly.
 */
package com.tencent.dorlevel.wns

import com.qq.jce.wup.TafUniPacket
import com.qq.jce.wup.UniAttribute
import com.qq.jce.wup.UniPacket
import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.ComicDispatch.SDispatchUnionReq
import com.tencent.dorlevel.wns.protocols.ComicDispatch.SDispatchUnionRsp
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceReq
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp
import com.tencent.wns.WnsClient
import io.reactivex.Observable

object UnionWnsHandler : BaseWnsHandler() {

    const val TAG = "UnionWnsHandler"

    fun sendOneRequest(): Observable<SGetEntranceRsp> {
        return sendWnsRequest("comic.AppMainPageMtServer.AppMainPageMtObj/GetEntrance",
                SGetEntranceReq(1), SGetEntranceRsp::class.java)
    }

    /**
     * Each key in requestMap is also the command used for coder lookup. A response key with no
     * matching request maps to null, and a null response buffer map gives an empty map.
     */
    fun sendUnionRequest(requestMap: Map<String, UnionRequest<*>>): Observable<Map<String, JceStruct?>> {
        val dispatchUnionReq = SDispatchUnionReq()
        // LinkedHashMap keeps the buffers in the caller's request order.
        val bufMap = LinkedHashMap<String, ByteArray>(requestMap.size)
        requestMap.entries.forEach {
            bufMap[it.key] = encode(it.key, it.value.request)
        }
        dispatchUnionReq.key_req_buf = bufMap
        return sendWnsRequest("ComicDispatch/DispatchUnion", dispatchUnionReq,
                SDispatchUnionRsp::class.java).map {
            it.key_rsp_buf?.let {
                val respMap = LinkedHashMap<String, JceStruct?>(it.size)
                for (entry in it) {
                    val request = requestMap[entry.key]
                    respMap[entry.key] = request?.let { decode(entry.key, it.respClass, entry.value) } ?: null
                }
                respMap
            } ?: emptyMap<String, JceStruct?>()
        }
    }

    private fun <T : JceStruct> encode(cmd: String, struct: T): ByteArray {
        val coder = WnsClient.INSTANCE.lookupCoder(cmd)
        if (coder != null) {
            val encodePacket = UniPacket(true).apply {
                (this as UniAttribute).setEncodeName("utf-8")
            }
            val encodeSuc = coder.encodeReqMsg(cmd, struct, encodePacket)
            if (encodeSuc) {
                return encodePacket.encode()
            }
        }
        // When no coder is found or encoding fails, the key is still sent, with an empty buffer.
        return ByteArray(0)
    }

    private fun <T : JceStruct> decode(cmd: String, c: Class<T>, bs: ByteArray): T? {
        val coder = WnsClient.INSTANCE.lookupCoder(cmd)
        var result: T? = null
        if (coder != null) {
            val decodePacket = TafUniPacket()
            // The result code and description are only logged, and the decoded value is returned
            // whatever they say.
            result = coder.decodeRespMsg(bs, decodePacket, c)
            val code = decodePacket.tafResultCode
            val msg = decodePacket.tafResultDesc
            LogUtil.i(TAG, "decode [$cmd] result: code=$code, msg=$msg")
        }
        return result
    }

    class UnionRequest<T : JceStruct>(val request: JceStruct, val respClass: Class<T>)
}
