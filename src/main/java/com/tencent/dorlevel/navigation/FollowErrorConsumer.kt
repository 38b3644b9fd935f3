/*
 * Handles a failed follow request: it reports the failure to the callback, toasts any server
 * message and sends a sync event for the uin.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class FollowErrorConsumer(private val task: (ret: Int, errMsg: String, code: Int) -> Unit, private val uin: Long, private val source: Int) : Consumer<Throwable> {

    @Suppress("Destructure", "ComplexCondition", "ComplexMethod")
    override fun accept(t: Throwable) {
        val wnsException = t as? WnsException
        // The code is the WnsException error code, or -1 for any other throwable; ret is always -1
        // and the message empty.
        task.invoke(-1, "", wnsException?.errorCode ?: -1)
        val wnsBusinessException = t as? WnsBusinessException
        val errorMsg = wnsBusinessException?.errorMsg
        // A missing or blank message, including from any throwable that is not a
        // WnsBusinessException, shows no toast.
        if (errorMsg != null && !errorMsg.isBlank()) {
            ToastUtil.show(BaseApplicationLike.gApplicationLike.application, errorMsg)
        }
        NativeFollowNetworkUtil.sendSyncEvent(0, uin, source)
    }
}
