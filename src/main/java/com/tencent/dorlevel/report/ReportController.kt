package com.tencent.dorlevel.report

/**
 * Collects report lines by tag, keeps them in the database until sent, and sends them through the
 * [IReportProxy] given to [init].
 */
interface ReportController {
    fun init(needDumpReport: Boolean, proxy: IReportProxy)

    fun addReporting(tag: String, detail: String, count: Int): Boolean

    fun addReportingSync(tag: String, detail: String, count: Int): Boolean

    fun doReport(tag: String, detail: String, count: Int): Boolean

    fun start(needCheckTime: Boolean)

    fun stop()
}
