package com.tencent.dorlevel.request

import com.tencent.dorlevel.wns.protocols.httpagent.SHttpAgentReq
import com.tencent.dorlevel.wns.protocols.httpagent.SHttpAgentRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

/**
 * Web requests through the app's channel: [request] sends the request's JSON ({"req":{"method","url"}})
 * in an SHttpAgentReq and gives the server's SHttpAgentRsp (the page's answer in rspdata).
 */
object RequestHelper {

    // The agent's command name is not in the first commit; named after its protocol package.
    private const val CMD_HTTP_AGENT = "httpagent.HttpAgentServer.HttpAgentObj/request"

    fun request(reqData: String): Observable<SHttpAgentRsp> {
        val wnsRequest = ToServiceMsg.build<SHttpAgentReq> {
            setCmd(CMD_HTTP_AGENT)
            setRequestPacket(SHttpAgentReq(reqData))
        }
        return WnsClient.INSTANCE.sendWnsRequest(wnsRequest, SHttpAgentRsp::class.java).map { it.data }
    }
}
