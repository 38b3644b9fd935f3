/*
 * Completion action for the batch follow stream; it only writes a debug log.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Action

object NativeTabNetworkUtilBatchFollow4 : Action {
    override fun run() {
        LogUtil.d("NativeTabNetworkUtilbatchFollow", "batchFollow complete.")
    }

}
