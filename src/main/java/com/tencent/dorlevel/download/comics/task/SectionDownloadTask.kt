/*
 * Drives the download of one comic section as a container of picture subtasks, with a factory that
 * picks a video subclass for one content type. fetchSectionInfo first looks in the local database
 * for a record of the section under another account and copies its paths. Otherwise it asks the
 * server for the picture list once, with progress tracked by isFetchedInfo. The response becomes a
 * cover entry plus one entry per picture; pictures already stored are dropped, and the rest become
 * PictureDownloadTask subtasks. Completed subtasks feed the byte counters read by getSpeed, and
 * status changes are written back through ComicDBHelper.
 */
package com.tencent.dorlevel.download.comics.task

import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager.Schedulers
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

@Suppress("LeakingThis", "MemberVisibilityCanPrivate")
open class SectionDownloadTask(val sectionData: SectionData) :
    BaseDownloadTaskContainer<BaseTask>() {

    /**
     * Moves from 0 to 1 when a request starts and from 1 to 2 when its result is handled. It goes
     * back to 0 on a failed request so a later fetch can retry. While it is 1, fetchSectionInfo
     * starts nothing new.
     */
    protected var isFetchedInfo = 0 //0->not fetched yet 1->fetching  2->has fetched

    /**
     * startTime, durationReceiveLength and preSpeed together form the sampling window used by
     * getSpeed.
     */
    private var startTime = 0L
    private var durationReceiveLength: Long = 0
    private var preSpeed = 0L

    protected val comicDBHelper = ComicDBHelper()

    /**
     * Joins the section and comic ids, so section "12" of comic "7" gives "12_7".
     */
    private val uniqueId = StringBuilder().append(sectionData.sectionId)
        .append("_")
        .append(sectionData.comicId)
        .toString()

    companion object {
        const val NOT_FETCH_INFO = 0
        const val FETCHING_INFO = 1
        const val FETCHED_INFO = 2

        fun createSectionDownloadTask(sectionData: SectionData): SectionDownloadTask {
            // Type 1 gets the video subclass; 0 and any other value fall back to the picture-based
            // task.
            return when (sectionData.comicOrAnimationType) {
                0 -> {
                    SectionDownloadTask(sectionData)
                }
                1 -> VideoSectionDownloadTask(sectionData)
                else -> {
                    SectionDownloadTask(sectionData)
                }
            }
        }
    }

    init {
        // Takes the status and size from the record, so a task rebuilt from a stored record starts
        // with that record's status and size.
        setStatus(sectionData.status, false)
        totalSize = sectionData.size
    }

    override fun getUniqueId(): String {
        return uniqueId
    }

    override fun getProgress(): Int {
        return (downloadedSize.toFloat() / totalSize.toFloat() * 100f).toInt()
    }

    override fun fetchSectionInfo() {
        setStatus(1)
        // The query callback is moved to the main thread, where the pause checks and state reads
        // happen. A task that was paused while the query ran does nothing.
        comicDBHelper.querySectionData(sectionData.comicId, sectionData.sectionId, 2) { list -> ThreadManager2.runOnMainThread {
            if (!isPaused() && !isSwitchToPause()) {
                // reuse a record of this section that belongs to another account
                val section = list.firstOrNull { t -> t.uin != AccountUtil.uid.toString() }
                if (section != null) {
                    this.sectionData.coverPath = section.coverPath
                    this.sectionData.dirPath = section.dirPath
                    this.sectionData.resolution = section.resolution
                    setStatus(2)
                } else {
                    // The network fetch runs only from state 0, and state 2 goes straight to
                    // starting subtasks. State 1 matches no branch because a request is already in
                    // flight.
                    when (isFetchedInfo) {
                        0 -> {
                            fetchFromNet()
                        }
                        2 -> {
                            onFetchedInfo()
                        }
                    }
                }

            }
        } }
        // These run right after the query is dispatched and before its callback, which opens a
        // fresh speed window.
        startTime = System.currentTimeMillis()
        durationReceiveLength = 0
        preSpeed = 0
    }

    open fun onFetchedInfo() {
        super.startSubTasks()
    }

    override fun pause(fromContainer: Boolean) {
        // With startTime at 0, the next getSpeed call sees a very long interval and gives a
        // near-zero sample. It then restarts the window at the current time.
        startTime = 0
        durationReceiveLength = 0
        preSpeed = 0
        super.pause(fromContainer)
    }

    protected open fun fetchFromNet() {
        // The guard keeps repeated calls from sending a second request while one is pending or
        // already handled.
        if (isFetchedInfo == 0) {
            isFetchedInfo = 1

            LogUtil.debug(TAG, "${getLogInfo()} to fetch section detail info")

            WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SQuerySectionDetailReq> {
                this.setCmd("comic_basic_operate_mt_svr/QuerySectionDetail")
                this.setRequestPacket(SQuerySectionDetailReq(sectionData.comicId, sectionData.sectionId,
                    0, 2))
            }, SQuerySectionDetailRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())

                .map {

                    val rsp = it.data
                    LogUtil.debug(TAG, "${getLogInfo()} to fetch section detail info done. ret=${rsp.ret}")

                    sectionData.comicDubUrl = rsp.comic_dub_url
                    comicDBHelper.updateSectionData(sectionData)
                    val allDatas = arrayListOf<PictureData>()

                    //封面
                    val sectionDBData = PictureData()

                    sectionDBData.sectionId = sectionData.sectionId
                    sectionDBData.comicId = sectionData.comicId
                    // Index -1 marks the cover, and onSingleTaskComplete uses it to store
                    // coverPath. Pictures get indices from 1, so a response with 3 pictures yields
                    // indices -1, 1, 2 and 3.
                    sectionDBData.index = -1
                    sectionDBData.url = sectionData.coverUrl
                    sectionDBData.picId = "cover"
                    allDatas.add(sectionDBData)

                    for (i in 0 until rsp.picInfo.size) {
                        val sectionDBData = PictureData()
                        sectionDBData.sectionId = sectionData.sectionId
                        sectionDBData.comicId = sectionData.comicId
                        sectionDBData.index = i + 1
                        sectionDBData.url = rsp.picInfo[i].picUrl
                        sectionDBData.picId = rsp.picInfo[i].picId

                        sectionDBData.picH = rsp.picInfo[i].height
                        sectionDBData.picW = rsp.picInfo[i].width
                        allDatas.add(sectionDBData)
                    }

                    allDatas
                }
                .subscribe({ allDatas ->
                    if (!isClose) {
                        // The count covers the cover plus all pictures, including those already
                        // stored.
                        sectionData.totalCount = allDatas.size
                        comicDBHelper.queryPictureData(sectionData.comicId, sectionData.sectionId) { dbLists -> ThreadManager2.runOnMainThread {
                            if (!isClose) {
                                onFetchSectionInfo(if (dbLists.isNullOrEmpty()) {
                                    allDatas
                                } else {
                                    // Keeps only entries whose index has no stored row. With
                                    // stored indices -1 and 1 out of -1, 1, 2 and 3, only 2 and 3
                                    // become subtasks.
                                    val segments = ArrayList<PictureData>()
                                    allDatas.forEach { t ->
                                        if (dbLists.none { dbData -> dbData.index == t.index }) {
                                            segments.add(t)
                                        }
                                    }
                                    segments
                                })
                            }

                        } }
                    }
                }, {
                    // Reset to 0 so the next fetchSectionInfo sends the request again.
                    isFetchedInfo = 0
                    setStatus(4)

                    LogUtil.error(TAG, StringBuilder().append("fetchSection info failed ").append(it
                        .message).toString())
                })
        }
    }

    override fun onSingleTaskComplete(iDownloadTask: BaseTask) {
        super.onSingleTaskComplete(iDownloadTask)
        // Adds the finished file's size to the current speed window.
        durationReceiveLength += iDownloadTask.getFileSize()
        if (iDownloadTask is PictureDownloadTask && iDownloadTask.pictureData.index == -1) {

            sectionData.coverPath =
                iDownloadTask.filePath + File.separator + iDownloadTask.fileName

            comicDBHelper.updateSectionData(sectionData)
        }
    }

    private fun onFetchSectionInfo(allDatas: List<PictureData>) {

        LogUtil.debug(TAG, "${getLogInfo()} fetch detail info complete current " +
            "status is $status")

        isFetchedInfo = 2

        // Nothing is left to download, so the section goes straight to status 2 without adding
        // subtasks.
        if (allDatas.isEmpty()) {
            setStatus(2)
        } else {
            allDatas.forEach {
                addSubTask(PictureDownloadTask(it, isComicImage = true))
            }
        }

    }

    override fun delete(deleteFile: Boolean) {
        // Files are never removed here. Utils.deleteSection gets the caller's flag
        // instead.
        super.delete(false)

        Utils.deleteSection(sectionData, deleteFile)
    }

    override fun getLogInfo(): String {
        return StringBuilder().append("[SectionTask ").append(sectionData.sectionId)
            .append(" ")
            .append(sectionData.comicId)
            .append("]")
            .toString()
    }

    override fun updateStatusToDB() {
        // Copies the live status into the record before saving, so the stored row matches the
        // task.
        sectionData.status = status

        LogUtil.debug(TAG, StringBuilder().append("want to update Section data ")
            .append(getLogInfo()).toString())

        comicDBHelper.updateSectionData(sectionData)
    }

    override fun getSpeed(): Long {
        val nowTime = System.currentTimeMillis()
        val durationTime = nowTime - startTime
        // If less than a second has passed since the last sample, the previous value is returned
        // unchanged, so the rate is never computed from a tiny interval.
        if (durationTime < 1000) {
            return preSpeed
        }
        // For example, 500000 received over 2000 ms gives 250000 per second. The counter and
        // window then reset, and the container's own speed from super is added.
        var speed = durationReceiveLength * 1000 / (durationTime)
        durationReceiveLength = 0
        startTime = nowTime
        preSpeed = super.getSpeed() + speed
        return preSpeed
    }

    override fun isCanGetData(): Boolean {
        // Data is available only after the section detail has been handled, and only if the
        // container's own condition also holds.
        return isFetchedInfo == 2 && super.isCanGetData()
    }

}
