/*
 * Wraps WnsClient so a caller can send a JCE request under a command name and get back an
 * Observable of the typed response. The class is open so its send method can be overridden.
 */
package com.tencent.dorlevel.wns

import com.qq.taf.jce.JceStruct
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

open class WnsRequestSender {

    /**
     * A null timeout leaves the ToServiceMsg timeout at its default. The map step unwraps each
     * response to its data field.
     */
    open fun <REQ : JceStruct, RSP : JceStruct> sendWnsRequest(reqCmd: String, request: REQ, clazz: Class<RSP>, timeout: Int? = null): Observable<RSP> {
        val msg = ToServiceMsg.build<REQ> {
            this.cmd = reqCmd
            this.requestPacket = request
            timeout?.let { this.timeout = it }
        }

        return WnsClient.INSTANCE
            .sendWnsRequest(msg, clazz)
            .map { it.data }
    }
}
