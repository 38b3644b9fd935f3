/*
 * Collects report events keyed by tag and detail, merges their counts, and periodically sends them
 * in batches through an injected proxy. Most work runs as messages on one background looper: init
 * loads saved records, add requests merge counts, the report message sends and reschedules itself,
 * and stop saves the in-memory records. The in-memory map is the shared state, and the database
 * helper keeps a copy across restarts. Call init before adding events so saved records are loaded
 * first.
 */
package com.tencent.dorlevel.report

import android.os.Handler
import android.os.Message
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.report.handler.BizReportData
import com.tencent.dorlevel.report.db.ReportDBHelper
import com.tencent.dorlevel.report.db.ReportRecord
import com.tencent.dorlevel.report.db.WeakCallbackHandler
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import kotlin.math.abs

/**
 * 汇报管理器
 * 使用前需调用 [init]
 */
internal class ReportControllerImpl : Handler.Callback,ReportController {

    companion object {

        /**
         * Only set from init here.
         */
        var dumpReport = false

        private const val MSG_REPORT = 9527
        private const val MSG_SAVE_REPORT_DATA = 9528
        private const val MSG_ADD_REPORTING = 9529
        private const val MSG_INIT = 9530

        /**
         * Upper bound on the summed tag and detail characters in one batch before it is sent.
         */
        private const val MAX_REPORT_LENGTH = 30 * 1024
        /**
         * One batch is sent once it holds this many records.
         */
        private const val MAX_REPORT_COUNT = 20

        /**
         * A single event is refused unless its tag plus detail length is strictly below this.
         */
        private const val MAX_REPORT_DATA_LENGTH = 480

        private const val SP_REPORT = "sp_report"
        private const val KEY_REPORT_TIME = "key_report_time"

        private const val TAG = "ReportControllerImpl"
    }

    /**
     * Set only by start with time checking and cleared by stop; while false, each added record is
     * also handed to the database helper.
     */
    private var started = false

    private var proxy: IReportProxy? = null

    /**
     * All handler messages run on this looper and come back to handleMessage.
     */
    private val reportHandler = WeakCallbackHandler(ThreadManager2.subHandler.looper,this)

    private val dbHelper = ReportDBHelper()

    /**
     * Pending records keyed by "tag:detail", so repeats of the same pair add to one count.
     */
    private val reportings = HashMap<String, ReportRecord>()

    // 默认2小时上报一次
    private var reportPeriod = 1000 * 60 * 60 * 2L

    /**
     * MSG_INIT is queued before any later add message, so saved records are merged in before new
     * events are handled.
     */
    override fun init(needDumpReport: Boolean,proxy: IReportProxy) {
        LogUtil.d(TAG,"[report] init reporter.")
        reportHandler.sendEmptyMessage(MSG_INIT)
        dumpReport = needDumpReport
        this.proxy = proxy
    }

    override fun addReporting(tag: String,detail: String,count: Int): Boolean {
        val bridge = ReportingBridge(tag,detail,count)
        return if (bridge.canReport()) {
            val msg = reportHandler.obtainMessage(MSG_ADD_REPORTING,bridge)
            msg.sendToTarget()
            true
        } else {
            LogUtil.e(TAG,"[report] single report data length more than ${MAX_REPORT_DATA_LENGTH}.")
            false
        }
    }

    /**
     * Runs on the caller's thread instead of the handler, updating the map and writing the record
     * to the database at once.
     */
    override fun addReportingSync(tag: String,detail: String,count: Int): Boolean {
        val bridge = ReportingBridge(tag,detail,count)
        if (bridge.canReport()) {
            val sb = StringOptimizer.obtainStringBuilder().append(tag).append(':').append(detail)
            StringOptimizer.recycleStringBuilder(sb)
            val key = sb.toString()
            var record = reportings[key]
            if (record == null) {
                record = ReportRecord(tag,detail,count,detail.hashCode())
                reportings[key] = record
            } else {
                record.count += count
            }
            dbHelper.insertOrUpdateData(record,false)
            return true
        } else {
            LogUtil.e(TAG,"[report] single report data length more than ${MAX_REPORT_DATA_LENGTH}.")
            return false
        }
    }

    /**
     * Sends one event straight to the proxy without caching it; without a network nothing is kept
     * and false is returned.
     */
    override fun doReport(tag: String,detail: String,count: Int): Boolean {
        var reported = false
        if (NetworkUtil.isNetworkAvailable()) {
            val map = hashMapOf(tag to arrayListOf(detail))
            reportToServer(BizReportData(map,false,0))
            reported = true
        }
        return reported
    }

    /**
     * With time checking, the report is skipped if the last stored report time is within
     * reportPeriod. A missing stored time defaults to now, which gives a gap of 0, so the first
     * run waits. abs also covers a clock set backwards. The hasMessages check keeps a single
     * pending report.
     */
    override fun start(needCheckTime: Boolean) {
        if (needCheckTime) {
            started = true
            val now = System.currentTimeMillis()
            val preReportTime = SpConfigManager.getValue(SP_REPORT,KEY_REPORT_TIME,now)
            if (abs(now - preReportTime) < reportPeriod) {
                return
            }
        }
        if (!reportHandler.hasMessages(MSG_REPORT)) {
            reportHandler.sendEmptyMessage(MSG_REPORT)
        }
    }

    override fun stop() {
        started = false
        reportHandler.removeMessages(MSG_REPORT)
        reportHandler.sendEmptyMessage(MSG_SAVE_REPORT_DATA)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_REPORT -> handleReport()
            MSG_ADD_REPORTING -> {
                val bridge = msg.obj as? ReportingBridge
                if (bridge != null) handleAddReporting(bridge.tag,bridge.detail,bridge.count)
            }
            MSG_SAVE_REPORT_DATA -> handleSaveReportData()
            MSG_INIT -> handleInit()
        }
        return true
    }

    /**
     * 启动2小时后上报一次数据
     */
    private fun handleReport() {
        // Drops any queued report so only one periodic chain remains, then reschedules at the end
        // even if sending threw.
        reportHandler.removeMessages(MSG_REPORT)
        try {
            doReportClickEvent()
        } catch (e: Exception) {
            LogUtil.w(TAG,"[report] handleReport exception.",e)
        }
        val now = System.currentTimeMillis()
        SpConfigManager.setValue(SP_REPORT,KEY_REPORT_TIME,now,false)
        reportHandler.sendEmptyMessageDelayed(MSG_REPORT,reportPeriod)
    }

    private fun handleInit() {
        LogUtil.d(TAG,"[report] handle init.")
        // Each saved record replaces the in-memory entry for its key, taking on the count already
        // held in memory plus its own.
        val list = dbHelper.queryAll()
        list?.forEach {
            val sb = StringOptimizer.obtainStringBuilder().append(it.tag).append(':').append(it.detail)
            StringOptimizer.recycleStringBuilder(sb)
            val key = sb.toString()
            val count = it.count
            val record = reportings[key]
            it.count = (record?.count ?: 0) + count
            reportings[key] = it
        }
    }

    private fun handleSaveReportData() {
        LogUtil.d(TAG,"[report] handle save report data.")
        reportings.values.forEach {
            // Each cached record is passed to the helper with code 1003, the same code used while
            // not started.
            dbHelper.addMessage(1003,it)
        }
    }

    private fun handleAddReporting(tag: String,detail: String,count: Int) {
        val sb = StringOptimizer.obtainStringBuilder().append(tag).append(':').append(detail)
        StringOptimizer.recycleStringBuilder(sb)
        val key = sb.toString()
        var record = reportings[key]
        if (record == null) {
            record = ReportRecord(tag,detail,count,detail.hashCode())
            reportings[key] = record
        } else {
            record.count += count
        }
        val sb3 = StringOptimizer.obtainStringBuilder().append("[report] handle add reporting: ").append(record)
        StringOptimizer.recycleStringBuilder(sb3)
        LogUtil.d(TAG,sb3.toString())
        // Before start, each change is persisted at once so counts survive until the next report.
        if (!started) {
            dbHelper.addMessage(1003,record)
        }
        // 避免单次上报数据量过大
        if (reportings.size >= 40) {
            // Flushes early at 40 distinct keys; this also restarts the periodic timer.
            handleReport()
            val sb2 = StringOptimizer.obtainStringBuilder().append("[report] handle add reporting -> handle report: ").append(record)
            StringOptimizer.recycleStringBuilder(sb2)
            LogUtil.d(TAG,sb2.toString())
        }
    }

    /**
     * 上报缓存的事件
     *
     * @return 无网络时返回 false
     */
    private fun doReportClickEvent(): Boolean {
        var hasReport = false
        if (NetworkUtil.isNetworkAvailable()) {
            LogUtil.d(TAG,"[report] doReportClickEvent.")
            var map = HashMap<String, ArrayList<String>>()
            var totalCount = reportings.size
            val keys = reportings.keys.iterator()
            var length = 0
            var count = 0
            var reportedCount = 0
            while (keys.hasNext()) {
                val s = keys.next()
                val it = reportings[s]
                if (it != null) {
                    val detail: String
                    // A stored hash of 0 skips the check. Any other hash that no longer matches
                    // the detail drops the record, and totalCount shrinks so the final flush can
                    // still be reached.
                    if (it.detailHashCode == 0 || it.detail.hashCode() == it.detailHashCode) {
                        // Fills the literal placeholder "${count_unknown}" with the merged count.
                        detail = it.detail.replace("\${count_unknown}",it.count.toString())
                        addToMap(it.tag,detail,map)
                        length += (it.tag.length + detail.length)
                        ++count
                        ++reportedCount
                    } else {
                        --totalCount
                    }
                    // Every visited record leaves memory and is handed to the helper with code
                    // 1001, whether or not it was sent.
                    keys.remove()
                    dbHelper.addMessage(1001,it)
                }
                // Example with 45 valid records: batches are sent when count reaches 20 and 40,
                // then at 45 once reportedCount equals totalCount.
                if (count % MAX_REPORT_COUNT == 0 || reportedCount >= totalCount || length > MAX_REPORT_LENGTH) {
                    reportToServer(BizReportData(map,false,0))
                    map = HashMap()
                    length = 0
                    count = 0
                }
            }
            hasReport = true
        }
        return hasReport
    }

    /**
     * Groups details under their tag, creating the list the first time a tag is seen.
     */
    private fun addToMap(tag: String,detail: String,map: MutableMap<String,ArrayList<String>>) {
        val tagMap = if (map.containsKey(tag)) {
            map[tag]
        } else {
            val list = arrayListOf<String>()
            map[tag] = list
            list
        }
        tagMap?.add(detail)
    }

    private fun reportToServer(reportData: BizReportData) {
        // Only a successful callback can lead to a retry.
        proxy?.reportToServer(reportData) { success,data,message ->
            if (success) {
                retryReport(data)
            } else {
                LogUtil.e(TAG,"[report] on report wns response error:$message.")
            }
        }
    }

    private fun retryReport(reportData: BizReportData) {
        if (reportData.isSent) return
        // The value before the increment is tested, so a resend happens only while it was 0 or 1,
        // and only if the data is not already sent.
        val reportTime = reportData.retryCount++
        if (reportTime < 2 && NetworkUtil.isNetworkAvailable()) {
            LogUtil.e(TAG,"[report] on retry to report: $reportData.")
            reportToServer(reportData)
        }
    }

    internal inner class ReportingBridge(var tag: String,var detail: String,var count: Int) {
        /**
         * Example: a tag of 20 characters with a detail of 459 gives 479 and is accepted, while a
         * detail of 460 gives 480 and is refused.
         */
        fun canReport() = (tag.length + detail.length < MAX_REPORT_DATA_LENGTH)
    }
}
