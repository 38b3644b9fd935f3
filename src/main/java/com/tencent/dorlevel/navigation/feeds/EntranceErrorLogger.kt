package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Consumer

/**
 * Logs failures of the entrance list request.
 */
object EntranceErrorLogger : Consumer<Throwable> {

    override fun accept(th: Throwable) {
        // Only the throwable's message is logged; the stack trace is not.
        LogUtil.e("ACFeedsFragment", "get entrace list error. " + th.message)
    }
}
