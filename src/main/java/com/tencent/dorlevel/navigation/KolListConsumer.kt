/*
 * Logs a fetched list of data items at debug level, then forwards the list to the callback.
 */
package com.tencent.dorlevel.navigation

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import io.reactivex.functions.Consumer
import java.util.ArrayList

class KolListConsumer(private val callback: (data: ArrayList<BaseData>, position: Int) -> Unit)
    : Consumer<ArrayList<BaseData>> {
    override fun accept(result: ArrayList<BaseData>) {
        val debugMsg = StringOptimizer
            .obtainStringBuilder()
            .append("pullKOL success, result: ")
            .append(result)
            .apply { StringOptimizer.recycleStringBuilder(this) }
            .toString()
        // Logging runs first, so the result is written out even if the callback throws.
        LogUtil.instance.debug("NativeTabNetworkUtilpullKOL", debugMsg)
        // The position argument is fixed at 0 for every result.
        callback(result, 0)
    }
}
