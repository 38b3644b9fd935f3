/*
 * Converts a stream error into a ReaderCallback error and logs the code and message before
 * reporting them.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class CollectComicDisposable4(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // A WnsException supplies its own code, and any other Throwable falls back to
        // UN_WNS_ERROR_CODE.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""

        LogUtil.d(ReadHelper.TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
