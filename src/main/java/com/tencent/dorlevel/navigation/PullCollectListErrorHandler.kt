/*
 * Reports a failed collect-list request to the callback as a null response plus an error code,
 * then logs a warning.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

class PullCollectListErrorHandler(private val block: (rsp: Any?, err: Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        val res = if (e is WnsBusinessException) {
            e.errorCode
        } else {
            -1
        }
        // Unlike CollectListErrorHandler, the callback here takes the response first and the error
        // code second.
        block(null, res)
        LogUtil.warn("NativeTabNetworkUtilpullCollectList", "pullCollectList failed.", e)
    }
}
