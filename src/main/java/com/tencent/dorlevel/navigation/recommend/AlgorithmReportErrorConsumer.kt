/*
 * Logs a failed algorithm report's Throwable message together with its dispatch id, and neither
 * rethrows nor passes anything on.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Consumer

class AlgorithmReportErrorConsumer(private val dispatchId: Int): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogUtil.e("recommendData_algorithmReport", "algorithm report fail, throw errorMsg: ${throwable.message}, dispatchId:$dispatchId")
    }
}
