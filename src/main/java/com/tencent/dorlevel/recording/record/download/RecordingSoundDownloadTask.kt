/*
 * Downloads one sound or background-music file by wrapping a HalleyDownloadTask and presenting it
 * as a BaseTask. The constructor fills in a missing path or name, configures the inner task, and
 * registers a listener that turns the inner task's events into this task's status codes. Start,
 * pause, delete and close go to the inner task, after the base class for pause, delete and close.
 * Progress, size and speed are read straight from the inner task, and status changes on this
 * wrapper are pushed back down to it.
 */
package com.tencent.dorlevel.recording.record.download

import android.text.TextUtils
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.common.HalleyDownloadTask
import com.tencent.dorlevel.download.common.IDownloadTaskListener
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.utils.LogUtil

class RecordingSoundDownloadTask(var soundAndBGMData: SoundAndBGMData, var filePath: String?=null, var fileName: String?=null): BaseTask() {

    private val fileTask: BaseTask = HalleyDownloadTask()
    private val fileTaskLis: IDownloadTaskListener

    init {
        // An empty URL is only logged; construction continues and the inner task is given that
        // empty URL.
        if (TextUtils.isEmpty(soundAndBGMData.data.downloadUr)) {
            LogUtil.instance.error(TAG, "RecordingSoundDownloadTask url must not be null")
        }

        (fileTask as HalleyDownloadTask).statusCallback(1)
        (fileTask as HalleyDownloadTask).url = soundAndBGMData.data.downloadUr
        // A null or empty path falls back to the manager's sound directory, and the resolved value
        // is written back to the public property.
        if (TextUtils.isEmpty(filePath)) {
            filePath = RecordingSoundSourceManager.getSoundFileDirPath()
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = RecordingSoundSourceManager.getSoundFileName(soundAndBGMData)
        }
        (fileTask as HalleyDownloadTask).filePath = filePath
        (fileTask as HalleyDownloadTask).fileName = fileName

        // Mirrors the inner download task's state onto this task
        fileTaskLis = object : IDownloadTaskListener {
            override fun onTaskWaiting(task: BaseTask) {
                setStatus(0)
            }

            override fun onTaskComplete(task: BaseTask) {
                setStatus(1)
            }

            override fun onTaskDelete(task: BaseTask) {
                // Deletion does not go through setStatus; it is reported straight to callbacks
                // with this wrapper as the task.
                callbacks.onTaskDelete(this@RecordingSoundDownloadTask)
            }

            override fun onTaskPaused(task: BaseTask, isAutoPause: Boolean) {
                // An auto-pause sets status 3, the same code that onTaskFailed sets.
                setStatus(if (isAutoPause) 3 else 4)
            }

            override fun onTaskFailed(task: BaseTask) {
                LogUtil.instance.error(TAG, getLogInfo() + " failed")
                setStatus(3)
            }

            override fun onTaskDetected(task: BaseTask) {}

            override fun onTaskProgressReceived(task: BaseTask) {
                setStatus(2)
            }
        }
        fileTask.addTaskListener(fileTaskLis)
    }

    override fun realStart() {
        fileTask.start()
    }

    override fun pause(fromContainer: Boolean) {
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

    override fun getFileSize(): Long {
        return fileTask.getFileSize()
    }

    override fun getSpeed(): Long {
        return fileTask.getSpeed()
    }

    /**
     * This override is empty, so nothing about this wrapper is persisted here.
     */
    override fun updateStatusToDB() {

    }

    override fun onStatusChanged(currentStatus: Int) {
        super.onStatusChanged(currentStatus)
        // Each status change on this wrapper is copied onto the inner task, passing false as the
        // second argument.
        fileTask.setStatus(currentStatus, false)
    }

    override fun close() {
        super.close()
        fileTask.close()
    }
}
