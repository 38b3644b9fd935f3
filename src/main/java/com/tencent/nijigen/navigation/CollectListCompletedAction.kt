/*
 * Logs a debug line when the collect-list request stream completes.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Action

internal object CollectListCompletedAction : Action {
    override fun run() {
        LogUtil.d("NativeTabNetworkUtilpullCollectList", "pullCollectList completed")
    }
}
