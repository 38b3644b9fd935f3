/*
 * Logs a failed comic-display update at debug level under its own tag. It uses the same code and
 * message fallbacks as ReaderErrorConsumer, and the error is not rethrown.
 */
package com.tencent.dorlevel.navigation

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

object UpdateComicDisplayErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorMsg = StringOptimizer
            .obtainStringBuilder()
            .append("errorCode=")
            .append((throwable as? WnsBusinessException)?.errorCode
                ?: ReadHelper.getNullDataErrorCode())
            .append("， errorMsg=")
            .append((throwable as? WnsBusinessException)?.errorMsg
                ?: throwable.message ?: "")
            .apply {
                StringOptimizer
                    .recycleStringBuilder(this)
            }.toString()
        LogUtil.instance.debug("NativeTabNetworkUtilupdateComicDisplay", errorMsg)
    }
}
