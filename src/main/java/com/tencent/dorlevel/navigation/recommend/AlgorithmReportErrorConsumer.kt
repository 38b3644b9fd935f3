package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil

import d.a.d.d_2

/**
 * Transport-level failure: only the throwable's message is logged with dispatchId; nothing is
 * retried here.
 */
class AlgorithmReportErrorConsumer(private val dispatchId: Int): d_2<Throwable> {
    override fun accept(throwable: Throwable) {
        LogUtil.e("recommendData_algorithmReport", "algorithm report fail, throw errorMsg: ${throwable.message}, dispatchId:$dispatchId")
    }
}
