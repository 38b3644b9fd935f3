/*
 * Logs a failed feed lookup as a warning. It then reports the failure to the callback with null
 * data and the WNS error code, or -1 for other throwables.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class SampleRecordByIdErrorConsumer(val task: (Boolean, PostData?, Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.w("NativeTabNetworkUtilgetSampleRecordById", "getSampleRecordById error.", e)
        task(false, null, (e as? WnsException)?.errorCode ?: -1)
    }
}
