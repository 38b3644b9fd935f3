/*
 * Turns a failed danmaku report into callback(false, message), where the message is only text for
 * a WNS business error with code 204001 and is null for any other throwable.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

class ReportDanmakuErrorCallback(private val callback: (Boolean, String?) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.e("BoodoDanmakuHandler", "[danmaku] report danmaku error: msg=${e.message}")
        callback.invoke(false,
                if (e is WnsBusinessException && e.errorCode == 204001) {
                    // A blank errorMsg gets the fixed text, matching the response path.
                    if (e.errorMsg.isBlank()) {
                        "今天举报的次数太多啦(*+﹏+*)~"
                    } else {
                        e.errorMsg
                    }
                } else {
                    null
                })
    }
}
