/*
 * Fetches rolling danmaku comments for a post over WNS, five per page, and hands each page to a
 * caller callback on the main thread. requestData builds the request from a cursor shared in this
 * singleton (post id, last comment id, end flag). RequestObserver moves that cursor forward when a
 * reply succeeds, so repeated calls for one post walk through it page by page. A different post,
 * or isFirst, restarts from an empty cursor, and destroy disposes any requests still in flight.
 */
package com.tencent.dorlevel.danmaku.roll

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCommentDanmuReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCommentDanmuRsp
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

object RollDanmakuData {
    /**
     * Post id of the latest request; replies for any other post are dropped by RequestObserver.
     */
    private var lastReqPostId: String = ""
    /**
     * Paging cursor sent as lastCommentId; reset to empty whenever paging restarts.
     */
    private var lastReqCommentId: String = ""
    /**
     * Set from the last successful reply; while true, calls for the same post send nothing until
     * the post changes or isFirst is passed.
     */
    private var isEnd: Boolean = false
    /**
     * Holds every request subscription so destroy can cancel replies that have not arrived yet.
     */
    private val compositeDisposable = CompositeDisposable()
    private val danmakuSwitchPreference =
        SpConfigManager.createPreference("sp_roll_danmaku",
            "sp_key_roll_danmaku_switch",
            true, true, true)
    private val danmakuSwitchGuidePreference =
        SpConfigManager.createPreference("sp_roll_danmaku",
            "sp_key_roll_danmaku_switch_guide",
            true, true, true)

    var danmakuSwitch: Boolean by danmakuSwitchPreference

    var danmakuSwitchGuide: Boolean by danmakuSwitchGuidePreference

    /**
     * A null postId does nothing. For example, requesting post A, then B, then A again resets the
     * cursor at each switch, so A restarts from its first page.
     */
    fun requestData(postId: String?, successTask: (List<RollDanmakuItem>) -> Unit, isFirst: Boolean = false) {
        postId?.let {
            LogUtil.info("RollDanmakuData",
                "requestData: postId=$postId, lastPostId=$lastReqPostId, lastCommentId=$lastReqCommentId")
            if (lastReqPostId != postId || isFirst) {
                lastReqPostId = postId
                lastReqCommentId = ""
                isEnd = false
            } else if (isEnd) {
                return@let
            }
            val request = SGetCommentDanmuReq()
            request.postId = postId
            request.lastCommentId = lastReqCommentId
            // Page size; the server's isEnd flag, not a short page, ends paging.
            request.size = 5
            val stCommentFromDetail = STCommentFromDetail()
            stCommentFromDetail.id = postId
            stCommentFromDetail.type = "origin"
            request.commentFrom = stCommentFromDetail
            val toServiceMsg = ToServiceMsg.build<SGetCommentDanmuReq> {
                setCmd("comic_comment_v2_mt_svr/GetCommentDanmu")
                setRequestPacket(request)
            }
            // The request runs on the WNS scheduler and the reply is handled on the main thread,
            // so the cursor fields are only updated there.
            val subscription = WnsClient.INSTANCE
                .sendWnsRequest(toServiceMsg, SGetCommentDanmuRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestObserver(postId, isFirst, successTask), ErrorConsumer)
            compositeDisposable.add(subscription)
        }
    }

    /**
     * Returns "" when data is null, postId is empty or no url config exists. Otherwise each
     * placeholder in the configured url is replaced; for example, with postId "p1", "{postId}"
     * becomes "p1".
     */
    fun getDetailUrl(data: RollDanmakuItem?, postId: String, pageId: String): String {
        val urlConfig = HybridHelper.getUrlConfig("gallery", pageId)
        return data?.let {
            if (postId.isEmpty()) {
                return@let ""
            }
            urlConfig?.url?.replace("{postId}", postId)
                ?.replace("{commentFromId}", it.commentFrom.id)
                ?.replace("{commentFromType}", it.commentFrom.type)
                ?.replace("{commentId}", it.commentId)
                ?.replace("{srcIdType}", it.commentFrom.srcIdType.toString())
        }.orEmpty()
    }

    fun reportSwitch() {
        // Reports only from the main process.
        if (ProcessUtil.isMainProcess(BaseApplicationLike.gApplicationLike.application)) {
            ReportManager2.report(
                pageId = "",
                operObjType = "",
                operObjId = if (danmakuSwitch) "" else ""
            )
        }
    }

    fun destroy() {
        // clear disposes the pending requests but leaves the container usable, so requestData
        // still works afterwards.
        compositeDisposable.clear()
    }

    private class RequestObserver(
        private val postId: String,
        private val isFirst: Boolean,
        private val successTask: ((List<RollDanmakuItem>) -> Unit)
    ) : Consumer<FromServiceMsg<SGetCommentDanmuRsp>> {
        override fun accept(response: FromServiceMsg<SGetCommentDanmuRsp>) {
            // A reply for a post other than the one last requested is late and dropped.
            if (postId != lastReqPostId) return
            val response = response.data
            // On a nonzero ret the cursor stays as it was and successTask is not called.
            if (response.ret == 0) {
                LogUtil.info("RollDanmakuData", "requestData: postId=$postId, responseId=${response.postId}")
                val items = ArrayList<RollDanmakuItem>()
                response.list.forEach {
                    // The flag takes bit 1 of userFlag: for userFlag 6 (binary 110), shr 1 gives
                    // 3, and with 0x01 gives 1, so true.
                    items.add(RollDanmakuItem(it.commentId,
                        it.content,
                        it.userInfo.head,
                        (it.userInfo.userFlag shr 1 and 0x01) == 1,
                        it.commentFrom))
                }
                LogUtil.info("RollDanmakuData", "requestData: size=${items.size}, isEnd=${response.isEnd}")
                // The cursor is updated before successTask runs, so a requestData call made from
                // the callback asks for the next page.
                lastReqCommentId = response.lastCommentId
                isEnd = response.isEnd == 1
                successTask(items)
            } else {
                LogUtil.error("RollDanmakuData", "requestData: ret=${response.ret}, msg=${response.errmsg}")
            }
        }
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // errorCode is null for anything other than a WnsBusinessException; the caller gets no
            // callback and the cursor is unchanged.
            LogUtil.error("RollDanmakuData", "error code:${(t as? WnsBusinessException)?.errorCode} errorMsg:${t.message}")
        }
    }
}
