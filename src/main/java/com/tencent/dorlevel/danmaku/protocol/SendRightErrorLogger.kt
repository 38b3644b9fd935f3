/*
 * Logs a failed permission query. The BoodoDanmakuConfig flags keep their previous values and no
 * callback runs.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal class SendRightErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtil.e("BoodoDanmakuHandler", "[danmaku] query danmaku send right error: msg=${t.message}")
    }
}
