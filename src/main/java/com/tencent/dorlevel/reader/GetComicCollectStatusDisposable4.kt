/*
 * Converts a stream error into a ReaderCallback error, with a debug log entry first.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class GetComicCollectStatusDisposable4(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // A WnsException gives its own code and message, while any other Throwable gets
        // UN_WNS_ERROR_CODE and its message, or an empty string.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""

        LogUtil.d(ReadHelper.TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
