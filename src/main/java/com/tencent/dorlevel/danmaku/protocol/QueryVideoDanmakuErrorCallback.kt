/*
 * Handles a failed danmaku query: it logs the error and deletes the seq entry from
 * BoodoDanmakuHandler.queryCountMap, which stops any further paging for that request.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.danmaku.boodo.BoodoDanmakuHandler
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

class QueryVideoDanmakuErrorCallback(private val seq: Int,
                                private val pullNextPageSeq: Int?,
                                private val onResp: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.e("BoodoDanmakuHandler", "[danmaku] query danmaku error: msg=${e.message}")
        BoodoDanmakuHandler.queryCountMap.delete(seq)
        // Only a first-page request, where pullNextPageSeq is null, calls onResp, so failures on
        // later pages are only logged.
        if (pullNextPageSeq == null) {
            onResp?.invoke()
        }
    }
}
