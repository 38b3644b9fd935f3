/*
 * Logs a debug message whenever the account-balance request fails, ignoring the throwable's
 * details.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

object RefreshBooCoinErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.d("MeTabFragment", "Get Account Balance failed!")
    }
}
