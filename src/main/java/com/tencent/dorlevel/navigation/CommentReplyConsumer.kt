/*
 * Handles a successful comment post. It passes the response to the reader callback, then posts a
 * reply state-sync event on RxBus. The event's payload nests the comment id as
 * item.commentFrom.id.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentRsp
import io.reactivex.functions.Consumer
import org.json.JSONObject

class CommentReplyConsumer(private val callback: ReaderCallback<SPostCommentRsp>,
                           private val commentId: String)
    : Consumer<SPostCommentRsp> {
    override fun accept(response: SPostCommentRsp) {
        // The callback is notified before the event goes out, so it sees the response before any
        // bus listener.
        callback.onSuccess(response)
        val data = JSONObject()
            .apply {
                put("item", JSONObject()
                        .apply {
                            put("commentFrom", JSONObject()
                                    .apply {
                                        put("id", commentId)
                                    })
                        })
            }
        RxBus.instance.post(StateSyncEvent("PGG_COMMUNITY_COMMENT_CHANGE_EVENT", "reply", data))
    }
}
