/*
 * Reports a failed collect-list request to the callback as an error code and a null response, then
 * logs the throwable as a warning.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

class CollectListErrorHandler(private val block: (err: Int, rsp: Any?) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Uses the WNS business error code when the failure carries one, and -1 for any other
        // throwable.
        val res = if (t is WnsBusinessException) {
            t.errorCode
        } else {
            -1
        }
        block(res, null)
        LogUtil.warn("NativeTabNetworkUtil", "pullCollectList failed.", t)
    }
}
