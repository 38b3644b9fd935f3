package com.tencent.dorlevel.report.handler

/**
 * One batch of report lines sent to the server in a ReportDataReq: tag -> lines. [isSent] is set
 * from the server's answer; [retryCount] counts resends.
 */
class BizReportData(private val datas: HashMap<String, ArrayList<String>>, var isSent: Boolean, var retryCount: Int) {
    fun reqData(): HashMap<String, ArrayList<String>> = datas

    fun setSuccess(success: Boolean) {
        isSent = success
    }

    override fun toString(): String = "ReportData(tags=${datas.keys}, isSent=$isSent, retryCount=$retryCount)"
}

/** The name the report proxy uses for a batch. */
typealias ReportData = BizReportData
