/*
 * Logs a failed summary fetch; no retry or fallback follows.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal object BoodoAnimSummaryErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        LogUtil.e("BoodoAnimPlayerView", "[animation] fetch animation summary info failed: ${t?.message}")
    }
}
