/*
 * Handles a failed report by only writing one error log line with the exception message, the items
 * meant for reporting and the dispatch id.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.listData

import io.reactivex.functions.Consumer

class ReportToServerFailureConsumer(private val toReportList: ArrayList<listData>, private val dispatchId: Int) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        LogUtil.e("recommendData_algorithmReport", "algorithm report fail, throw errorMsg: ${e.message}, report List: $toReportList, dispatchId:$dispatchId")
    }

}
