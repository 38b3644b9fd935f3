/*
 * Collects per-picture read-time records in memory and uploads them in batches through WNS,
 * falling back to a local database when the device is offline or the upload fails. Callers add
 * records with insertTimeInfo, which posts a flush at 20 entries, or force one with doComicReport.
 * reportData runs on ThreadManager2 and either stores the batch or builds report metadata from the
 * newest entry. realReport then converts the batch, removes it from the buffer and hands it to
 * reportPicReadTime. reportList and compositeDisposable are shared by all calls, and
 * clearDisposable cancels in-flight uploads so their callbacks never run.
 */
package com.tencent.dorlevel.report.duration

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.data.ReadPicTimeInfo
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.wns.protocols.comic_read_time.SPicReadTimeInfo
import com.tencent.dorlevel.wns.protocols.comic_read_time.SReportPicReadTimeReq
import com.tencent.dorlevel.wns.protocols.comic_read_time.SReportPicReadTimeRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.CopyOnWriteArrayList

object PicReadTimeReporter {

    /**
     * Holds the subscription of every upload sent by reportPicReadTime; clear() disposes them but
     * keeps the container usable for later uploads.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Copy-on-write, so callers can append while the worker thread iterates or copies the list.
     */
    private val reportList = CopyOnWriteArrayList<ReadPicTimeInfo>()

    private var durationInfoDao: DaoImpl<ReadPicTimeInfo>

    init {
        durationInfoDao = DaoImpl(ReadPicTimeInfo().javaClass, "Laputa_DB", true)
    }

    fun clearDisposable() {
        compositeDisposable.clear()
    }

    /**
     * Flushes whatever is buffered, whatever its size, using objType "4".
     */
    fun doComicReport() {
        reportData(reportList, "4")
    }

    fun insertTimeInfo(timeInfo: ReadPicTimeInfo) {

        reportList.add(timeInfo)
        // Example: with 19 entries buffered, the 20th add makes the size 20 and posts a flush;
        // entries stay in the buffer until that posted task removes them.
        if (reportList.size >= 20) {
            reportData(reportList,"4")
        }
    }

    fun reportData(reportLists: CopyOnWriteArrayList<ReadPicTimeInfo>, objType: String) {
        ThreadManager2.post(Runnable {
            // Checked inside the task because an earlier posted task may already have drained the
            // list.
            if (reportLists.isEmpty()) return@Runnable
            if (!NetworkUtil.isNetworkAvailable()) {
                // 没有网络，直接存DB
                val groupId = System.currentTimeMillis()
                // Snapshot taken so that removeAll below drops exactly the rows written to the DB;
                // entries added meanwhile stay buffered for the next flush.
                val currentList = ArrayList(reportLists)
                for (item in currentList) {
                    item.sessionId = groupId
                }
                durationInfoDao.insertList(currentList)
                LogUtil.debug(
                    "ACDurationReporter",
                    "reportData: network is not available, save data to db directly, groupId=${groupId}, last item's lastPageId=${currentList.lastOrNull()?.lastPageId}"
                )
                reportLists.removeAll(currentList)
                return@Runnable
            }
            val builder = StringOptimizer.obtainStringBuilder().append("reportData: list.size=").append(reportLists.size).append(", objType=").append(objType)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug("ACDurationReporter", builder.toString())
            val sizeBuilder = StringOptimizer.obtainStringBuilder().append("[AC_REPORT] reportData. SIZE=").append(reportLists.size)
            StringOptimizer.recycleStringBuilder(sizeBuilder)
            LogUtil.info("DurationReportHelper", sizeBuilder.toString())

            // Only the newest entry is used, to supply objPos from its lastPageId; the null check
            // covers the list being emptied after the isEmpty check.
            var userInfo = reportLists.getOrNull(reportLists.lastIndex)
            userInfo?.let {
                var bizData = BizReportData().apply {
                    this.pageId = "140"
                    this.objType = objType
                    this.operObjType = "4"
                    // objType "4" maps to "40023"; any other objType maps to "40024".
                    this.operObjId = if (objType == "4") "40023" else "40024"
                    this.objPos = it.lastPageId
                }

                // These fields travel as the request's extAppInfo, not inside the packet.
                var extMap =bizData.toMap()
                realReport(reportLists,extMap)
            }
        }, 0)


    }

    private fun realReport(list: CopyOnWriteArrayList<ReadPicTimeInfo>, extMap:Map<String,String>) {
        val activeList = arrayListOf<SPicReadTimeInfo>()
        // Snapshot of the buffer; both the conversion and the removal below work on this same set
        // of entries.
        val sentList = ArrayList(list)
        sentList.forEach {
            val activeTmp = SPicReadTimeInfo().apply {
                this.comicId = it.comicId
                this.sectionId = it.sectionId
                this.picId = it.picId
                this.duration = it.duration
                this.readTs = it.readTs
                this.startRead = it.startRead
            }
            activeList.add(activeTmp)
        }

        // The sent entries are removed before the request goes out, so entries added from now on go to the
        // next batch. If the request fails, this batch survives only through saveToDB(activeList).
        list.removeAll(sentList)
        reportPicReadTime(activeList,"",extMap,object : ReaderCallback<SReportPicReadTimeRsp> {
            override fun onSuccess(data: SReportPicReadTimeRsp) {
                val builder = StringOptimizer.obtainStringBuilder().append("uploadReadTime SUCCESS  ret = ")
                    .append(data.ret)
                    .append("    errMsg = ").append(data.errmsg)
                    .append("  thread = ").append(Thread.currentThread())
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug("ACDurationReporter", builder.toString())
            }

            override fun onError(errCode: Int, errMsg: String) {
                val builder = StringOptimizer.obtainStringBuilder().append("uploadReadTime ERROR  errCode = ")
                    .append(errCode)
                    .append("    errMsg = ").append(errMsg)
                    .append("  thread = ").append(Thread.currentThread())
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug("ACDurationReporter", builder.toString())
                // For any error code other than these two, the sent batch is written to the DB;
                // for these two it is dropped.
                if (errCode != 120514 && errCode != 200200) {
                    saveToDB(activeList)
                }
            }
        })
    }

    private fun saveToDB(list: ArrayList<SPicReadTimeInfo>) {
        val infoList = arrayListOf<ReadPicTimeInfo>()
        // One timestamp is shared by the whole failed batch, e.g. 5 failed entries become 5 rows
        // with the same sessionId.
        val groupId = System.currentTimeMillis()
        list.forEach {
            val activeTmp = ReadPicTimeInfo().apply {
                this.comicId = it.comicId
                this.sectionId = it.sectionId
                this.picId = it.picId
                this.duration = it.duration
                this.readTs = it.readTs
                this.startRead =it.startRead
                this.sessionId = groupId
            }
            infoList.add(activeTmp)
        }
        val builder = StringOptimizer.obtainStringBuilder().append("saveToDB: size=").append(infoList.size).append(", groupId=").append(groupId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("ACDurationReporter", builder.toString())
        durationInfoDao.insertList(infoList)
    }

    private fun reportPicReadTime(list:ArrayList<SPicReadTimeInfo>, measureInfo:String, privateExtMap:Map<String,String> , callback: ReaderCallback<SReportPicReadTimeRsp>) {
        // Builds the request from the command path, the converted records plus measureInfo as the
        // packet, and the metadata map as extAppInfo.
        val ocean = ToServiceMsg.build<SReportPicReadTimeReq> {
            cmd = "comic_read_time_mt_svr/ReportPicReadTime"
            requestPacket = SReportPicReadTimeReq(list,measureInfo)
            extAppInfo =privateExtMap
        }
        // The request is sent on the WNS scheduler, while the response mapping and both callbacks
        // run on the looper of ThreadManager2.subHandler.
        val disposable = WnsClient.INSTANCE
            .sendWnsRequest(ocean, SReportPicReadTimeRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.from(ThreadManager2.subHandler.looper))
            .map(ResponseExtractor)
            .subscribe(Consumer<SReportPicReadTimeRsp> { rsp ->
                callback.onSuccess(rsp)
            }, Consumer {
                // Errors that are not WnsBusinessException fall back to
                // ReadHelper.NULL_DATA_ERROR_CODE and the throwable's message, or an empty string
                // if it has none.
                val result = it as? WnsBusinessException
                val errorCode = result?.errorCode ?: ReadHelper.NULL_DATA_ERROR_CODE
                val errorMsg = result?.errorMsg ?: it.message.orEmpty()
                val builder = StringOptimizer.obtainStringBuilder().append("errorCode=").append(errorCode).append("errorMsg=").append(errorMsg)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug("ACDurationReporter", builder.toString())
                callback.onError(errorCode, errorMsg)
            })

        // Registered so that clearDisposable can cancel this request.
        compositeDisposable.add(disposable)
    }

    /**
     * Unwraps the typed response from the service message, so subscribers receive
     * SReportPicReadTimeRsp directly.
     */
    private object ResponseExtractor : Function<FromServiceMsg<SReportPicReadTimeRsp>, SReportPicReadTimeRsp> {
        @Throws(Exception::class)
        override fun apply(it: FromServiceMsg<SReportPicReadTimeRsp>): SReportPicReadTimeRsp {
            return it.response
        }
    }

}
