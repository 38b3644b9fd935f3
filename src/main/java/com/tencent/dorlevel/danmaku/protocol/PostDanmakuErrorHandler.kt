/*
 * Reports a failed danmaku post to onError, together with the content and color this handler was
 * built with.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

internal class PostDanmakuErrorHandler(private val onError: (errorCode: Int, errorMsg: String?, content: String, color: String) -> Unit, private val content: String, private val color: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtil.e("BoodoDanmakuHandler", "[danmaku] post danmaku error: msg=${t.message}")
        // A WnsBusinessException supplies its own error code and message. Any other throwable is
        // reported as code -1 with a null message.
        if (t is WnsBusinessException) {
            onError.invoke(t.errorCode, t.errorMsg, content, color)
        } else {
            onError.invoke(-1, null, content, color)
        }
    }
}
