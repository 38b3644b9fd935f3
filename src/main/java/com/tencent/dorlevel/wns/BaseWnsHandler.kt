package com.tencent.dorlevel.wns

import com.qq.taf.jce.JceStruct
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

open class BaseWnsHandler {

    /**
     * 构造wns请求并发送的通用方法，返回Rx封装
     * @param reqCmd 请求cmd
     * @param request jce对象请求
     * @param clazz 返回rsp对应的jce class对象
     * @param timeout 请求超时时间，仅当调用方有此需求的时候才使用
     * @return Observable<clazz>
     */
    open fun <REQ : JceStruct, RSP : JceStruct> sendWnsRequest(reqCmd: String, request: REQ, clazz: Class<RSP>,
        timeout: Int? = null): Observable<RSP> {
        val wnsRequest = ToServiceMsg.build {
            setCmd(reqCmd)
            setRequestPacket(request)
            // setTimeout is called only when a timeout is passed; null leaves the request as
            // built.
            timeout?.let {
                setTimeout(it)
            }
        }
        // Emits only the decoded response body, not the wrapper around it.
        return WnsClient.INSTANCE.sendWnsRequest(wnsRequest, clazz).map { it.data }
    }
}
