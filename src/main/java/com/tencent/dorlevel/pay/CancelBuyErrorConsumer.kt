/*
 * Logs a failed cancel-auto-buy request under the PayDialog tag, giving the WNS business error
 * code and the message.
 */
package com.tencent.dorlevel.pay

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

object CancelBuyErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val errMsg = StringBuilder()
            .append("error code:")
            .append((t as? WnsBusinessException)?.errorCode)
            .append(" errorMsg:")
            .append(t.message)
            .toString()
        LogUtil.error("PayDialog", errMsg)
    }
}
