/*
 * Handles a batch-follow ret code by logging it and calling task with that code and 0 as the
 * second value.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Consumer

class NativeTabNetworkUtilBatchFollow2(private val task: (Int, Int) -> Unit) : Consumer<Int> {
    override fun accept(integer: Int) {
        LogUtil.d("NativeTabNetworkUtilbatchFollow", "batchFollow success, result: $integer")
        task.invoke(integer, 0)
    }

}
