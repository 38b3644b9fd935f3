/*
 * Handles one page of a danmaku query response. It checks the result code and that the response
 * matches the requested video and section, converts each entry into a DanmakuItem and passes the
 * batch to onSuccess. When the server reports more data, it requests the next page through
 * BoodoDanmakuHandler and counts follow-up pulls in the shared queryCountMap under seq. Every path
 * that stops paging deletes that entry.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.nijigen.danmaku.data.DanmakuItem
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuRsp
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

class QueryVideoDanmakuCallback(private val seq: Int,
                                private val videoId: String,
                                private val sectionId: String,
                                private val onSuccess: (Boolean, DanmakuInfo) -> Unit,
                                private val pullNextPageSeq: Int?, private val videoProgress: Long,
                                private val pageId: Long) : Consumer<QueryVideoDanmuRsp> {

    override fun accept(rsp: QueryVideoDanmuRsp) {
        LogUtil.i("BoodoDanmakuHandler", "[danmaku] query danmaku response: seq=$seq, ret=${rsp.ret}, msg=${rsp.errmsg}, nextTs=${rsp.nextOffsetTs}, isEnd=${rsp.isEnd}, size=${rsp.danmuList.size}")
        if (rsp.ret == 0) {
            // A response for another video or section is dropped without calling onSuccess, and no
            // further pages are requested.
            if (rsp.videoId != videoId || rsp.sectionId != sectionId) {
                LogUtil.e("BoodoDanmakuHandler", "[danmaku] query danmaku video not match: request=$videoId-$sectionId, response=${rsp.videoId}-${rsp.sectionId}")
                BoodoDanmakuHandler.queryCountMap.delete(seq)
                return
            }
            // Only a request made without pullNextPageSeq counts as the first page, and onSuccess
            // receives this flag with the batch.
            val firstPage = pullNextPageSeq == null
            val nextOffsetTs = rsp.nextOffsetTs

            val danmakuList = CopyOnWriteArrayList<DanmakuItem>()
            for (item in rsp.danmuList) {
                danmakuList.add(DanmakuItem(item.danmuId, item.content,
                        item.uin, item.postTs,
                        item.offsetTs, item.frontColor))
            }
            onSuccess.invoke(firstPage, DanmakuInfo(nextOffsetTs, danmakuList))
            if (rsp.isEnd) {
                BoodoDanmakuHandler.queryCountMap.delete(seq)
            } else { //未拉取完毕的情况下继续拉
                // A missing entry reads as 0. With pageId 10, the first follow-up uses offset 11
                // and stores count 1, so each seq gets at most five follow-up pulls.
                val pullCount = BoodoDanmakuHandler.queryCountMap.get(seq, 0)
                if (pullCount < 5) {
                    val newOffsetSec = pageId + pullCount + 1
                    BoodoDanmakuHandler.queryCountMap.put(seq, pullCount + 1)
                    BoodoDanmakuHandler.queryVideoDanmaku(videoId, sectionId, videoProgress, newOffsetSec, seq, onSuccess)
                } else {
                    BoodoDanmakuHandler.queryCountMap.delete(seq)
                }
            }
        } else {
            BoodoDanmakuHandler.queryCountMap.delete(seq)
        }
    }
}
