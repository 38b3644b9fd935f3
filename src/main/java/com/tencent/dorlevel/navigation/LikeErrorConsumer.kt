/*
 * Handles a failed like request by reporting a failure to the callback. It then shows the server's
 * business error message as a toast when one exists.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class LikeErrorConsumer(val task: (Int, String, Long, Int, Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Positions that the success path fills with ret, errMsg, prise_num and state get -1 or an
        // empty string here. The last argument is the WNS error code, or -1 for any other
        // throwable.
        task(-1, "", -1, -1, (e as? WnsException)?.errorCode ?: -1)

        (e as? WnsBusinessException)?.errorMsg?.takeIf { it.isNotBlank() }?.let {
            ToastUtil.show(BaseApplicationLike.gApplicationLike.application, it)
        }
    }
}
