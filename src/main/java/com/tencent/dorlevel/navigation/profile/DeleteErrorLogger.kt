/*
 * Logs a failed delete call's error code and message at debug level; it only reports and neither
 * rethrows nor changes any state.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

object DeleteErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val errorCode = if (e is WnsException) e.errorCode else ReadHelper.UN_WNS_ERROR_CODE
        // A WnsException whose errorMsg is null falls back to e.message, and a null message logs
        // as an empty string.
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
        LogUtil.d("PostHistoryFragment", "errorCode = $errorCode,errorMsg = $errorMsg")
    }
}
