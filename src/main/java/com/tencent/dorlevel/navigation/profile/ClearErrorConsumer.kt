/*
 * Logs a throwable from an Rx stream as an error code plus a message, and neither rethrows it nor
 * tells the UI.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

internal object ClearErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // A WnsBusinessException supplies its own code and message; any other throwable gets
        // ReadHelper's null-data code and its own message, or empty text.
        val errorCode = (it as? WnsBusinessException)?.errorCode ?: ReadHelper.getNullDataErrorCode()
        val errorMsg = (it as? WnsBusinessException)?.errorMsg ?: it.message ?: ""
        val builder = StringOptimizer.obtainStringBuilder()
            .append("errorCode = ")
            .append(errorCode)
            .append(",errorMsg = ")
            .append(errorMsg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("ProfileHistoryFragment", builder.toString())
    }
}
