/*
 * Acts as the error consumer for reader-feeds requests: it logs a code and message and forwards
 * them to the callback's onError.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class ReaderFeedsErrorConsumer(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

	override fun accept(throwable: Throwable) {
		// Every failure that is not a WnsException gets the same UN_WNS_ERROR_CODE.
		val errCode = (if (throwable is WnsException) throwable.errorCode else ReadHelper.UN_WNS_ERROR_CODE)
		val errMsg = (throwable as? WnsException)?.errorMsg ?: throwable.message ?: ""
		LogUtil.d(ReadHelper.TAG, "errorCode=$errCode" +
				"errorMsg=$errMsg")
		callback.onError(errCode, errMsg)
	}

}
