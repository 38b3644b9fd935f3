/*
 * Logs a failed sign-in info fetch, with the throwable's message, under the FeedsFragment tag.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Consumer

object SignInInfoErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        LogUtil.e("FeedsFragment", "get sign info error. ${e.message}")
    }
}
