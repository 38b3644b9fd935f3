/*
 * Rx error consumer that only logs a failure, taking the code and message from a WnsException when
 * the error is one.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

object PullPostHistoryListDataErrorHandler: Consumer<Throwable>  {
    override fun accept(e: Throwable) {
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        // The message falls back from errorMsg to e.message, then to an empty string.
        val errorMsg = (e as? WnsException)?.errorMsg ?:  e.message ?: ""
        LogUtil.d("PostHistoryFragment", "errorCode = $errorCode,errorMsg = $errorMsg")
    }
}
