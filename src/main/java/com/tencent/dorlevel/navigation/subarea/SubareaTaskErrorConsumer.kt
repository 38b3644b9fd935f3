/*
 * Logs a failed subarea task at debug level, with an error code and a message.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

object SubareaTaskErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Throwables other than WnsException get ReadHelper.UN_WNS_ERROR_CODE and their own
        // message, or a blank one when that message is null.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
        LogUtil.d(SubareaDataDrainer.TAG, "errorCode=${errorCode}" +
                "errorMsg=${errorMsg}")
    }
}
