/*
 * Converts any Throwable from the section buy-info query into an error code and message, logs them
 * and passes them to the reader callback.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class ComicSectionBuyInfoErrorConsumer(private val callback: ReaderCallback<*>): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Non-WNS errors use ReadHelper.UN_WNS_ERROR_CODE, and the message falls back to the
        // throwable's message, then to an empty string.
        val errorCode = (throwable as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (throwable as? WnsException)?.errorMsg ?: throwable.message ?: ""
        LogUtil.d(ReadHelper.TAG, "queryComicSectionBuyInfo errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
