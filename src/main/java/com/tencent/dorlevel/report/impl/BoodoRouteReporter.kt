/*
 * Sends one router jump per call to ReportManager under router/jump with the raw uri, its source,
 * "0" or "1" for success, and the error code as text.
 */
package com.tencent.dorlevel.report.impl

import com.tencent.dorlevel.report.ReportManager

object BoodoRouteReporter {
    private const val MAIN_BIZ = "router"

    private const val SUB_BIZ_JUMP = "jump"

    private const val RESULT_SUCCESS = "0"
    private const val RESULT_FAIL = "1"

    fun reportJump(rawUri: String, from: String, success: Boolean, errorCode: Int = 0) {
        ReportManager.reportStatistics(MAIN_BIZ, SUB_BIZ_JUMP, rawUri, from, if (success) RESULT_SUCCESS else RESULT_FAIL, errorCode.toString())
    }

}
