/*
 * Holds every field of a comment post and, when invoked on a WNS request builder, sets the
 * post-comment command and a new SPostCommentReq filled from those fields. The reply carries an
 * SPostCommentRsp, the type that PostCommentResponseMapper unwraps and CommentReplyConsumer
 * accepts.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentReq
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail
import com.tencent.wns.ToServiceMsg
import java.util.ArrayList

class PostCommentRequestBuilder(private val postId: String,
                                private val content: String,
                                private val commentFrom: STCommentFromDetail,
                                private val deviceId: String,
                                private val commentId: String,
                                private val uidex: String,
                                private val rootCommentId: String,
                                private val twoLevelCommentId: String,
                                private val comicPicList: ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.STComicPicDetail>,
                                private val publishType: Int,
                                private val busId: Int,
                                private val sceneId: Int)
    : Function1<ToServiceMsg.Builder<SPostCommentReq>, Unit> {
    private fun buildRequest(builder: ToServiceMsg.Builder<SPostCommentReq>) = with(builder) {
        setCmd("comic_comment_v2_mt_svr/PostComment")
        // A new request object is built on each invocation rather than kept as a field.
        setRequestPacket(SPostCommentReq().apply {
            // Each value is qualified with this@PostCommentRequestBuilder because, inside apply, a
            // bare name resolves to the request's own field of the same name. Dropping the
            // qualifier would assign that field to itself and send it unset.
            this.postId = this@PostCommentRequestBuilder.postId
            this.content = this@PostCommentRequestBuilder.content
            this.commentFrom = this@PostCommentRequestBuilder.commentFrom
            this.deviceId = this@PostCommentRequestBuilder.deviceId
            this.commentId = this@PostCommentRequestBuilder.commentId
            this.uidex = this@PostCommentRequestBuilder.uidex
            this.rootCommentId = this@PostCommentRequestBuilder.rootCommentId
            this.twoLevelCommentId = this@PostCommentRequestBuilder.twoLevelCommentId
            // No field is validated or defaulted here, so empty strings, an empty picture list or
            // zero ids reach the server exactly as passed in.
            this.comicPicList = this@PostCommentRequestBuilder.comicPicList
            this.publishType = this@PostCommentRequestBuilder.publishType
            this.busId = this@PostCommentRequestBuilder.busId
            this.sceneId = this@PostCommentRequestBuilder.sceneId
        })
    }

    override fun invoke(builder: ToServiceMsg.Builder<SPostCommentReq>) {
        buildRequest(builder)
    }
}
