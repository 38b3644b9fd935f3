package com.tencent.dorlevel.report

import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.LogUtil

/**
 * The app's operation reports: each [report] makes a [BizReportData] row and hands it to the
 * report controller, which batches the rows and sends them to the server through the proxy that
 * ReportStep gives to [init]. Rows are taken only while [isEnabled]; ReportStep turns it off in
 * the background and [reset] turns it back on.
 */
class ReportManager2 {
    companion object {
        private const val TAG = "ReportManager2"
        private const val REPORT_TAG = "biz"

        @JvmStatic
        @Volatile
        var isEnabled = false

        private val controller: ReportController by lazy { ReportControllerImpl() }

        /** The tag of the default operation rows. */
        const val DEFAULT_TYPE = REPORT_TAG

        /** This manager, as the report helpers take it. */
        @JvmStatic
        val instance: Companion
            get() = this

        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun init(needDumpReport: Boolean, proxy: IReportProxy) {
            controller.init(needDumpReport, proxy)
            controller.start(true)
        }

        /** Enables reporting again and sends what has built up. */
        @JvmStatic
        fun reset() {
            isEnabled = true
            controller.start(false)
        }

        @JvmStatic
        @JvmOverloads
        fun report(
                pageId: String = "",
                objId: String = "",
                resLocation: String = "",
                hg: String = "1",
                operObjType: String = "",
                operObjId: String = "",
                sesId: String = "",
                exOper: String = "",
                bizSubId: String = "",
                objType: String = "",
                retId: String = "",
                secId: String = "",
                thirdId: String = "",
                fourthId: String = "",
                toUin: String = "",
                duration: Long = 0L,
                ft: String = "",
                qt: Int = 0,
                sLocation: String = "",
                ext1: String = "",
                ext2: String = "",
                ext3: String = "",
                ext5: String = "",
                ext6: String = "",
                ext9: String = "",
                ext10: String = ""
        ) {
            report(BizReportData(pageId, objId, resLocation, hg, operObjType, operObjId, sesId, exOper, bizSubId,
                    objType, retId, secId, thirdId, fourthId, toUin, duration, ft, qt, sLocation, ext1, ext2, ext3,
                    ext5, ext6, ext9, ext10))
        }

        @JvmStatic
        fun report(data: BizReportData) {
            report(REPORT_TAG, data.toString(), 1)
        }

        /** Sends the rows built up so far now instead of at the next timer. */
        @JvmStatic
        fun flush() {
            // stop() drops the pending periodic report (and saves the rows), so start queues one now.
            controller.stop()
            controller.start(false)
        }

        /** A row made elsewhere (e.g. sent by another process to ReportReceiver), under its tag. */
        @JvmStatic
        fun report(tag: String, detail: String, count: Int) {
            if (!isEnabled) {
                LogUtil.debug(TAG, "report disabled, drop $tag")
                return
            }
            controller.addReporting(tag, detail, count)
        }

        /** An event's fields (its action and values), kept as one row under the event's category. */
        @JvmStatic
        fun reportEvent(category: String, action: String, vararg values: String) {
            report(category, (listOf(action) + values).joinToString("|"), 1)
        }

        /** A row of the picker pages: its host, page, operation, objects 1 and 3 and reserves, as named columns. */
        @JvmStatic
        fun send(host: String = "", pageId: String = "", operId: String = "", obj1: String = "", obj3: String = "",
                 reserves: String = "") {
            sendColumns("host" to host, "page_id" to pageId, "oper_id" to operId, "obj1" to obj1, "obj3" to obj3,
                    "reserves" to reserves)
        }

        /**
         * A row of the history rows' behaviours: page, module, user-defined operation, leave-duration id, object
         * type, object (trace), data kind and trace id, as named columns.
         */
        @JvmStatic
        fun reportInfo(pageId: String = "", moduleId: String = "", userDefine: String = "", leaveDurationId: String = "",
                       objType: String = "", trace: String = "", dataID: String = "", traceId: String = "") {
            sendColumns("page_id" to pageId, "module_id" to moduleId, "user_define" to userDefine,
                    "leave_duration_id" to leaveDurationId, "obj_type" to objType, "trace" to trace, "data_id" to dataID,
                    "trace_id" to traceId)
        }

        /** One row of named columns, the empty ones left out, as name=value pairs joined by "&". */
        private fun sendColumns(vararg columns: Pair<String, String>) {
            report(DEFAULT_TYPE, columns.filter { it.second.isNotEmpty() }.joinToString("&") { "${it.first}=${it.second}" }, 1)
        }
    }
}
