package com.tencent.dorlevel.navigation

import android.app.Activity
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.reader.RequestCallback
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentReq
import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentRsp
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * What a screen does to a post (written from its caller, the gallery): a comment posted to it, through
 * [PostCommentRequestBuilder]; the post in sight.
 */
object PostActionHelper {

    /** The post the user has in sight. */
    var currentPostId = ""
        private set

    fun updateCurrentPostId(postId: String) {
        currentPostId = postId
    }

    fun postComment(activity: Activity, postId: String, content: String?, fromDetail: STCommentFromDetail, extra: String? = null,
                    callback: RequestCallback<SPostCommentRsp>, fromType: Int) {
        val req = ToServiceMsg.build(PostCommentRequestBuilder(postId, content ?: "", fromDetail, ImeiUtil.getQimei(), "",
                extra ?: "", "", "", ArrayList(), fromType, 0, 0))
        WnsClient.INSTANCE.sendWnsRequest(req, SPostCommentRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.response.ret == 0) callback.onSuccess(it.response) else callback.onError(it.response.ret, it.response.errmsg ?: "")
                }, {
                    callback.onError(-1, it.message ?: "")
                })
    }
}
