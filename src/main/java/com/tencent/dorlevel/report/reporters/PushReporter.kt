/*
 * Sends push telemetry: registration start and result, exceptions, and message exposure and click.
 * Registration and exception events go through ReportManager2.send under module "push". Exposure
 * and click go through quickSend with the same fixed module and element ids. No state is kept, so
 * calls need no order.
 */
package com.tencent.dorlevel.report.reporters

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

object PushReporter {

    /**
     * Shares action "register" with reportRegisterResult; param1 "2" marks the start, where a
     * result gives "0" or "1".
     */
    fun reportRegisterStart(account: String) {
        with(ReportHelper) {
            ReportManager2.send(module = "push", action = "register", param0 = account, param1 = "2")
        }
    }

    /**
     * errorCode defaults to "0" and is sent on success too.
     */
    fun reportRegisterResult(account: String, success: Boolean, errorCode: String = "0") {
        with(ReportHelper) {
            ReportManager2.send(
                    module = "push",
                    action = "register",
                    param0 = account,
                    param1 = if (success) "0" else "1",
                    param2 = errorCode
            )
        }
    }

    fun reportException(type: String) {
        with(ReportHelper) {
            ReportManager2.send(module = "push", action = "exception", param0 = type)
        }
    }

    /**
     * 推送消息曝光上报
     */
    fun reportExposure(type: String, typeId: String, statKey: String, platform: String) {
        // wns 上报为 "1"，其他平台为 "2"
        val p = if (platform == "wns")  "1" else "2"

        // The platform check is an exact, case-sensitive match, so "WNS" or any other value yields
        // "2".
        with(ReportHelper) {
            // Exposure uses eventType "2" with busiEid "20324"; reportClick sends the same ids
            // with "3" and "30107".
            ReportManager2.quickSend(
                    moduleId = "131",
                    elementId = "1319876543201",
                    eventType = "2",
                    busiEid = "20324",
                    ext1 = type,
                    ext2 = typeId,
                    statKey = statKey,
                    source = p
            )
        }
    }


    /**
     * 推送消息点击上报
     */
    fun reportClick(type: String, typeId: String, statKey: String, platform: String) {
        // wns 上报为 "1"，其他平台为 "2"
        val p = if (platform == "wns") "1" else "2"

        // Source is derived exactly as in reportExposure.
        with(ReportHelper) {
            ReportManager2.quickSend(
                    moduleId = "131",
                    elementId = "1319876543201",
                    eventType = "3",
                    busiEid = "30107",
                    ext1 = type,
                    ext2 = typeId,
                    statKey = statKey,
                    source = p
            )
        }
    }
}
