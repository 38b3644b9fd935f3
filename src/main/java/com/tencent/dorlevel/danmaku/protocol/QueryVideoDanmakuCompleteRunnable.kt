/*
 * Completion action for one danmaku query request; a null onResp makes completion a no-op.
 */
package com.tencent.dorlevel.danmaku.protocol

import io.reactivex.functions.Action

class QueryVideoDanmakuCompleteRunnable(private val pullNextPageSeq: Int?,
                                        private val onResp: (() -> Unit)?) : Action {
    override fun run() {
        // Only the first-page request reports completion.
        if (pullNextPageSeq == null) {
            onResp?.invoke()
        }
    }
}
