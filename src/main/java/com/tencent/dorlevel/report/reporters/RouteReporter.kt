/*
 * Sends one router jump event per call through ReportManager2.send under module "router", keeping
 * no state.
 */
package com.tencent.dorlevel.report.reporters

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

object RouteReporter {

    /**
     * param2 is "0" on success and "1" on failure; errorCode defaults to 0 and is sent as a
     * decimal string either way.
     */
    fun reportJump(rawUri: String, from: String, success: Boolean, errorCode: Int = 0) {
        with(ReportHelper) {
            ReportManager2.send(
                    module = "router",
                    action = "jump",
                    param0 = rawUri,
                    param1 = from,
                    param2 = if (success) "0" else "1",
                    param3 = errorCode.toString()
            )
        }
    }
}
