/*
 * Logs a failed color-list query with the throwable's message. No callback runs, so the caller
 * gets no color list for that request.
 */
package com.tencent.dorlevel.danmaku.protocol

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal class ColorDanmuListErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtil.e("BoodoDanmakuHandler", "[danmaku_color_list] query danmaku color response: error: msg=${t.message} , Throwable=$t")
    }
}
