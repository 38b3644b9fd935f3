/*
 * Measures how long the user spends in the app, on pages, in content, on manga images, in anime
 * sections and in web video, and sends each span as a duration report through
 * ReportHelper.ReportSender on ReportManager2. Each kind of span keeps a start timestamp in a
 * private field. A report method subtracts that start from the current time and usually moves the
 * start to now, so the next span begins where the last one ended. App activity also runs an Rx
 * interval heartbeat that reports the time since its previous tick, and anime playback runs a
 * handler task that reports again every two minutes. Manga image times are queued in
 * PicReadTimeReporter and flushed by reportMangaImageRead.
 */
package com.tencent.dorlevel.report.duration

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.data.ReadPicTimeInfo
import com.tencent.dorlevel.debug.doraemon.DoraemonDebug.DebugLogger
import com.tencent.dorlevel.hybrid.PageInitReportData
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * All timing state lives in this one singleton and is shared process-wide. Content reading, the
 * audio float ball and anime playback all use the same avRecordStart, so starting any one of them
 * resets the start for the others.
 */
object DurationReportHelper {
    private const val TAG = "DurationReportHelper"

    /**
     * Set when the object is first initialized, so a report made before the matching record call
     * measures from that moment.
     */
    private var appActiveStart = System.currentTimeMillis()
    private var pageActiveStart = System.currentTimeMillis()
    /**
     * Set when the heartbeat starts and moved forward on every tick to the timestamp returned by
     * reportHeartBeatActive.
     */
    private var appHeartBeatActiveStart = System.currentTimeMillis()
    private var avRecordStart = System.currentTimeMillis()
    private var imageReadStart = System.currentTimeMillis()

    /**
     * Null until a heartbeat interval is started, and set back to null by reportAppActive after
     * disposal.
     */
    private var heartBeatDisposable: Disposable? = null

    fun recordAppActiveStart() {
        appActiveStart = System.currentTimeMillis()
        // The first page span starts at the same instant as the app span.
        pageActiveStart = appActiveStart
        startActiveReportHeartBeat()
    }

    fun reportAppActive(delay: Long) {
        // The delay is trimmed off the end of the span: start 40000, now 100000 and delay 5000
        // give 55000 ms.
        val duration = System.currentTimeMillis() - appActiveStart - delay

        ReportHelper.ReportSender(ReportManager2).setDuration(duration).send()
        if (LogUtil.isNeedLog()) {
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("report user stay time: ")
                    .append(duration)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            DebugLogger.log(0xff00ffff.toInt(), StringOptimizer.obtainStringBuilder()
                    .append("")
                    .append(duration)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }

        // The final heartbeat period is reported with the same delay, so it ends at the same point
        // as the app span. Only after that is the interval stopped, which keeps a tick from
        // reporting between the two.
        PicReadTimeReporter.clearDisposable()
        reportHeartBeatActive(delay)
        shutdownHeartBeat()
        // shutdownHeartBeat only disposes the interval, so the field is cleared here.
        heartBeatDisposable = null
    }

    private fun startActiveReportHeartBeat() {
        appHeartBeatActiveStart = System.currentTimeMillis()
        // Disposes any running interval first, so repeated starts never leave two heartbeats
        // reporting at the same time.
        shutdownHeartBeat()
        // The interval is read in seconds, with a default of 300.
        val interval = CommonConfig.optInt("report_config", "duration_report_interval", 300)
        // A zero or negative interval turns the heartbeat off. The previous disposable stays in
        // the field, already disposed by the line above.
        if (interval <= 0) {
            LogUtil.warn(TAG, StringOptimizer.obtainStringBuilder()
                    .append("startActiveReportHeartBeat: interval from config is ")
                    .append(interval)
                    .append(", don't start heart beat report.")
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            return
        }
        // each tick reports the period since the last tick and starts a new one
        heartBeatDisposable = Observable.interval(interval.toLong(), interval.toLong(), TimeUnit.SECONDS)
                .subscribeOn(ThreadManager2.Schedulers.background)
                .subscribe({ appHeartBeatActiveStart = reportHeartBeatActive() }, { LogUtil.warn(TAG, it.toString()) })
        LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
                .append("startActiveReportHeartBeat, interval is ")
                .append(interval)
                .append("")
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())
    }

    /**
     * Reports the time from the last heartbeat start to now minus delay, and returns that end
     * point so the caller can store it as the next start. A tick uses delay 0, so with a 300 s
     * interval each period is about 300000 ms.
     */
    private fun reportHeartBeatActive(delay: Long = 0): Long {
        val newStartTimeStamp = System.currentTimeMillis() - delay

        // Example: last start 300000, now 420000 and delay 5000 give a period of 115000 ms and a
        // returned start of 415000.
        val period = newStartTimeStamp - appHeartBeatActiveStart

        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                .append("reportHeartBeatActive: delay=")
                .append(delay)
                .append(", period=")
                .append(period)
                .append(", newStartTimeStamp=")
                .append(newStartTimeStamp)
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())

        ReportHelper.ReportSender(ReportManager2).setDuration(period).send()

        return newStartTimeStamp
    }

    /**
     * Does nothing when no heartbeat was started or it is already disposed.
     */
    fun shutdownHeartBeat() {
        heartBeatDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                LogUtil.info(TAG, "shutdownHeartBeat.")
            }
        }
    }

    /**
     * Shared with recordAudioFloatBallStart and recordAnimStart through avRecordStart.
     */
    fun recordContentReadStart() {
        avRecordStart = System.currentTimeMillis()
    }

    fun reportContentRead(data: BaseData?, pageId: String, objType: String, retId: String, toUin: String, qt: Long) {
        val now = System.currentTimeMillis()
        val duration = now - avRecordStart
        // A zero or negative span is only logged. avRecordStart stays unchanged, so the next call
        // measures from the same start.
        if (duration <= 0) {
            LogUtil.warn(TAG, StringOptimizer.obtainStringBuilder()
                    .append("reportContentRead: ret_id:")
                    .append(retId)
                    .append(" page_id:")
                    .append(pageId)
                    .append(", duration error")
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        } else {
            ReportHelper.ReportSender(ReportManager2).setPageId(pageId)
                    .setObjType(objType).setRetId(retId).setToUin(toUin)
                    .setDuration(duration).setQt_time(qt.toInt()).send()
            // The start moves only after a successful send, so each positive span is reported
            // once.
            avRecordStart = now
            if (LogUtil.isNeedLog()) {
                LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                        .append("reportContentRead: ret_id:")
                        .append(retId)
                        .append(" page_id:")
                        .append(pageId)
                        .append(", objType=")
                        .append(objType)
                        .append("").append(qt)
                        .append(", duration:")
                        .append(duration)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                DebugLogger.log(0xffffff00.toInt(), StringOptimizer.obtainStringBuilder()
                        .append("[Content-Media] ")
                        .append(getPostBrief(data, retId))
                        .append("")
                        .append(duration)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
        }
    }

    fun recordAudioFloatBallStart() {
        recordContentReadStart()
    }

    /**
     * Sends the span since avRecordStart without checking that it is positive. It then calls
     * reportContentRead with the same arguments, which measures from the same start to its own
     * slightly later now and, if that span is positive, sends a report and moves the start.
     */
    fun reportAudioFloatBallDuration(pageId: String, objType: String, retId: String, toUin: String = "", qt: Long = 0, secId: String = "") {
        val now = System.currentTimeMillis()
        val duration = now - avRecordStart
        ReportHelper.ReportSender(ReportManager2).setPageId(pageId)
                .setObjType(objType).setRetId(retId).setSecId(secId).setToUin(toUin)
                .setDuration(duration).setQt_time(qt.toInt()).send()

        if (LogUtil.isNeedLog()) {
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("reportAudioFloatBallDuration: ret_id:")
                    .append(retId)
                    .append(" page_id:")
                    .append(pageId)
                    .append(", objType=")
                    .append(objType)
                    .append("").append(qt)
                    .append(", duration:")
                    .append(duration)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
        reportContentRead(null, pageId, objType, retId, toUin, qt)
        // Sets the start back to this call's now, which may be a few milliseconds earlier than the
        // value reportContentRead stored.
        avRecordStart = now
    }

    //////////////////////////////////////////////////
    //漫画统计时长
    //1 进入阅读页，保存起始时间，开始计时
    //2 在阅读页面切换图片，收集前一个图片的阅读时间(向数据池中插入一条数据)
    //3 当退出，上报漫画停留时长
    //////////////////////////////////////////////////


    fun recordImageReadStart() {
        imageReadStart = System.currentTimeMillis()
    }

    /**
     * Closes the reading span of the given image and queues it in PicReadTimeReporter. Example:
     * start 10000 and now 13500 give a duration of 3500 ms with readTs taken from 10000, and the
     * next image then starts at 13500. A non-positive span is dropped and the start is kept.
     */
    fun recordMangaImageRead(image: MangaImage) {
        val now = System.currentTimeMillis()
        val duration = now - imageReadStart
        if (duration <= 0) {
            LogUtil.warn(TAG, StringOptimizer.obtainStringBuilder()
                    .append("recordMangaImageRead: duration error. dur: ")
                    .append(duration)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        } else {
            val timeInfo = ReadPicTimeInfo()
            timeInfo.comicId = image.comicId
            timeInfo.sectionId = image.sectionId
            timeInfo.picId = image.picId
            timeInfo.duration = duration
            // readTs must be taken before imageReadStart moves on the line below, so it marks when
            // this image began.
            timeInfo.readTs = TimeUtils.toTimestamp(imageReadStart)
            timeInfo.lastPageId = ReportSession.lastPageId
            // Only queued here. Nothing is sent until reportMangaImageRead flushes the queue.
            PicReadTimeReporter.insertTimeInfo(timeInfo)
            imageReadStart = now
            if (LogUtil.isNeedLog()) {
                LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                        .append("recordMangaImageRead: picId=")
                        .append(image.picId)
                        .append(", duration=")
                        .append(duration)
                        .append(", readTs=")
                        .append(TimeUtils.toTimestamp(imageReadStart))
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                DebugLogger.log(0xff00ff00.toInt(), StringOptimizer.obtainStringBuilder()
                        .append("[Comic] ")
                        .append(image.comicId)
                        .append('-').append(image.sectionId).append('-').append(image.index + 1)
                        .append("").append(image.picId)
                        .append("").append(duration)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("[MANGA_REPORT] record image read. COMIC_ID=")
                    .append(image.comicId)
                    .append(";SECTION_ID=")
                    .append(image.sectionId)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

    /**
     * Flushes every record queued by recordMangaImageRead through doComicReport.
     */
    fun reportMangaImageRead() {
        PicReadTimeReporter.doComicReport()
        if (LogUtil.isNeedLog()) {
            DebugLogger.log(0xff00ff00.toInt(), "[Comic] do manga image report")
        }
    }

    //////////////////////////////////////////////////
    //1 用户进入阅读页，保存起始时间，开始计时
    //2 当退出，上报动漫停留时长
    //////////////////////////////////////////////////
    private var animSection: VideoSection? = null
    /**
     * Set when recordAnimStart sees a different section or anime id. getStartReadFlag consumes it
     * at the next report.
     */
    private var animSectionChange = false
    private var animationId = ""

    /**
     * Resets avRecordStart even when videoView is null. In that case nothing else happens and no
     * periodic task is scheduled.
     */
    fun recordAnimStart(videoView: BoodoVideoView?, itemId: String, reportFeedType: Int) {
        recordContentReadStart()
        videoView?.let { videoView ->
            videoView.getBusinessHandler(AnimeVideoBusiness::class.java)?.let { business ->
                if (animSection?.sectionId != business.getCurrentSectionId() || animationId != business.getAnimeId()) {
                    animSectionChange = true
                }
                // The stored section and id are replaced after the comparison, so only a later
                // change raises the flag again.
                animSection = business.getCurrentSection()
                animationId = business.getAnimeId().toStringExt()

            }
            VideoReporter.recordAnimStart(videoView, itemId, reportFeedType)
            // Cancels any pending task and schedules the next report for two minutes later.
            doAnimDurationReportTask()
        }
    }

    /**
     * Cancels the pending periodic task first, so a manual report and a timed report do not
     * overlap. The duration runs from avRecordStart to now: a two-minute timed report gives about
     * 120000 ms.
     */
    fun reportAnimDuration(videoView: BoodoVideoView?, isOver: Int = 0) {
        cancelAnimDurationReportTask()
        val now = System.currentTimeMillis()
        val duration = now - avRecordStart
        VideoReporter.reportAnimDuration(videoView, duration, isOver)
        //also record the section duration as a read-time record
        animSection?.let { section ->
            val timeInfo = ReadPicTimeInfo()
            // A one-element list carries the record, because reportData takes a list.
            val list = CopyOnWriteArrayList<ReadPicTimeInfo>()
            timeInfo.comicId = animationId
            timeInfo.sectionId = animSection?.sectionId ?: ""
            //default picId is "-100"
            timeInfo.picId = "-100"
            timeInfo.duration = duration.toLong()
            timeInfo.readTs = TimeUtils.toTimestamp(avRecordStart)
            // This is 1 only on the first report after a section or anime change, and 0 for later
            // reports of the same section.
            timeInfo.displayType = getStartReadFlag()
            timeInfo.lastPageId = ReportSession.lastPageId
            if (LogUtil.isNeedLog()) {
                LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                        .append("reportAnimDuration: section:")
                        .append(timeInfo.sectionId)
                        .append("").append(duration)
                        .append(" startRead:")
                        .append(timeInfo.displayType)
                        .append(" readTs:")
                        .append(timeInfo.readTs)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                DebugLogger.log(0xff00ff00.toInt(), StringOptimizer.obtainStringBuilder()
                        .append("[Anim] ")
                        .append(section.sectionTitle)
                        .append('_').append(section.sectionId)
                        .append("").append(duration)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
            list.add(timeInfo)
            PicReadTimeReporter.reportData(list, "5")
        }
        // The start moves even when no section is stored, so that span is not counted again.
        avRecordStart = now
    }

    /**
     * Reading the flag clears it, so only one report is marked as the start of a section.
     */
    private fun getStartReadFlag(): Short {
        return if (animSectionChange) {
            animSectionChange = false
            1.toShort()
        } else {
            0.toShort()
        }
    }

    private fun cancelAnimDurationReportTask() {
        LogUtil.debug(TAG, "cancelAnimDurationReportTask: ")
        // Removes any queued animTimingRunnable from subHandler. If none is queued, this has no
        // effect.
        ThreadManager2.subHandler.removeCallbacks(animTimingRunnable)
    }

    private fun doAnimDurationReportTask() {
        cancelAnimDurationReportTask()
        LogUtil.debug(TAG, "doAnimDurationReportTask: ")
        // The delay is 2 * 60 * 1000 = 120000 ms.
        ThreadManager2.subHandler.postDelayed(animTimingRunnable, 2 * 60 * 1000)
    }

    // reports the anim duration periodically and schedules the next report
    private val animTimingRunnable = Runnable {
        // reportAnimDuration cancels the queue and the next line queues it again. The task
        // therefore repeats every two minutes until something cancels it, such as
        // onWebViewDestroy.
        reportAnimDuration(null)
        doAnimDurationReportTask()
    }

    //////////////////////////////////////////////////
    //1 用户进入H5阅读页，保存起始时间，开始计时
    //2 当退出，上报H5停留时长
    //////////////////////////////////////////////////

    private var webReportData: PageInitReportData = PageInitReportData()

    fun initWebReportData(args: JSONObject) {
        // ret_id set here is what reportDetailAVDuration checks before reporting.
        webReportData.setParams(args)
        LogUtil.debug("DurationReportHelper_report_duration", StringOptimizer.obtainStringBuilder()
                .append("initWebReportData : ret_id:")
                .append(webReportData.ret_id)
                .append(" page_id:")
                .append(webReportData.page_id)
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())
    }

    fun onWebViewDestroy() {
        LogUtil.info(TAG, "onWebViewDestroy: ")
        // The current data is passed on before being replaced, so that report still carries this
        // page's ids.
        VideoReporter.reportWebViewDestroy(this, webReportData, 0, 2)
        webReportData = PageInitReportData()
        // Stops the periodic anime report and clears the stored section, so the next anime report
        // adds no section record until recordAnimStart runs again.
        cancelAnimDurationReportTask()
        animationId = ""
        animSection = null
    }

    fun reportDetailAVDuration(duration: Int, ext10: String, totalDuration: Int, currentPosition: Int, lastPageId: String) {
        // Reports only while web data with a non-empty ret_id is present. The debug log below runs
        // even when the positivity check skips the report.
        if (webReportData.ret_id.isNotEmpty()) {
            if (duration > 0 && currentPosition > 0 && totalDuration > 0) {
                // The ratio is position over total, capped at 1 once the position reaches the
                // total: 30000 of 120000 gives 0.25. The value is passed through String.format
                // with the format string shown.
                val ratio = String.format("", if (currentPosition < totalDuration) currentPosition.toFloat() / totalDuration else 1.toDouble())
                ReportHelper.ReportSender(ReportManager2).setRatio(ratio)
                        .setObjType(webReportData.obj_type).setRetId(webReportData.ret_id)
                        .setDuration(duration.toLong()).setUid(webReportData.startTimeStamp.toString())
                        .setToUin(webReportData.to_uin).setQt_time(totalDuration)
                        .setExt10(ext10).setLastPageId(lastPageId).send()
            }
            if (LogUtil.isNeedLog()) {
                LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                        .append("recordDetailAVDuration: postId=")
                        .append(webReportData.ret_id)
                        .append(", totalDuration=")
                        .append(totalDuration)
                        .append(", duration=")
                        .append(duration)
                        .append(", currentPosition=")
                        .append(currentPosition)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                DebugLogger.log(0xffffff00.toInt(), StringOptimizer.obtainStringBuilder()
                        .append("[Web-AV] ")
                        .append(webReportData.ret_id)
                        .append("")
                        .append(duration)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
        }
    }


    /**
     * Reports the time since the last page change under the given pageId, using the extInfo value
     * as ext10. That value is empty when the map is null or has no entry for the key.
     */
    fun recordPageChange(pageId: String, extInfo: Map<String, String>?) {
        val now = System.currentTimeMillis()
        val duration = now - pageActiveStart
        val videoId = extInfo?.get("") ?: ""
        if (pageId.isNotEmpty()) {
            reportPageDuration(pageId, duration, videoId)
        } else if (LogUtil.isNeedLog()) {
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("recordPageChange: pageId is empty, duration=")
                    .append(duration)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
        // The start moves even when pageId is empty, so that unreported span is dropped rather
        // than added to the next page.
        pageActiveStart = now
    }

    /**
     * Sends a single report. It is also public, so callers can report a duration they measured
     * themselves.
     */
    fun reportPageDuration(pageId: String, duration: Long, ext10: String = "") {
        ReportHelper.ReportSender(ReportManager2).setPageId(pageId).setDuration(duration).setExt10(ext10).send()
        if (LogUtil.isNeedLog()) {
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("recordPageChange: pageId=")
                    .append(pageId)
                    .append(", duration=")
                    .append(duration)
                    .append("").append(ext10)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            DebugLogger.log(0xff00ffff.toInt(), StringOptimizer.obtainStringBuilder()
                    .append("[Page] page:")
                    .append(pageId)
                    .append("").append(ext10)
                    .append("").append(duration)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }


    /**
     * For PostData, an empty or null content gives the author. Content longer than five characters
     * is cut to five and joined to the author with a dash: "abcdefg" with author "x" gives
     * "abcde-x". Shorter content is joined whole.
     */
    fun getPostBrief(data: BaseData?, retId: String = ""): String {
        if (data is PostData) {
            data.run {
                val brief = if (content.isNullOrEmpty()) {
                    author
                } else {
                    if (content!!.length > 5) {
                        content!!.substring(0, 5) + "-$author"
                    } else {
                        StringOptimizer.obtainStringBuilder()
                                .append(content!!).append("-").append(author)
                                .also { StringOptimizer.recycleStringBuilder(it) }.toString()
                    }
                }
                // A null brief, or any data that is not PostData, falls back to retId.
                if (brief != null) {
                    return brief.toString()
                }
            }
        }
        return retId
    }

}
