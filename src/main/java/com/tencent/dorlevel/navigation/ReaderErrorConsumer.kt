/*
 * Turns any Rx error into a ReaderCallback.onError call. The code and message come from a
 * WnsBusinessException, or else from ReadHelper's null-data code and the throwable's message, or
 * an empty string.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

class ReaderErrorConsumer(private val callback: ReaderCallback<*>)
    : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.onError(
                (throwable as? WnsBusinessException)?.errorCode
                        ?: ReadHelper.getNullDataErrorCode(),
                (throwable as? WnsBusinessException)?.errorMsg
                        ?: throwable.message ?: "")
    }
}
