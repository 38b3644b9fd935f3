/*
 * Downloads one comic picture through an inner HalleyDownloadTask and reports the inner task's
 * events as this task's status. The constructor fills in the default path and name, then registers
 * a listener on the inner task. For indexed pictures, the download goes to a "temp" file. On
 * completion, a file-thread job passes that file through CryptUtil.decrypt, writes the result
 * under the final name and then sets status 2. Start, pause, delete, close and the progress
 * getters all forward to the inner task, and only status 2 is saved to the database.
 */
package com.tencent.dorlevel.download.comics.task

import android.text.TextUtils
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.common.HalleyDownloadTask
import com.tencent.dorlevel.download.common.IDownloadTaskListener
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.CryptUtil
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.readBytes

class PictureDownloadTask(val pictureData: PictureData, var filePath: String? = null, var fileName: String? = null, isComicImage: Boolean = false) : BaseTask() {
    companion object {
    }

    init {
        // A missing url, comicId or sectionId is only logged; construction still goes ahead with
        // the empty values.
        if (TextUtils.isEmpty(pictureData.url)
                || TextUtils.isEmpty(pictureData.comicId)
                || TextUtils.isEmpty(pictureData.sectionId)) {
            LogUtil.error(TAG, "${getLogInfo()} pictureDownloadTask url, comicId, sectionId must not be null")
        }
    }

    private val fileTask: HalleyDownloadTask = HalleyDownloadTask()
    /**
     * Maps the inner task's callbacks onto this task's status codes: waiting to 0, progress to 1,
     * completion to 2, failure to 3 and pause to 3 or 4.
     */
    private val fileTaskLis: IDownloadTaskListener = object : IDownloadTaskListener {
        override fun onTaskWaiting(task: BaseTask) {
            setStatus(0)
        }

        override fun onTaskProgressReceived(task: BaseTask) {
            setStatus(1)
        }

        override fun onTaskDetected(task: BaseTask) {
            callbacks.onTaskDetected(this@PictureDownloadTask)
        }

        override fun onTaskPaused(task: BaseTask, fromContainer: Boolean) {
            // A pause coming from the container is recorded as 3, the same code as a failure; any
            // other pause is recorded as 4.
            if (fromContainer) {
                setStatus(3)
            } else {
                setStatus(4)
            }
        }

        override fun onTaskFailed(task: BaseTask) {
            LogUtil.error(TAG, "${getLogInfo()} failed")
            setStatus(3)
        }

        override fun onTaskDelete(task: BaseTask) {
        }

        override fun onTaskComplete(task: BaseTask) {
            // An index of -1 means the init block pointed the inner task at the final file name,
            // so there is no temp file to process.
            if (pictureData.index != -1) {
                // The picture was downloaded to a temp file; it is processed with the file name as key,
                // written to the final path and the temp file is removed.
                ThreadManager2.postOnFileThread(Runnable {
                    val pwd = fileName
                    if (pwd != null) {
                        var input: InputStream? = null
                        var output: OutputStream? = null
                        try {
                            // These paths must match how the init block built fileTask.fileName,
                            // or the temp file will not be found.
                            val sourceS = File("$filePath${File.separator}$fileName${"temp"}")
                            val targetS = File("$filePath${File.separator}$fileName")
                            // The whole temp file is read into memory and processed with the file
                            // name as key before anything is written.
                            input = BufferedInputStream(ByteArrayInputStream(CryptUtil.decrypt(pwd, sourceS.readBytes())))
                            output = BufferedOutputStream(FileOutputStream(targetS))
                            // Copies the result to the target in 16 KiB chunks until read returns
                            // -1.
                            val buff = ByteArray(16 * 1024)
                            var len = input!!.read(buff)
                            while (len != -1) {
                                output!!.write(buff, 0, len)
                                len = input!!.read(buff)
                            }
                            output.flush()
                            // The temp file is deleted only after a successful flush; on any
                            // exception it stays on disk and the status becomes 3.
                            FileUtil.deleteFile(sourceS)
                            LogUtil.debug(TAG, "${getLogInfo()} complete")
                            setStatus(2)
                        } catch (e: Throwable) {
                            LogUtil.error(TAG, "encrypt picture error.", e)
                            setStatus(3)
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the
                            // output still lets the input close.
                            try {
                                output?.close()
                            } catch (e: Throwable) {
                                LogUtil.error(TAG, "close output stream failed.", e)
                            }
                            try {
                                input?.close()
                            } catch (e: Throwable) {
                                LogUtil.error(TAG, "close output stream failed.", e)
                            }
                        }
                    }
                })
            } else {
                LogUtil.debug(TAG, "${getLogInfo()} complete")
                setStatus(2)
            }
        }
    }


    /**
     * This block has to come after the fileTask and fileTaskLis initializers, because Kotlin runs
     * initializers and init blocks in source order.
     */
    init {
        // A picture saved as downloaded comes back at status 2.
        setStatus(pictureData.status, false)
        fileTask.url = pictureData.url
        if (TextUtils.isEmpty(filePath)) {
            filePath = Utils.getComicSectionDataFilePath(pictureData.comicId, pictureData.sectionId)
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = UrlUtils.getFileName(pictureData.url)
        }
        fileTask.filePath = filePath
        // For example, fileName "a.jpg" with index 3 makes the inner task write "a.jpgtemp" into
        // filePath.
        if (pictureData.index != -1) {
            fileTask.fileName = "${fileName}${"temp"}"
        } else {
            fileTask.fileName = fileName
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

    /**
     * Progress, size and speed all come straight from the inner task.
     */
    override fun getProgress(): Int = fileTask.getProgress()

    override fun getFileSize(): Long = fileTask.getFileSize()

    override fun getSpeed(): Long = fileTask.getSpeed()

    override fun getLogInfo(): String {
        return "[pictureTask${pictureData.comicId} ${pictureData.sectionId} ${pictureData.index}]"
    }

    override fun updateStatusToDB() {
        // Only the completed state is written back to pictureData and saved; other statuses are
        // never persisted here.
        if (status == 2) {
            pictureData.status = 2
            ComicDBHelper().savePictureData(pictureData)
        }
    }

    override fun onStatusChanged(currentStatus: Int) {
        super.onStatusChanged(currentStatus)
        // Mirrors every status change onto the inner task so that both tasks stay in step.
        fileTask.setStatus(currentStatus, false)
    }

    override fun close() {
        super.close()
        fileTask.close()
    }
}
