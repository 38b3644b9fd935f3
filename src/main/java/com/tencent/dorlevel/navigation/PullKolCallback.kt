/*
 * An RxJava Action whose run only writes a debug log line noting that the KOL pull completed.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Action

object PullKolCallback : Action {
    override fun run() {
        LogUtil.debug("NativeTabNetworkUtilpullKOL", "pullKOL complete.")
    }
}
