/*
 * Turns a failed collect-list request into a callback with a null result and an error code, then
 * logs a warning; the code is the WNS code, or -1 for any other throwable.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class CollectListErrorConsumer(private val task: (result: NativeTabNetworkUtil.CollectList?, code: Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val message = (e as? WnsException)?.errorCode
                ?: -1
        task(null, message)
        LogUtil.w("NativeTabNetworkUtilpullCollectList", "pullCollectList failed.", e)
    }
}
