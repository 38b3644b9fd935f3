/*
 * Handles one page of a batched danmaku query. It finds the response entry that matches the
 * requested manga, section and picture, converts that entry's items to DanmakuItem and reports
 * them through onSuccess. It then decides whether to request a further page. Paging state is a
 * follow-up counter in BoodoDanmakuHandler.queryCountMap, keyed by seq. Every branch that stops
 * paging deletes that entry, so a reused seq starts again from zero. Each follow-up passes the
 * same seq and onSuccess back into queryMangaDanmaku.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.danmaku.DanmakuHelper
import com.tencent.dorlevel.danmaku.config.BoodoMangaDanmakuConfig
import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.nijigen.danmaku.data.DanmakuItem
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuBatchRspBody
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

internal class MangaDanmakuConsumer(private val seq: Int, private val mangaId: String, private val sectionId: String, private val picId: String, private val onSuccess: (isGetAll: Boolean, danmakuInfo: DanmakuInfo) -> Unit, private val pullNextPageSeq: Int?, private val num: Int, private val pageId: Long) : Consumer<QueryDanmuBatchRspBody> {

    override fun accept(body: QueryDanmuBatchRspBody) {
        LogUtil.i("BoodoDanmakuHandler", "[danmaku] query danmaku response: seq=$seq, ret=${body.ret}, msg=${body.errmsg}, isEnd=${body.rsps.firstOrNull()?.isEnd}, size=${body.rsps.firstOrNull()?.danmuArray?.size}")
        if (body.ret == 0) {
            // Only the first entry whose three ids all match is used. Any other entries in rsps
            // are ignored.
            val respBody = body.rsps.firstOrNull { it.comicId == mangaId && it.sectionId == sectionId && it.picId == picId }
            if (respBody != null) {
                val config = BoodoMangaDanmakuConfig()
                val danmakuList = CopyOnWriteArrayList<DanmakuItem>().apply {
                    respBody.danmuArray.forEach { info ->
                        add(DanmakuItem(info.danmuId, DanmakuHelper.transform(info.content, config), info.uin, info.postTs, 0, info.frontColor))
                    }
                }

                LogUtil.d("BoodoDanmakuHandler", "[danmaku] last danma is ${respBody.danmuArray.lastOrNull()?.content}")

                // isGetAll is true only when pullNextPageSeq is null, so follow-up pages report
                // false.
                onSuccess.invoke(pullNextPageSeq == null, DanmakuInfo(0, danmakuList, respBody.totalCount))

                // Paging stops when the server marks the end, or when num is 0.
                if (respBody.isEnd || num == 0) {
                    BoodoDanmakuHandler.queryCountMap.delete(seq)
                } else {
                    // A missing entry reads as 0. The first follow-up stores 1 and requests pageId
                    // + 1. Because of the < 5 check, at most five follow-ups go out for one seq.
                    // Once the count is 5, the entry is deleted instead.
                    var current = BoodoDanmakuHandler.queryCountMap.get(seq, 0)
                    // keep pulling follow-up pages, at most 5 times per request sequence
                    if (current < 5) {
                        BoodoDanmakuHandler.queryCountMap.put(seq, ++current)
                        BoodoDanmakuHandler.queryMangaDanmaku(mangaId, sectionId, picId, pageId + BoodoDanmakuHandler.queryCountMap.get(seq), num, seq, onSuccess)
                    } else {
                        BoodoDanmakuHandler.queryCountMap.delete(seq)
                    }
                }
            } else {
                // With no matching entry, the counter is cleared and onSuccess is never called.
                LogUtil.e("BoodoDanmakuHandler", "[danmaku] query danmaku video not match: request=$mangaId-$sectionId-$picId")
                BoodoDanmakuHandler.queryCountMap.delete(seq)
            }
        } else {
            // A nonzero ret clears the counter without reporting anything.
            BoodoDanmakuHandler.queryCountMap.delete(seq)
        }
    }
}
