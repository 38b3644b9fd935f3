/*
 * Wraps a HalleyDownloadTask that saves one video file to a path built from comicId, sectionId and
 * resolution, and mirrors its state onto this task. Start, pause, delete, close and status changes
 * go down to the inner task. Its events come back through a listener that maps them to this task's
 * status codes. Progress, speed and size are read from the inner task, and the record is saved
 * only at status 2.
 */
package com.tencent.dorlevel.download.comics.task

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.nijigen.download.comics.db.VideoFileData
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.common.HalleyDownloadTask
import com.tencent.dorlevel.download.common.IDownloadTaskListener
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtils

class VideoDownloadTask(val videoData: VideoFileData,
                        val resolution: Int) : BaseTask() {
    private val fileTask : BaseTask
    private val fileTaskLis : IDownloadTaskListener

    init {
        // A missing url, comicId or sectionId is only logged, so construction goes on and the
        // inner task may be built from empty values.
        if (TextUtils.isEmpty(videoData.url) ||
            TextUtils.isEmpty(videoData.comicId) ||
            TextUtils.isEmpty(videoData.sectionId)) {
            LogUtil.error(TAG, StringOptimizer.obtainStringBuilder()
                .append(getLogInfo())
                .append(" pictureDownloadTask url, comicId, sectionId must not be null")
                .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
        setStatus(0, false)
        fileTask = HalleyDownloadTask()
        (fileTask as HalleyDownloadTask).statusCallback(0)
        (fileTask as HalleyDownloadTask).fileName = UrlUtils.toLocalName(videoData.url)
        val localUrl = Utils.getAnimationSectionDataFilePath(videoData.comicId, videoData.sectionId, resolution)
        val url = UrlUtils.normalizeUrl(videoData.url)
        (fileTask as HalleyDownloadTask).url = url
        (fileTask as HalleyDownloadTask).filePath = localUrl
        // Mirrors the state of the inner file download onto this task
        fileTaskLis = object : IDownloadTaskListener {
            override fun onTaskWaiting(task: BaseTask) {
                setStatus(0)
            }

            override fun onTaskProgressReceived(task: BaseTask) {
                setStatus(1)
            }

            override fun onTaskDetected(task: BaseTask) {
                // Detection is passed on to this task's own callbacks, with this wrapper as the
                // argument rather than the inner task.
                callbacks.onTaskDetected(this@VideoDownloadTask)
            }

            override fun onTaskPaused(task: BaseTask, fromContainer: Boolean) {
                // A pause from the container maps to status 3, the same value set on failure, and
                // any other pause maps to 4.
                setStatus(if (fromContainer) 3 else 4)
            }

            override fun onTaskFailed(task: BaseTask) {
                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder()
                    .append(getLogInfo())
                    .append(" failed")
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                setStatus(3)
            }

            override fun onTaskDelete(task: BaseTask) {
            }

            override fun onTaskComplete(task: BaseTask) {
                // The listener detaches itself before setting status 2, so later callbacks from
                // the inner task no longer change this task.
                fileTask.removeTaskListener(this)
                setStatus(2)
            }
        }
        fileTask.addTaskListener(fileTaskLis)
    }

    companion object {
    }

    override fun realStart() {
        fileTask.start()
    }

    override fun pause(fromContainer: Boolean) {
        // This task is paused first, and then the same fromContainer flag is passed on to the
        // inner download.
        super.pause(fromContainer)
        fileTask.pause(fromContainer)
    }

    override fun delete(deleteFile: Boolean) {
        super.delete(deleteFile)
        fileTask.delete(deleteFile)
    }

    override fun getProgress(): Int {
        return fileTask.getProgress()
    }

    override fun getSpeed(): Long {
        return fileTask.getSpeed()
    }

    override fun getFileSize(): Long {
        return fileTask.getFileSize()
    }

    override fun getLogInfo(): String {
        return StringOptimizer.obtainStringBuilder()
            .append("[videoTask")
            .append(videoData.comicId)
            .append(' ')
            .append(videoData.sectionId)
            .append(' ')
            .append(videoData.url)
            .append(']')
            .also { StringOptimizer.recycleStringBuilder(it) }.toString()
    }

    override fun updateStatusToDB() {
        // Only finished downloads are persisted
        if (status == 2) {
            // The record's own status field is set to 2 before saving, so the stored row matches
            // the task.
            videoData.status = 2
            ComicDBHelper().save(videoData)
        }
    }

    override fun onStatusChanged(currentStatus: Int) {
        super.onStatusChanged(currentStatus)
        // Each status change on this task is copied to the inner task with false as the second
        // argument.
        fileTask.setStatus(currentStatus, false)
    }

    override fun close() {
        super.close()
        fileTask.close()
    }


}
