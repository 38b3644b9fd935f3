/*
 * Handles a failed sample-record lookup by logging the throwable first, then giving the callback a
 * null result and an error code.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

class SampleRecordErrorHandler(private val block: (comic: Any?, err: Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        // The warning is logged before the callback runs, the reverse of the collect-list error
        // handlers.
        LogUtil.warn("NativeTabNetworkUtilgetSampleRecordById", "getSampleRecordById error.", e)
        // -1 when the error carries no business error code
        val res = if (e is WnsBusinessException) {
            e.errorCode
        } else {
            -1
        }
        block(null, res)
    }
}
