/*
 * Builds Beacon events from a name, string parameters and a success flag, then hands them to the
 * Beacon instance. report sends normal events, and reportAsync sends realtime ones. The
 * BizReportData and wns_request paths both go through these. Config flags gate every send.
 */
package com.tencent.dorlevel.report.beacon

import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.EventType
import com.tencent.dorlevel.appConfigProxy2
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.Logger2

object BeaconReporter {
    private const val TAG = "BeaconReporter"

    /**
     * The flag is read once, when the object is first accessed, so later config changes have no
     * effect here.
     */
    private var enabled = appConfigProxy2.getBoolean("sdk_config", "enable_beacon_report", false)

    /**
     * wnsReport needs this flag and also enabled, because it calls report, which checks enabled.
     */
    private var enabledWns = appConfigProxy2.getBoolean("sdk_config", "enable_beacon_report_list")

    fun report(eventName: String, params: Map<String, String>, isSuccess: Boolean = true) {
        if (enabled) {
            reportAction(eventName, params, isSuccess, false)
            // The log line is written whether or not the send succeeded.
            Logger2.debug(TAG, "[report]event:$eventName, isSuccess=$isSuccess, params=$params")
        }
    }

    fun reportAsync(eventName: String, params: Map<String, String>, isSuccess: Boolean = true) {
        if (enabled) {
            reportAction(eventName, params, isSuccess, true)
            Logger2.debug(TAG, "[reportRealTime]event:$eventName, isSuccess=$isSuccess, params=$params")
        }
    }

    // 上报
    fun report(data: BizReportData) {
        // The event name joins the page and object ids, e.g. pageId "home" and operObjId "btn"
        // give "home#btn".
        reportAsync("${data.pageId}#${data.operObjId}", data.toMap())
    }

    fun wnsReport(params: Map<String, String>, isSuccess: Boolean = true) {
        if (enabledWns) {
            report("wns_request", params, isSuccess)
        }
    }

    private fun reportAction(eventName: String, params: Map<String, String>, isSuccess: Boolean = true, isImmediatelyUpload: Boolean): Boolean {
        val eventBuilder = BeaconEvent.builder()
                .withCode(eventName)
                .withIsSucceed(isSuccess)
                .withParams(params)
                .withType(if (isImmediatelyUpload) EventType.REALTIME else EventType.NORMAL)
                .build()
        // Returns false when there is no Beacon instance; callers ignore the result.
        return ImeiUtil.getBeaconInstance()?.report(eventBuilder)?.isSuccess ?: false
    }
}
