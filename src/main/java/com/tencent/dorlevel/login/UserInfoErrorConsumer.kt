/*
 * Turns any error from the Rx chain into a code and a message, logs them under the UserInfoManager
 * tag and passes them to the callback.
 */
package com.tencent.dorlevel.login

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.functions.Consumer

class UserInfoErrorConsumer(private val callback: (Int, String) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val error = e as? WnsBusinessException
        // Only WnsBusinessException carries a server code. Any other throwable uses ReadHelper's
        // null-data code, and its message falls back to the exception message and then an empty
        // string.
        val errorCode = error?.errorCode ?: ReadHelper.getNullDataErrorCode()
        val errorMsg = error?.errorMsg ?: e.message ?: ""
        val builder = StringOptimizer.obtainStringBuilder()
        builder.append("fetch user info error: ").append(errorCode).append(": ").append(errorMsg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.error("UserInfoManager", builder.toString())
        // The callback is called for every error, including those that are not business errors.
        callback(errorCode, errorMsg)
    }
}
