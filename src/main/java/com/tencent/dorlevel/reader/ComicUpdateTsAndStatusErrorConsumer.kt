/*
 * Reports a failed update-timestamp-and-status request to the callback as an error code and
 * message, logging both first.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class ComicUpdateTsAndStatusErrorConsumer(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

	override fun accept(throwable: Throwable) {
		val errCode = (if (throwable is WnsException) throwable.errorCode else ReadHelper.UN_WNS_ERROR_CODE)
		// Uses the WNS message first, then the throwable's own message, and otherwise empty text.
		val errMsg = (throwable as? WnsException)?.errorMsg ?: throwable.message ?: ""
		LogUtil.d(ReadHelper.TAG, "errorCode=$errCode" +
				"errorMsg=$errMsg")
		callback.onError(errCode, errMsg)
	}

}
