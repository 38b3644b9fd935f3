/*
 * Error path for the comic-tab fetch: logs the message and calls task with the WNS error code (or
 * -1), no data, isEnd true and offset 0.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class NativeTabNetworkUtilFetchComicTabFeedsData3(private val task:
        (retCode: Int, data: ArrayList<BaseData>?, isEnd: Boolean, newOffset: Long) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.e("NativeTabNetworkUtil", "fetch comic tab feeds data failed. msg = ${e.message}")
        task.invoke((e as? WnsException)?.errorCode ?: -1, null, true, 0L)
    }
}
