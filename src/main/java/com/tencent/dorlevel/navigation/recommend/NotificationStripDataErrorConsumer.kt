/*
 * Reports a failed notification strip query to the callback as null data plus a code, then logs
 * the same code with the bizId. The code is the errorCode for a WnsException and -1 for any other
 * Throwable.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class NotificationStripDataErrorConsumer(private val task: (NotificationStripData?, Int) -> Unit, private val bizId: String) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        task(null, (throwable as? WnsException)?.errorCode ?: -1)
        LogUtil.e("recommendData", "error code:${(throwable as? WnsException)?.errorCode ?: -1}," +
                "errorMsg:${throwable.message}, bizId=$bizId")
    }
}
