/*
 * Turns danmaku query and post requests into WNS calls for videos, with subclasses supplying the
 * two command strings. Each request runs on the wns scheduler and its callbacks run on the main
 * thread. A fresh query takes a new sequence number from querySeq. While the server reports more
 * pages, follow-up requests reuse that sequence with pageId raised by one, and queryCountMap
 * counts them. Posting builds a PostVideoDanmuReq from the caller's request and maps the response
 * or failure onto the post callback.
 */
package com.tencent.dorlevel.danmaku.source

import android.util.SparseIntArray
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.dorlevel.danmaku.model.DanmakuItem
import com.tencent.dorlevel.danmaku.model.toDanmakuItem
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuReq
import com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuRsp
import com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuReq
import com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuRsp
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseVideoDanmakuSource : BaseDanmakuSource() {

    companion object {
        private const val TAG = "BaseVideoDanmakuSource"
        /**
         * Position codes written to PostVideoDanmuReq.positionType; getPositionType picks one from
         * the request's DanmakuType.
         */
        const val POSITION_TYPE_SCROLL_RL = 0
        const val POSITION_TYPE_FIX_TOP = 1
        const val POSITION_TYPE_FIX_BOTTOM = 2
        const val POSITION_TYPE_CUSTOM_POSITION = 3
    }

    /**
     * Counter for top-level queries; queryVideoDanmaku wraps it back to 1 instead of overflowing.
     */
    private var querySeq = 0
    /**
     * Maps a query sequence to the number of follow-up page requests already sent; the entry is
     * removed when its chain ends, fails, is rejected or reaches the limit.
     */
    private val queryCountMap = SparseIntArray()

    /**
     * Command name passed to sendWnsRequest for queries; getPostDanmakuCmd plays the same role for
     * posts.
     */
    abstract fun getQueryDanmakuCmd(): String

    abstract fun getPostDanmakuCmd(): String

    /**
     * Every external query starts a new sequence at pageId 0; the returned Disposable is not kept
     * here.
     */
    override fun queryDanmaku(req: DanmakuQueryReq, callback: IDanmakuQueryCallback) {
        queryVideoDanmaku(req, callback = callback)
    }

    override fun postDanmaku(req: DanmakuPostReq, callback: IDanmakuPostCallback) {
        val content = req.content
        val frontColor = req.frontColor
        var disposable: Disposable
        PostVideoDanmuReq().apply {
            videoId = req.comicId
            sectionId = req.sectionId
            this.content = content
            this.frontColor = frontColor
            postTs = System.currentTimeMillis()
            // picId is parsed into the offset timestamp of the danmaku within the video.
            offsetTs = req.picId.toLongOrDefault()
            positionType = getPositionType(req.positionType)
            // Coordinates are sent only when the request has a position; coordinateType is always
            // 0 here.
            coordinateType = 0
            req.position?.let {
                x = it.x.toDouble()
                y = it.y.toDouble()
            }
            reportParams = HashMap<String, String>().apply {
                put("obj_pos", ReportSession.lastPageId)
                put("page_id", ReportSession.currentPageId)
            }
        }.let {
            // The request is sent on the wns scheduler and both consumers below run on the main
            // thread.
            disposable = sendWnsRequest(getPostDanmakuCmd(), it, PostVideoDanmuRsp::class.java, 3000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .subscribe(object : Consumer<PostVideoDanmuRsp> {
                    override fun accept(rsp: PostVideoDanmuRsp) {
                        LogUtil.i(TAG, "[danmaku] post danmaku response: ret=${rsp.ret}, msg=${rsp.errmsg}")
                        // A zero ret is success; any other ret is passed with errmsg to
                        // onPostError along with the original content and color.
                        if (rsp.ret == 0) {
                            callback.onPostSuccess(rsp.danmuId, content, frontColor)
                        } else {
                            callback.onPostError(rsp.ret, rsp.errmsg, content, frontColor)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        LogUtil.e(TAG, "[danmaku] post danmaku error: msg=${e.message}")
                        // WNS errors pass on their own code and message. Any other
                        // failure is reported as -1 with no message.
                        if (e is WnsException) {
                            callback.onPostError(e.errorCode, e.errorMsg, content, frontColor)
                        } else {
                            callback.onPostError(-1, null, content, frontColor)
                        }
                    }
                })
        }
        // The disposable itself is not printed: its scheduled task and future print each other without end.
        LogUtil.i(TAG, "postDanmaku: disposed=${disposable.isDisposed}")
    }

    private fun queryVideoDanmaku(req: DanmakuQueryReq,
        pageId: Long = 0L,
        pullNextPageSeq: Int? = null,
        callback: IDanmakuQueryCallback): Disposable {
        val workId = req.comicId
        val sectionId = req.sectionId
        val ts = req.picId.toLongOrDefault()
        // Follow-up pages keep their chain's sequence; only a new query advances the counter, e.g.
        // 3 becomes 4, and Int.MAX_VALUE % Int.MAX_VALUE + 1 gives 1.
        val seq0 = pullNextPageSeq ?: run {
            querySeq = querySeq % Int.MAX_VALUE + 1
            querySeq
        }
        LogUtil.i(TAG, "[danmaku] send query danmaku request: seq=$seq0, workId=$workId, sectionId=$sectionId, ts=$ts, pageId=$pageId")
        return sendWnsRequest(getQueryDanmakuCmd(), QueryVideoDanmuReq(workId, sectionId, ts, pageId, -1), QueryVideoDanmuRsp::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .subscribe(object : Consumer<QueryVideoDanmuRsp> {
                override fun accept(rsp: QueryVideoDanmuRsp) {
                    LogUtil.i(TAG, "[danmaku] query danmaku response: seq=$seq0, ret=${rsp.ret}, msg=${rsp.errmsg}, nextTs=${rsp.nextOffsetTs}, isEnd=${rsp.isEnd}, size=${rsp.danmuList.size}")
                    // Failed responses, and responses for another video or section, are dropped
                    // without calling onQuerySuccess, and the chain stops there.
                    if (rsp.ret != 0 || rsp.videoId != workId || rsp.sectionId != sectionId) {
                        queryCountMap.delete(seq0)
                        return
                    }
                    // isNew is true only for the first page of a sequence; items are copied into a
                    // CopyOnWriteArrayList.
                    callback.onQuerySuccess(pullNextPageSeq == null, DanmakuInfo(rsp.nextOffsetTs, CopyOnWriteArrayList<DanmakuItem>().apply {
                        rsp.danmuList.forEach { add(it.toDanmakuItem()) }
                    }))
                    if (rsp.isEnd) {
                        queryCountMap.delete(seq0)
                    } else {
                        // More pages remain, so the chain continues unless its follow-up limit is
                        // reached.
                        onQueryNotEnd(seq0, req, pageId, callback)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    LogUtil.e(TAG, "[danmaku] query danmaku error: msg=${e.message}")
                    queryCountMap.delete(seq0)
                    // Only the top-level query reports completion, so onQueryCompleted can arrive
                    // while follow-up pages are still pending.
                    if (pullNextPageSeq == null) {
                        callback.onQueryCompleted()
                    }
                }
            }, object : Action {
                override fun run() {
                    if (pullNextPageSeq == null) {
                        callback.onQueryCompleted()
                    }
                }
            })
    }

    // Pulls the next page for the same sequence, at most 5 follow-up requests per sequence.
    private fun onQueryNotEnd(seq: Int, req: DanmakuQueryReq, pageId: Long, callback: IDanmakuQueryCallback) {
        // Trace: the first not-end response finds count 0, stores 1 and requests pageId 1; at
        // count 4 it stores 5 and requests pageId 5; a sixth not-end response finds 5 and drops
        // the entry.
        val requestTimes = queryCountMap.get(seq, 0)
        if (requestTimes < 5) {
            queryCountMap.put(seq, requestTimes + 1)
            queryVideoDanmaku(req, pageId = pageId + 1, pullNextPageSeq = seq, callback = callback)
        } else {
            queryCountMap.delete(seq)
        }
    }

    /**
     * Any other type, including plain scrolling ones, falls back to right-to-left scroll code 0.
     */
    private fun getPositionType(type: DanmakuType): Int = when (type) {
        DanmakuType.TYPE_FT -> POSITION_TYPE_FIX_TOP
        DanmakuType.TYPE_FB -> POSITION_TYPE_FIX_BOTTOM
        DanmakuType.TYPE_CUSTOM_POSITION -> POSITION_TYPE_CUSTOM_POSITION
        else -> POSITION_TYPE_SCROLL_RL
    }
}
