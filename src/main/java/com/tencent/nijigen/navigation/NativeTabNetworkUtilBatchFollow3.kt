/*
 * On a batch-follow error, logs it and calls task with -1 plus the WnsException error code, or -1
 * when the throwable is any other type.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class NativeTabNetworkUtilBatchFollow3(private val task: (Int, Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.w("NativeTabNetworkUtilbatchFollow", "batchFollow error.", e)
        task.invoke(-1, (e as? WnsException)?.errorCode ?: -1)
    }

}
