/*
 * Passes a successfully mapped collect list to the callback with code 0, then logs the result at
 * debug level.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal class CollectListSuccessConsumer(private val task: (result: NativeTabNetworkUtil.CollectList, code: Int) -> Unit) : Consumer<NativeTabNetworkUtil.CollectList> {
    override fun accept(list: NativeTabNetworkUtil.CollectList) {
        task(list, 0)
        LogUtil.d("NativeTabNetworkUtilpullCollectList", "pullCollectList result: $list")
    }
}
