/*
 * Fetches and posts danmaku for one comic picture over WNS requests and reports the results
 * through callbacks. queryDanmaku starts a fresh query: queryMangaDanmaku sends a batch request
 * holding a single page request and converts the matching response with getDanmakuInfo. While the
 * server reports more pages, onQueryNotEnd calls queryMangaDanmaku again with the next page index,
 * reusing the same sequence number. querySeq and queryCountMap are shared across calls: querySeq
 * numbers each fresh query, and queryCountMap counts follow-up pages per sequence until paging
 * stops and the entry is deleted. postDanmaku sends one post request and maps the return code, or
 * a thrown WnsException, to the success or error callback on the main thread.
 */
package com.tencent.dorlevel.danmaku.source

import android.util.SparseIntArray
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.danmaku.DanmakuHelper
import com.tencent.dorlevel.danmaku.config.BoodoMangaDanmakuConfig
import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.dorlevel.danmaku.model.DanmakuItem
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.PostDanmuReqBody
import com.tencent.dorlevel.wns.protocols.comic_center.PostDanmuRspBody
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuBatchReqBody
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuBatchRspBody
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuReqBody
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuRspBody
import com.tencent.dorlevel.wns.protocols.comic_center.SDanmuDetail
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

class MangaDanmakuSource : BaseDanmakuSource() {

    companion object {
        private const val TAG = "MangaDanmakuSource"
    }

    private var querySeq = 0
    /**
     * Maps a query sequence number to the count of follow-up pages already requested for it; a
     * missing key reads as 0 and is never stored as such.
     */
    private val queryCountMap = SparseIntArray()

    override fun getComplainTargetType(): String {
        return "comic"
    }

    /**
     * Always starts at page 0 with no follow-up sequence, so the query takes a new sequence number
     * and its first result is flagged as the fresh query's.
     */
    override fun queryDanmaku(req: DanmakuQueryReq, callback: IDanmakuQueryCallback) {
        queryMangaDanmaku(req, callback = callback)
    }

    override fun postDanmaku(req: DanmakuPostReq, callback: IDanmakuPostCallback) {
        // The content and colour travel in SDanmuDetail, while the comic, section and picture ids
        // say where the danmaku is posted.
        val detail = SDanmuDetail()
        detail.content = req.content
        detail.frontColor = req.frontColor
        val body = PostDanmuReqBody(
            req.comicId,
            req.sectionId,
            req.picId,
            detail
        )
        // The request is sent with a timeout argument of 3_000 on the wns scheduler, and both
        // callbacks below run on the Android main thread.
        val disposable = sendWnsRequest(
            "comic_danmu_mt_svr/PostBoodoDanmu",
            body,
            PostDanmuRspBody::class.java,
            3_000
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .subscribe(Consumer { body ->
                val responseBuilder = StringOptimizer.obtainStringBuilder()
                    .append("[danmaku] post danmaku response: ret=")
                    .append(body.ret)
                    .append(", msg=")
                    .append(body.errmsg)
                StringOptimizer.recycleStringBuilder(responseBuilder)
                LogUtil.instance.info(TAG, responseBuilder.toString())
                // A ret of 0 is success; the server-assigned danmuId is returned together with the
                // caller's original content and colour. Any other ret goes to onPostError with the
                // server's message.
                if (body.ret == 0) {
                    callback.onPostSuccess(
                        body.danmuId,
                        req.content,
                        req.frontColor
                    )
                } else {
                    callback.onPostError(
                        body.ret,
                        body.errmsg,
                        req.content,
                        req.frontColor
                    )
                }
            }, Consumer { e: Throwable ->
                val errorBuilder = StringOptimizer.obtainStringBuilder()
                    .append("[danmaku] post danmaku error: msg=")
                    .append(e.message)
                StringOptimizer.recycleStringBuilder(errorBuilder)
                LogUtil.instance.error(TAG, errorBuilder.toString())
                // A WnsException supplies its own error code and message; any other throwable is
                // reported as code -1 with a null message.
                if (e is WnsException) {
                    callback.onPostError(
                        e.errorCode,
                        e.errorMsg,
                        req.content,
                        req.frontColor
                    )
                } else {
                    callback.onPostError(
                        -1,
                        null,
                        req.content,
                        req.frontColor
                    )
                }
            })
        val builder = StringOptimizer.obtainStringBuilder()
            .append("postDanmaku: disposable=")
            // the subscription's own toString walks its scheduled task, which refers back to it
            .append(Integer.toHexString(System.identityHashCode(disposable)))
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.info(TAG, builder.toString())
    }

    private fun queryMangaDanmaku(
        req: DanmakuQueryReq,
        pageId: Long = 0,
        pullNextPageSeq: Int? = null,
        callback: IDanmakuQueryCallback
    ): Disposable {
        val workId = req.comicId
        val sectionId = req.sectionId
        val picId = req.picId
        // A new query takes the next sequence number, wrapping before Int.MAX_VALUE overflows
        val seq = pullNextPageSeq ?: run {
            // For example 7 becomes 7 % Int.MAX_VALUE + 1 = 8, and Int.MAX_VALUE becomes 0 + 1 =
            // 1, so sequence numbers stay between 1 and Int.MAX_VALUE.
            querySeq = querySeq % Int.MAX_VALUE + 1
            querySeq
        }
        val builder = StringOptimizer.obtainStringBuilder()
            .append("[danmaku] send query manga danmaku request: seq=")
            .append(seq)
            .append(", workId=")
            .append(workId)
            .append(", sectionId=")
            .append(sectionId)
            .append(", picId=")
            .append(picId)
            .append(", pageId=")
            .append(pageId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.info(TAG, builder.toString())
        // Only pageId changes between the requests of one paged query; the ids and num always come
        // from the same req.
        val reqBody = QueryDanmuReqBody().apply {
            comicId = workId
            this.sectionId = sectionId
            this.picId = picId
            page_idx = pageId
            num = req.num
        }
        // The batch holds exactly one request, so the response list is searched below for the
        // entry matching this picture.
        val body = QueryDanmuBatchReqBody(arrayListOf(reqBody))
        // Responses are handled on the storage scheduler, so onQuerySuccess and onQueryCompleted
        // are called off the main thread.
        val disposable = sendWnsRequest(
            "comic_danmu_mt_svr/QueryBoodoDanmuBatch",
            body,
            QueryDanmuBatchRspBody::class.java
        )
            .observeOn(ThreadManager2.Schedulers.storage)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .subscribe(Consumer { rsp ->
                LogUtil.instance.info(TAG,
                    "[danmaku] query danmaku response: seq=" + seq
                            + ", ret=" + rsp.ret +
                            ", msg=" + rsp.errmsg +
                            ", isEnd=" + rsp.rsps.firstOrNull()?.isEnd +
                            ", size=" + rsp.rsps.firstOrNull()?.danmuArray?.size)
                if (rsp.ret == 0) {
                    // An entry matches only if all three ids agree. The first onQuerySuccess
                    // argument is true only for the fresh query, and return@Consumer skips the
                    // mismatch logging and the cleanup that follow.
                    rsp.rsps.find { it.comicId == workId && it.sectionId == sectionId && it.picId == picId }?.also {
                        callback.onQuerySuccess(pullNextPageSeq == null, getDanmakuInfo(it))
                        // Paging continues only while the server says more remains and num is
                        // non-zero; otherwise the counter entry for this sequence is removed.
                        if (!it.isEnd && req.num != 0) {
                            onQueryNotEnd(seq, req, pageId, callback)
                        } else {
                            queryCountMap.delete(seq)
                        }
                        return@Consumer
                    } ?: run {
                        val mismatchBuilder = StringOptimizer.obtainStringBuilder()
                            .append("[danmaku] query danmaku video not match: request=")
                            .append(workId)
                            .append('-')
                            .append(sectionId)
                            .append('-')
                            .append(picId)
                        StringOptimizer.recycleStringBuilder(mismatchBuilder)
                        LogUtil.instance.error(TAG, mismatchBuilder.toString())
                    }
                    // Reached only when no response entry matched the requested picture, so the
                    // sequence ends without a success callback.
                    queryCountMap.delete(seq)
                } else {
                    // On a non-zero ret there is no success callback and paging stops here.
                    queryCountMap.delete(seq)
                }
            }, Consumer<Throwable> { e ->
                val errorBuilder = StringOptimizer.obtainStringBuilder()
                    .append("[danmaku] query danmaku error: msg=")
                    .append(e.message)
                StringOptimizer.recycleStringBuilder(errorBuilder)
                LogUtil.instance.error(TAG, errorBuilder.toString())
                queryCountMap.delete(seq)
                // Follow-up pages never report completion, so onQueryCompleted can arrive while
                // later pages are still in flight.
                if (pullNextPageSeq == null) {
                    callback.onQueryCompleted()
                }
            }, Action {
                if (pullNextPageSeq == null) {
                    callback.onQueryCompleted()
                }
            })
        return disposable
    }

    /**
     * Copies each server entry into a DanmakuItem, running its content through
     * DanmakuHelper.transform with a fresh BoodoMangaDanmakuConfig. The fifth item argument and
     * the first DanmakuInfo argument are fixed at 0, and totalCount is passed through unchanged.
     */
    private fun getDanmakuInfo(resp: QueryDanmuRspBody): DanmakuInfo {
        val totalCount = resp.totalCount
        val list = CopyOnWriteArrayList<DanmakuItem>()
        val config = BoodoMangaDanmakuConfig()
        resp.danmuArray.forEach {
            list.add(
                DanmakuItem(
                    it.danmuId,
                    DanmakuHelper.transform(it.content, config),
                    it.uin,
                    it.postTs,
                    0,
                    it.frontColor
                )
            )
        }
        // Logs only the last entry's content, or null when the page is empty.
        LogUtil.instance.debug(TAG, "[danmaku] last danma is " + resp.danmuArray.lastOrNull()?.content)
        return DanmakuInfo(0, list, totalCount)
    }

    // Pulls the next page, at most 5 times per query sequence
    private fun onQueryNotEnd(seq: Int, req: DanmakuQueryReq, pageId: Long, callback: IDanmakuQueryCallback) {
        // Reads the number of follow-up pages already sent for this sequence, defaulting to 0.
        var count = queryCountMap[seq, 0]
        // Counts 0 through 4 pass, so a query starting at page 0 can go on to pages 1 to 5. The
        // sixth unfinished page falls to the else branch, which deletes the counter and stops
        // paging.
        if (count < 5) {
            queryCountMap.put(seq, ++count)
            // The next page index is the current page index plus one, so each follow-up request
            // fetches the page right after the last.
            queryMangaDanmaku(req, pageId + 1, seq, callback)
        } else {
            queryCountMap.delete(seq)
        }
    }
}
