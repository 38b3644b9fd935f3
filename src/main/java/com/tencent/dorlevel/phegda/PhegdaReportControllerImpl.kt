/*
 * Queues user-action reports on the looper of ThreadManager2.subHandler and sends them to the
 * server in batches. The public calls only post messages to reportHandler. handleMessage then runs
 * the matching handler on that looper's thread, so reportList is only read and changed from that
 * one thread. Each added PhegdaReportData becomes a UserActionDetailInfo appended to the list. The
 * list is flushed when it reaches MAX_ONCE_REPORT_COUNT entries or when doReport is called, and
 * each flush goes out as one WNS request whose outcome is only logged.
 */
package com.tencent.dorlevel.phegda

import android.os.Handler
import android.os.Message
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager2.Schedulers
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.AccountInfo
import com.tencent.dorlevel.wns.protocols.community.AppInfo
import com.tencent.dorlevel.wns.protocols.community.DeviceInfo
import com.tencent.dorlevel.wns.protocols.community.EventInfo
import com.tencent.dorlevel.wns.protocols.community.ExpeInfo
import com.tencent.dorlevel.wns.protocols.community.PushTaskInfo
import com.tencent.dorlevel.wns.protocols.community.SPhegdaProxyReportForTerminalReq
import com.tencent.dorlevel.wns.protocols.community.SPhegdaProxyReportForTerminalRsp
import com.tencent.dorlevel.wns.protocols.community.SPhegdaProxyReportReq
import com.tencent.dorlevel.wns.protocols.community.UserActionDetailInfo
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

class PhegdaReportControllerImpl : Handler.Callback {

    /**
     * Bound to the sub-handler's looper with this object as its callback, so every message posted
     * here reaches handleMessage on that looper's thread.
     */
    private val reportHandler = Handler(ThreadManager2.subHandler.looper, this)
    /**
     * Pending entries not yet sent; kept on the reportHandler thread only, so it needs no locking.
     */
    private val reportList = ArrayList<UserActionDetailInfo>()

    /**
     * Returns true as soon as the message is posted. The data is converted and queued later on the
     * handler thread, so the result does not mean it was sent.
     */
    fun addReporting(reportData: PhegdaReportData): Boolean {
        reportHandler.obtainMessage(ACTION_ADD_REPORTING, reportData).sendToTarget()

        return true
    }

    /**
     * Asks for an immediate flush on the handler thread; if nothing is pending, the flush sends no
     * request.
     */
    fun doReport() {
        reportHandler.obtainMessage(ACTION_REPORT).sendToTarget()
    }

    /**
     * Always returns true, so messages with a null or unknown what are treated as handled and
     * dropped.
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            ACTION_INIT ->
                handleInit()
            ACTION_ADD_REPORTING -> {
                // A payload that is not a PhegdaReportData is ignored without logging.
                val reportData = msg.obj as? PhegdaReportData
                if (reportData != null) {
                    handleAddReporting(reportData)
                }
            }
            ACTION_REPORT ->
                handleReport()
        }
        return true
    }

    /**
     * The account fields are read from the IMEI and login state when the message is handled, not
     * when addReporting was called. Every other field is copied from reportData.
     */
    private fun handleAddReporting(reportData: PhegdaReportData) {
        val userActionDetailInfo = UserActionDetailInfo()

        val accountInfo = AccountInfo().apply {
            uid = ImeiUtil.getIMEI()
            openId = AccountUtil.getOpenId()
            accountType = AccountUtil.getLoginType().toString()
        }
        userActionDetailInfo.accountInfo = accountInfo

        val eventInfo = EventInfo().apply {
            eventResult = reportData.eventResult
            eventCode = reportData.eventCode
            eventErrCode = reportData.eventErrCode
            eventType = reportData.eventType
            eventType2 = reportData.eventType2
            eventType3 = reportData.eventType3
            eventId = reportData.eventId
            eventTimestamp = reportData.eventTimestamp
        }
        userActionDetailInfo.eventInfo = eventInfo

        val appInfo = AppInfo().apply {
            appVersion = reportData.appVersion
            qua = reportData.qua
            productId = reportData.productId
            appid = reportData.appid
        }
        userActionDetailInfo.appInfo = appInfo

        val deviceInfo = DeviceInfo().apply {
            platform = reportData.platform
            brand = reportData.brand
            model = reportData.model
            version = reportData.version
            imei = reportData.imei
        }
        userActionDetailInfo.deviceInfo = deviceInfo

        val expeInfo = ExpeInfo().apply {
            expeSysTransfer = reportData.expeSysTransfer
        }
        userActionDetailInfo.expeInfo = expeInfo

        val taskInfo = PushTaskInfo().apply {
            taskSysTransfer = reportData.taskSysTransfer
            channel_type = reportData.channel_type
        }
        userActionDetailInfo.taskInfo = taskInfo

        reportList.add(userActionDetailInfo)

        // With a limit of 20, the 20th entry triggers a flush at once, so reportList holds at most
        // 19 entries between messages.
        if (reportList.size >= MAX_ONCE_REPORT_COUNT) {
            handleReport()
        }
    }

    private fun handleInit() {
        LogUtil.instance.debug(TAG, "[report] handle init.")
    }

    /**
     * Copies and then clears, so the batch handed to the request no longer shares reportList and
     * later entries start a fresh batch. Entries from a failed request are not put back.
     */
    private fun handleReport() {
        val reportListTemp = ArrayList<UserActionDetailInfo>()
        reportListTemp.addAll(reportList)
        reportList.clear()
        reportToServer(reportListTemp)
    }

    private fun reportToServer(reportList: ArrayList<UserActionDetailInfo>) {
        if (reportList.isNotEmpty()) {
            // The batch is wrapped in SPhegdaProxyReportReq inside
            // SPhegdaProxyReportForTerminalReq and addressed with PHEGDA_REPORT_CMD.
            val toServiceMsg = ToServiceMsg.build {
                cmd = PHEGDA_REPORT_CMD
                val reportReq = SPhegdaProxyReportForTerminalReq()
                val reportForTerminalRequest = SPhegdaProxyReportReq()
                reportForTerminalRequest.actionInfos = reportList
                reportReq.reportReq = reportForTerminalRequest
                requestPacket = reportReq
            }
            // Runs on Schedulers.wns. Success and failure are only logged, and there is no retry.
            WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SPhegdaProxyReportForTerminalRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .subscribe({ response ->
                    LogUtil.instance.debug("PhegdaManager", "phegdaProxy report success ")
                }, {
                    StringOptimizer.obtainStringBuilder()
                        .append("phegdaProxy report fail ")
                        .append(it.message).apply {
                            StringOptimizer.recycleStringBuilder(this)
                        }.run {
                            toString().let { errorStr ->
                                LogUtil.instance.error("PhegdaManager", errorStr)
                            }
                        }
                })
        }
    }

    companion object {
        const val TAG = "PhegdaReportControllerImpl"

        /**
         * Batch size at which handleAddReporting flushes without waiting for doReport.
         */
        private const val MAX_ONCE_REPORT_COUNT = 20

        private const val PHEGDA_REPORT_CMD = "community.MainPageMtServer.MainPageMtObj/PhegdaProxyReportForTerminal"

        /**
         * Message codes for reportHandler; they only need to be distinct within this handler.
         */
        private const val ACTION_INIT = 9531
        private const val ACTION_ADD_REPORTING = 9532
        private const val ACTION_REPORT = 9533
    }
}
