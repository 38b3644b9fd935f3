/*
 * Completion hook for the voucher list stream; it only writes a debug log line.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Action

object VoucherListCompleteAction : Action {
    override fun run() {
        LogUtil.d("NativeTabNetworkUtil", "pullCollectList completed")
    }
}
