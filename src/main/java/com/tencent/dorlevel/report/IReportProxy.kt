/*
 * Declares the hooks for business reports: whether to send to Beacon or bury a point, a pre-report
 * step, and a server upload with an optional result callback.
 */
package com.tencent.dorlevel.report

import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.handler.ReportData

interface IReportProxy {

    fun shouldReportToBeacon(data: BizReportData): Boolean

    fun shouldBuryPoint(data: BizReportData): Boolean

    fun beforeBizReport(data: BizReportData)

    fun reportToServer(data: ReportData, result: ((Boolean, ReportData, String?) -> Unit)? = null)

}
