/*
 * On a failed danmaku query, clears the paging counter for seq so later requests with that seq
 * start fresh. It calls onResp only when pullNextPageSeq is null, matching what
 * MangaDanmakuCompleteAction does on completion.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.danmaku.boodo.BoodoDanmakuHandler
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal class MangaDanmakuErrorHandler(private val seq: Int, private val pullNextPageSeq: Int?, private val onResp: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtil.e("BoodoDanmakuHandler", "[danmaku] query danmaku error: msg=${t.message}")
        BoodoDanmakuHandler.queryCountMap.delete(seq)
        if (pullNextPageSeq == null) {
            onResp?.invoke()
        }
    }
}
