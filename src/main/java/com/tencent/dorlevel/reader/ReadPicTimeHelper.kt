/*
 * Buffers per-picture reading-time records and uploads them in batches to a WNS service.
 * insertTimeInfo and doReport both post to the file-thread handler, so appends and flushes on the
 * shared list run in order on that thread. A flush copies the buffered records into protocol
 * objects, empties the buffer, and sends one request tagged with report data. The request runs on
 * the WNS scheduler and its callback runs on the main thread. A failed upload is resent once with
 * the same payload, and every subscription is tracked so clearDisposable can cancel pending ones.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.data.ReadPicTimeInfo
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.wns.protocols.comic_read_time.SPicReadTimeInfo
import com.tencent.dorlevel.wns.protocols.comic_read_time.SReportPicReadTimeReq
import com.tencent.dorlevel.wns.protocols.comic_read_time.SReportPicReadTimeRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.CopyOnWriteArrayList

object ReadPicTimeHelper {

    private val TAG = "ReadPicTimeHelper"

    /**
     * Shared buffer of unsent records. It is only emptied by realReport, once its contents have
     * been copied into a request.
     */
    private val reportList = CopyOnWriteArrayList<ReadPicTimeInfo>()

    /**
     * Flush threshold: the 20th queued record triggers a send. While the network is down the
     * buffer grows past 20, and every later insert tries again.
     */
    private val MAX_REPORT_VALUE = 20

    private val compositeDisposable = CompositeDisposable()

    /**
     * clear() disposes every tracked request but leaves the container usable, so later uploads can
     * still be added.
     */
    fun clearDisposable() {
        compositeDisposable.clear()
    }

    fun doReport() {
        ThreadManager.getFileThreadHandler().post {
            if (!reportList.isEmpty() && NetworkUtil.isNetworkAvailable()) {
                LogUtil.d(TAG, "doReport thread = ${Thread.currentThread()}")
                reportData(reportList, "4")
            }
        }
    }

    /**
     * Reads the buffer directly on the caller's thread, not through the file-thread handler.
     */
    fun isEmpty(): Boolean {
        return reportList.isEmpty()
    }

    fun insertTimeInfo(timeInfo: ReadPicTimeInfo) {
        ThreadManager.getFileThreadHandler().post {
            reportList.add(timeInfo)
            if (reportList.size >= MAX_REPORT_VALUE) {
                reportData(reportList, "4")
            }
            LogUtil.d(TAG, "insertTimeInfo thread = ${Thread.currentThread()}")

        }
    }

    /**
     * Checks the network and emptiness again because insertTimeInfo calls this without checking
     * either. For example, obj_type "4" yields operObjId "40023", while the default "" yields
     * "40024".
     */
    fun reportData(reportLists: CopyOnWriteArrayList<ReadPicTimeInfo>, obj_type: String = "") {
        if (NetworkUtil.isNetworkAvailable() && reportLists.isNotEmpty()) {
            // The whole batch is tagged with the last record's comic and section. If records from
            // section A are followed by section B, retId and secId come from B.
            val lastData = reportLists[reportLists.size - 1]
            val map = BizReportData().apply {
                operObjType = obj_type
                operObjId = if (obj_type == "4") "40023" else "40024"
                retId = lastData.comicId
                secId = lastData.sectionId
            }.toMap()
            realReport(reportLists, map)
        }
    }

    private fun realReport(list: CopyOnWriteArrayList<ReadPicTimeInfo>, map: Map<String, String>) {
        val readTimeList = arrayListOf<SPicReadTimeInfo>()
        list.forEach {
            readTimeList.add(SPicReadTimeInfo().apply {
                comicId = it.comicId
                sectionId = it.sectionId
                picId = it.picId
                duration = it.duration
                readTs = it.readTs
            })
        }
        // Clearing after the copy means records added later are not sent twice. A failed batch is
        // not put back in the buffer; only retry resends it.
        list.clear()
        reportPicReadTime(
                readTimeList,
                "",
                map,
                object : ReaderCallback<SReportPicReadTimeRsp> {
                    override fun onSuccess(data: SReportPicReadTimeRsp) {
                        LogUtil.d(TAG, "uploadReadTime SUCCESS  ret = ${data.ret}    errMsg = ${data.errmsg}  thread = ${Thread.currentThread()}")
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        LogUtil.d(TAG, "uploadReadTime ERROR  errCode = $errCode    errMsg = $errMsg  thread = ${Thread.currentThread()}")
                        retry(readTimeList, "", map)

                    }
                })
    }

    /**
     * Makes a single extra attempt: its onError only logs, so a second failure drops the batch.
     */
    private fun retry(list: ArrayList<SPicReadTimeInfo>, readParams: String = "", map: Map<String, String>) {
        reportPicReadTime(list, readParams, map, object : ReaderCallback<SReportPicReadTimeRsp> {
            override fun onSuccess(data: SReportPicReadTimeRsp) {
                LogUtil.d(TAG, "uploadReadTime SUCCESS  ret = ${data.ret}    errMsg = ${data.errmsg}")
            }

            override fun onError(errCode: Int, errMsg: String) {
                LogUtil.d(TAG, "uploadReadTime ERROR  errCode = $errCode    errMsg = $errMsg")
            }
        })
    }

    private fun reportPicReadTime(
        list: ArrayList<SPicReadTimeInfo>,
        readParams: String,
        map: Map<String, String>,
        callback: ReaderCallback<SReportPicReadTimeRsp>
    ) {
        val msg = ToServiceMsg.build<SReportPicReadTimeReq> {
            cmd = "comic_read_time_mt_svr/ReportPicReadTime"
            requestPacket = SReportPicReadTimeReq(list, readParams)
            extAppInfo = map
        }
        val disposable = WnsClient.INSTANCE.sendWnsRequest(msg, SReportPicReadTimeRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .subscribe({
                callback.onSuccess(it)
            }, {
                val wnsException = it as? WnsException
                // Errors that are not a WnsException get ReadHelper.UN_WNS_ERROR_CODE, plus the
                // throwable's message or "".
                val errorCode = wnsException?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                val errorMsg = wnsException?.errorMsg ?: it.message ?: ""
                LogUtil.d(TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
                callback.onError(errorCode, errorMsg)
            })
        // Tracked so clearDisposable can cancel it; a cancelled request fires neither callback, so
        // no retry follows.
        compositeDisposable.add(disposable)
    }
}
