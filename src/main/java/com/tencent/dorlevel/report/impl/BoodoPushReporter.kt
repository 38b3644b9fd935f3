/*
 * Sends push events. Clicks and exposures go through ReportManager.reportBizData with fixed ids
 * and action codes, while exceptions and registration go through reportStatistics under main biz
 * "push". Registration sends a start record and then a result record under the same sub-biz, both
 * keyed by account.
 */
package com.tencent.dorlevel.report.impl

import com.tencent.dorlevel.report.ReportManager

object BoodoPushReporter {
    private const val MAIN_BIZ = "push"

    //异常上报
    private const val SUB_BIZ_EXCEPTION = "exception"
    //注册上报
    private const val SUB_BIZ_REGISTER = "register"

    private const val REGISTER_START = "2"
    private const val REGISTER_RESULT_SUCCESS = "0"
    private const val REGISTER_RESULT_ERROR = "1"

    const val EXCEPTION_EMPTY_ACTION = "1"//uri action为空

    fun reportClick(type: String, typeId: String) {
        ReportManager.reportBizData("131", "1319876543201", actionType = "2", subActionType = "20324", extra1 = type, extra2 = typeId)
    }

    fun reportExposure(type: String, typeId: String) {
        ReportManager.reportBizData("131", "1319876543201", actionType = "3", subActionType = "30107", extra1 = type, extra2 = typeId)
    }

    fun reportException(type: String) {
        ReportManager.reportStatistics(MAIN_BIZ, SUB_BIZ_EXCEPTION, type)
    }

    //注册相关的上报
    fun reportRegisterStart(account: String) {
        ReportManager.reportStatistics(MAIN_BIZ, SUB_BIZ_REGISTER, account, REGISTER_START)
    }

    fun reportRegisterResult(account: String, success: Boolean, errorCode: String = "0") {
        // The code "2" from reportRegisterStart sits in the same slot that takes "0" or "1" here,
        // and errorCode is sent even on success.
        ReportManager.reportStatistics(MAIN_BIZ, SUB_BIZ_REGISTER, account, if (success) REGISTER_RESULT_SUCCESS else REGISTER_RESULT_ERROR, errorCode)
    }
}
