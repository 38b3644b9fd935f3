/*
 * When the stream completes, calls onResp only for a first request, where pullNextPageSeq is null.
 * Follow-up page pulls stay silent.
 */
package com.tencent.dorlevel.danmaku.protocol

import io.reactivex.functions.Action

internal class MangaDanmakuCompleteAction(private val pullNextPageSeq: Int?, private val onResp: (() -> Unit)?) : Action {
    override fun run() {
        if (pullNextPageSeq == null) {
            onResp?.invoke()
        }
    }
}
