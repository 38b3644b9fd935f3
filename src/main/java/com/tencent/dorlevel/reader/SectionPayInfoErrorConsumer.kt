/*
 * Maps any section pay info failure to an error code and message for the reader callback, logging
 * them first.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class SectionPayInfoErrorConsumer(private val callback: ReaderCallback<*>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Only a WnsException supplies its own code; any other throwable uses UN_WNS_ERROR_CODE
        // and its message, or an empty string.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message.orEmpty()
        LogUtil.d(ReadHelper.TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
