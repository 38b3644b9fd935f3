/*
 * Logs a debug message when the collect-list stream completes, passing no data onward.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Action

object CollectListCompletionHandler : Action {

    override fun run() {
        LogUtil.debug("NativeTabNetworkUtil", "pullCollectList completed")
    }
}
