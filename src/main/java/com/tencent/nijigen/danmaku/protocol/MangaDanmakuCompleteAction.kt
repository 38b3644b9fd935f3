package com.tencent.nijigen.danmaku.protocol

import d.a.d.a_2

internal class MangaDanmakuCompleteAction(private val pullNextPageSeq: Int?, private val onResp: (() -> Unit)?) : a_2 {
    override fun run() {
        // This matches the error handler: onResp fires only when pullNextPageSeq is null.
        if (pullNextPageSeq == null) {
            onResp?.invoke()
        }
    }
}
