/*
 * Logs a failed discussion request, adding the WNS error code when the throwable is a
 * WnsException.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

object DiscussionErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // For any other throwable, the code is printed as null.
        LogUtil.e(SubareaDataDrainer.TAG,
                "error code:" + (e as? WnsException)?.errorCode +
                        " errorMsg:" + e.message)
    }
}
