/*
 * Sends an edit of an existing post as a WNS request and turns the reply into an
 * UpdateTopicResponse. execute builds the request body from postId and publishJson, wraps it with
 * the update-topic command and sends it through the shared WnsClient. It then maps the typed reply
 * down to its ret code and errMsg and applies the schedulers from the Usecase base class.
 */
package com.tencent.dorlevel.upload.job.wns

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.community.UpdateTopicReq
import com.tencent.dorlevel.wns.protocols.community.UpdateTopicRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.functions.Function

class ReUploadPostData(val postId: Long, private val publishJson: String) : Usecase<UpdateTopicResponse>() {
    override fun execute(): Observable<UpdateTopicResponse> {
        // The request carries only the post id and the new content, with publishJson passed
        // through as one unchanged string.
        val updateTopicReq = UpdateTopicReq()
                .apply {
                    this.id = postId
                    this.updateContent = publishJson
                }.also {
                    LogUtil.debug(TAG, "ReUploadPostData postId is $postId, publishJson is $publishJson")
                }

        val toServiceMsg = ToServiceMsg.build<UpdateTopicReq> {
            setCmd(CMD_UPDATE_TOPIC)
            setRequestPacket(updateTopicReq)
        }
        // UpdateTopicRsp tells the client which type to decode the reply into, so it must stay
        // paired with the command set above.
        val observable = WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, UpdateTopicRsp::class.java)
        return observable
                .map(UpdateTopicResponseMapper)
                .compose(applySchedulers())
    }

    /**
     * Keeps only ret and errMsg and never throws on a failing ret, so a rejected update still
     * arrives as a normal emission that callers must check.
     */
    object UpdateTopicResponseMapper : Function<FromServiceMsg<UpdateTopicRsp>, UpdateTopicResponse> {
        override fun apply(t: FromServiceMsg<UpdateTopicRsp>): UpdateTopicResponse {
            val response = t.response
            return UpdateTopicResponse(response.ret, response.errMsg)
        }
    }

    companion object {
        const val CMD_UPDATE_TOPIC = "community.PublishMtServer.PublishMtObj/UpdateTopic"
        private const val TAG = "ReUploadPostData"
    }
}
