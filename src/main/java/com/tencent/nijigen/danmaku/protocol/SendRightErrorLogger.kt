package com.tencent.nijigen.danmaku.protocol

import com.tencent.nijigen.utils.LogUtil
import d.a.d.d_2

internal class SendRightErrorLogger : d_2<Throwable> {
    override fun accept(t: Throwable) {
        // Only logs; the stored send flags stay unchanged on failure.
        LogUtil.e("BoodoDanmakuHandler", "[danmaku] query danmaku send right error: msg=${t.message}")
    }
}
