/*
 * Buffers exposure report rows, skips any row whose id was already seen, and sends the rows
 * through ReportManager in batches. The add, close and flush methods post their work to the
 * sub-thread handler, so those updates to the buffer and the id set run one after another in
 * posting order. Rows collect until the buffer holds more than 20. sendBufferReport and close
 * flush earlier, and close also forgets the seen ids.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

object ExposureReportUtils {
    const val TAG = "ExposureReportUtils"
    private const val REPORT_MAX_COUNT = 20
    /**
     * Rows waiting to be sent; a report call that finds it non-empty empties it.
     */
    private var reportData = arrayListOf<BizReportData>()
    /**
     * Ids seen since the last close or clear, shared by both add methods: retId for addReportData
     * and sesId for addTabReportData.
     */
    private var hasReportedIds = HashSet<String>()

    fun addReportData(data: BizReportData) {
        ThreadManager.getSubThreadHandler().post {
            // Once the buffer holds more than 20 items (21), the next item flushes it. That item
            // goes through the duplicate check and is added to the id set.
            if (reportData.size > REPORT_MAX_COUNT && hasReportedIds.add(data.retId)) {
                LogUtil.d(TAG, "hasReportData: $hasReportedIds")
                // Example: with 21 rows buffered, a 22nd row with a new id sends the 21 rows and
                // then sits alone in the buffer.
                report(data)
            } else {
                if (!hasReportedIds.contains(data.retId)) {
                    hasReportedIds.add(data.retId)
                    reportData.add(data)
                }
            }
        }
    }

    fun addTabReportData(data: BizReportData) {
        ThreadManager.getSubThreadHandler().post {
            // Same batching as addReportData, but keyed by sesId instead of retId.
            if (reportData.size > REPORT_MAX_COUNT && hasReportedIds.add(data.sesId)) {
                LogUtil.d(TAG, "hasReportData: $hasReportedIds")
                report(data)
            } else {
                if (!hasReportedIds.contains(data.sesId)) {
                    hasReportedIds.add(data.sesId)
                    reportData.add(data)
                }
            }
        }
    }

    fun close() {
        ThreadManager.getSubThreadHandler().post {
            report()
            // Clearing after the flush lets rows whose ids were seen before close be buffered
            // again.
            hasReportedIds.clear()
        }
    }

    /**
     * Sends the buffered rows now (a tab going hidden). The ids stay, so rows already sent are not
     * buffered again.
     */
    fun sendBufferReport() {
        ThreadManager.getSubThreadHandler().post {
            report()
        }
    }

    fun report(data: BizReportData? = null) {
        // With an empty buffer nothing is sent and data is not kept.
        if (reportData.size > 0) {
            reportData.forEach {
                // Each row is sent with "1" and an obj_exp_ftime of 0 as fixed values, and with
                // its sesId in two argument positions.
                ReportManager.reportBizData(it.pageId,
                        it.objId,
                        it.resLocation,
                        "1",
                        it.operObjType,
                        it.operObjId,
                        it.sesId,
                        it.exOper,
                        it.bizSubId,
                        it.objType,
                        it.retId,
                        it.sesId,
                        it.thirdId,
                        it.fourthId,
                        it.toUin,
                        obj_exp_ftime = 0,
                        res_exp_type = it.ft,
                        biz_exp_type = it.qt,
                        obj_pos = it.objPos,
                        s_location = it.sLocation,
                        ext1 = it.ext1,
                        ext2 = it.ext2,
                        ext3 = it.ext3,
                        ext10 = it.ext10)
            }
            LogUtil.d(TAG, "reportData: ${reportData.map { it.sesId }}")
            reportData.clear()

            // The row that caused the flush starts the new buffer, so it goes out with the next
            // batch.
            data?.let { reportData.add(it) }
        }
    }

    fun clear() {
        // Runs directly on the caller's thread and drops unsent rows without reporting them.
        reportData.clear()
        hasReportedIds.clear()
    }

}
