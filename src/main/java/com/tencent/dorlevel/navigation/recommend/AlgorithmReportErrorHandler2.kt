/*
 * RxJava error consumer that logs one line for a failed algorithm report, holding the error
 * message, the report list and the dispatch id, under the recommendData_algorithmReport tag.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

import java.util.ArrayList

/**
 * The list is appended through its toString, so every element shows in the log.
 */
class AlgorithmReportErrorHandler2(private val list: ArrayList<*>, private val dispatchId: Int) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val stringBuilder = StringOptimizer.obtainStringBuilder()
        // A null e.message is appended as the text null.
        stringBuilder.append("algorithm report fail, throw errorMsg: ")
            .append(e.message)
            .append(", report List: ")
            .append(list)
            .append(", dispatchId:")
            .append(dispatchId)

        StringOptimizer.recycleStringBuilder(stringBuilder)
        LogUtil.error("recommendData_algorithmReport", stringBuilder.toString())
    }
}
