/*
 * Sets up reporting at startup: doStep registers a ReporterProxy with ReportManager2, which sends
 * report payloads to the server over WNS, fills in business reports before they go out and picks
 * which ones also go to Beacon. After init, reporting is switched on and then tied to
 * activity-stack events. A pending crash-clear flag is reported once and cleared, a
 * crash-recording handler is chained in front of the previous default handler, and the report
 * session is started last.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.feeds.epoch.StartTabDataHelper
import com.tencent.dorlevel.report.IReportProxy
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.handler.ReportData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.CrashCleaner
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.ReportDataReq
import com.tencent.dorlevel.wns.protocols.community.ReportDataRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

class ReportStep(stepName: String) : Step(stepName) {

  class ReporterProxy : IReportProxy {
    companion object {
      private val operObjIdsNeedBuryPoint = setOf(
          "10041",
          "40019",
          "40020",
          "10009",
          "10090",
          "10088",
          "10231",
          "40023",
          "40024",
          "40027",
          "40015",
          "40200",
          "30003",
          "20008",
          "20247",
          "20249",
          "20248"
      )
      /**
       * Only operObjId "10041" is also sent to Beacon, as checked in shouldReportToBeacon.
       */
      private val operObjIdsNeedBeaconReport = setOf(
          "10041"
      )
    }

    /**
     * Wraps the payload in a ReportDataReq, sends it on the network scheduler and returns at once.
     * When a response arrives, result gets true with the same data, even if ret is non-zero,
     * because ret only sets the data's success flag (ret 0 gives success true). When the request
     * itself fails, result gets false, the original data and the error message.
     */
    override fun reportToServer(data: ReportData, result: ((Boolean, ReportData, String?) -> Unit)?) {
      val req = ReportDataReq(data.reqData())

      val reportDisposable = WnsClient.INSTANCE
          .sendWnsRequest(ToServiceMsg.build<ReportDataReq> {
            cmd = "bodong_app_reportdata/reportData"
            requestPacket = req
          }, ReportDataRsp::class.java)
          .map {
            LogUtil.instance.debug("ReportStep", "[report] report data response from server: " +
                "ret=${it.response.ret}, msg=${it.response.errmsg}")

            data.setSuccess((it.response.ret == 0))
            data
          }
          .subscribeOn(ThreadManager2.Schedulers.network)
          .observeOn(ThreadManager2.Schedulers.network)
          .subscribe({
            result?.invoke(true, it, null)
          }, {
            result?.invoke(false, data, it.message)
          })

      val builder = StringOptimizer.obtainStringBuilder()
      builder.append("[report] report data to server. ").append(reportDisposable)
      StringOptimizer.recycleStringBuilder(builder)
      LogUtil.instance.debug("ReportStep", builder.toString())
    }

    /**
     * Stamps every business report with the feeds ext4 value and the start-tab experiment id
     * before it is sent.
     */
    override fun beforeBizReport(data: BizReportData) {
      data.setExt4(FeedsConfigHelper.getReportExt4())
      data.setGuid(StartTabDataHelper.expId)
    }

    override fun shouldBuryPoint(data: BizReportData): Boolean {
      return false
    }

    override fun shouldReportToBeacon(data: BizReportData): Boolean {
      return operObjIdsNeedBeaconReport.contains(data.operObjId)
    }
  }

  override fun doStep(): Boolean {
    LogUtil.instance.i("ReportStep", "init report.")

    ReportManager2.init(false, ReporterProxy())
    ReportManager2.isEnabled = true
    // A false event turns reporting off; a true event calls reset instead of setting isEnabled
    // here.
    GlobalEventManager.ActivityStack.addListener {
      if (!it) {
        ReportManager2.isEnabled = false
      } else {
        ReportManager2.reset()
      }
    }
    // Reports crash_clear once and lowers the flag, so the same event is not sent again at a later
    // start.
    if (CrashCleaner.didClearJob) {
      ReportManager2.report("app", "crash_clear")
      CrashCleaner.didClearJob = false
    }
    // A crash is recorded for the check above at the next start, then handed on as before.
    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
      CrashCleaner.recordCrash()
      previousHandler?.uncaughtException(thread, e)
    }
    ReportSession.initSession()
    return true
  }
}
