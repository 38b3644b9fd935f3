/*
 * Reports a failed user-buy-info query through the callback. A WnsException gives its own code and
 * message; any other throwable gives ReadHelper.UN_WNS_ERROR_CODE with its message, or an empty
 * string if it has none.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

class UserBuyInfoErrorConsumer(private val callback: ReaderCallback<*>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        val errorCode = if (e is WnsException) e.errorCode else ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg: String = (e as? WnsException)?.errorMsg ?: e.message ?: ""
        LogUtil.w(ReadHelper.TAG, "query user buy info failed. errorCode=$errorCode" + "errorMsg=$errorMsg")
        callback.onError(errorCode, errorMsg)
    }
}
