/*
 * Turns a failed topic feedback call into a callback error code, then logs the failure: a
 * WnsException gives its errorCode, and any other Throwable gives -1.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class NegativeFeedbackTopicErrorConsumer(private val callback: (errCode: Int) -> Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errCode = (throwable as? WnsException)?.errorCode ?: -1
        callback(errCode)
        LogUtil.e("recommendData", "feedback uninterested UGC failed, errorMsg:${throwable.message}", throwable)
    }
}
