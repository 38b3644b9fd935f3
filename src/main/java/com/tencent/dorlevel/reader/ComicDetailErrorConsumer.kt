/*
 * Reports any failure of the comic detail request to the reader callback as a code and message,
 * logging both first.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class ComicDetailErrorConsumer(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // A throwable that is not a WnsException gets the shared UN_WNS_ERROR_CODE, and its own
        // message, or an empty string when that is null.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message.orEmpty()
        LogUtil.d(ReadHelper.TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
