/*
 * Runs report-record database work on the file thread: addMessage queues a ReportRecord with an
 * action code, and handleMessage routes it to insert, delete, update or insert-or-update on a DAO
 * over reporting.db. Rows are matched by tag plus detail, and the matched row's id is written into
 * the caller's record before it is updated or deleted.
 */
package com.tencent.dorlevel.report.db

import android.os.Handler
import android.os.Message
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.data.db.ReportingDao
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil

class ReportDBHelper : Handler.Callback {

    private var reportDAO: DaoImpl<ReportRecord> = DaoImpl(ReportRecord::class.java, REPORT_DB_NAME, false)
    /**
     * Built on the file handler's looper, so queued messages run on that thread one at a time, in
     * send order.
     */
    private val mDBHandler = WeakCallbackHandler(ThreadManager2.fileHandler.looper, this)

    companion object {
        const val TAG = "ReportDBHelper"
        const val REPORT_DB_NAME = "reporting.db"
        const val ACTION_INSERT_REPORT = 1000
        const val ACTION_DELETE_REPORT = 1001
        const val ACTION_UPDATE_REPORT = 1002
        const val ACTION_INSERT_OR_UPDATE = 1003
    }

    /**
     * The action becomes msg.what and the record msg.obj; handleMessage does nothing for codes
     * other than the four constants.
     */
    fun addMessage(action:Int, data: ReportRecord) {
        mDBHandler.obtainMessage(action, data).sendToTarget()
    }

    override fun handleMessage(msg: Message): Boolean {
        // A message whose obj is not a ReportRecord is consumed and ignored. Returning true marks
        // every message as handled.
        val data = msg.obj as? ReportRecord ?: return true
        when (msg.what) {
            ACTION_INSERT_REPORT -> {
                insertReportData(data)
            }
            ACTION_DELETE_REPORT -> {
                doDeleteReportData(data)
            }
            ACTION_UPDATE_REPORT -> {
                updateReportData(data)
            }
            ACTION_INSERT_OR_UPDATE -> {
                insertOrUpdateData(data)
            }
        }
        return true
    }

    private fun insertReportData(data: ReportRecord, async: Boolean = true) {
        // Clearing id before insert keeps a record that carries an earlier id from being stored
        // under it.
        data.id = null
        reportDAO.insert(data, async)
    }
    private fun doDeleteReportData(data: ReportRecord) {
        try {
            deleteReportData(data)
        } catch (e: OutOfMemoryError) {
            try {
                deleteReportData(data)
            } catch (tr: Throwable) {
                LogUtil.e("ReportDBHelper", "deleteReportData twice failed, ${tr.message}", tr)
            }

        } catch (tr: Throwable) {
            LogUtil.e("ReportDBHelper", "deleteReportData failed, ${tr.message}", tr)
        }
    }

    private fun deleteReportData(data: ReportRecord) {
        val reportItem = queryReport(data.tag, data.detail)
        reportItem?.forEach {
            // The same data object is reused for each match, so every row with this tag and detail
            // is deleted and data ends up holding the last row's id.
            data.id = it.id
            reportDAO.delete(data)
        }
    }

    private fun updateReportData(data: ReportRecord) {
        // Only the first match is updated; with no match nothing is written.
        val reportItem = querySingleReport(data.tag, data.detail)

        reportItem?.let {
            data.id = it.id
            reportDAO.update(data)
        }
    }

    fun insertOrUpdateData(data: ReportRecord, async: Boolean = true) {
        val reportItem = querySingleReport(data.tag, data.detail)

        if (reportItem != null) {
            data.id = reportItem.id
            reportDAO.update(data, async)
        } else {
            insertReportData(data, async)
        }
    }

    fun queryAll(): List<ReportRecord>? = reportDAO.queryBuilder()?.list()

    private fun queryReport(tag: String, detail: String): List<ReportRecord>? {
        // Both where conditions must hold, so a row needs equal tag and detail.
        return reportDAO.queryBuilder()?.where(ReportingDao.Properties.Tag.eq(tag))?.where(ReportingDao.Properties.Detail.eq(detail))?.list()
    }

    private fun querySingleReport(tag: String, detail: String): ReportRecord? = queryReport(tag, detail)?.firstOrNull()
}
