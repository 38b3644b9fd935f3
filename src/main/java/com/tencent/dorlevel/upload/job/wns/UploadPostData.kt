/*
 * Publishes a new post over WNS. execute wraps the caller-built PublishReq with the publish
 * command and sends it through the shared WnsClient, expecting a PublishRsp. It then maps the
 * reply to a PublishResponse and applies the base class's schedulers.
 */
package com.tencent.dorlevel.upload.job.wns

import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.community.PublishReq
import com.tencent.dorlevel.wns.protocols.community.PublishRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The request is built entirely by the caller and sent without changes.
 */
class UploadPostData(private val publishReq: PublishReq) : Usecase<PublishResponse>() {
    override fun execute(): Observable<PublishResponse> {
        val toServiceMsg = ToServiceMsg.build<PublishReq> {
            setCmd(CMD_PUBLISH)
            setRequestPacket(publishReq)
        }
        val observable = WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, PublishRsp::class.java)
        return observable
                .map(PublishResponseMapper)
                .compose(applySchedulers())
    }

    /**
     * Unlike the update mapper, this one also carries the postId from the reply. It copies ret and
     * errMsg as they are, so a failed publish still emits a value.
     */
    object PublishResponseMapper : Function<FromServiceMsg<PublishRsp>, PublishResponse> {
        override fun apply(t: FromServiceMsg<PublishRsp>): PublishResponse {
            val response = t.response
            return PublishResponse(response.ret, response.errMsg, response.postId)
        }
    }

    companion object {
        const val CMD_PUBLISH = "community.PublishMtServer.PublishMtObj/publish"
    }
}
