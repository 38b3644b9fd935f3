/*
 * Turns a stream error into a ReaderCallback error, logging the code and message first.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class CollectComicDisposable8(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        // The message comes from the WnsException if there is one, otherwise from the Throwable,
        // and finally falls back to an empty string.
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""

        LogUtil.d(ReadHelper.TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
