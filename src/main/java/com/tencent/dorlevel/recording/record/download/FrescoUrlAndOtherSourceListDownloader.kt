/*
 * Downloads picture URLs and other source files under one task key and reports them to one outer
 * listener as a single task. start passes the pictures to a FrescoUrlListDownloader and the other
 * sources to a SourceListDownloadTask, and both report to the shared private downloaderListener.
 * That listener records each per-item result, forwards per-item events and progress, and fires one
 * final complete or fail event once the results reach totalSize. Events that arrive before
 * listTaskListener is set are dropped.
 */
package com.tencent.dorlevel.recording.record.download

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class FrescoUrlAndOtherSourceListDownloader(
        var mTaskKey: String,
        var picUrlList: List<String>,
        private var otherSourceUrlList: List<String>,
        private var otherSourceFilePathList: List<String>,
        private var otherSourceFileNameList: List<String>
) {

    private val TAG = "recordinLogUtil_FrescoUrlAndOtherSourceListDownloader"

    /**
     * Only the sizes of these lists are used, so a URL listed twice counts as two results.
     */
    private val completeList = CopyOnWriteArrayList<String?>()
    private val failList = CopyOnWriteArrayList<String?>()
    /**
     * Guards the final callback so it fires only once, even if both downloaders push the counts to
     * totalSize at the same moment.
     */
    private val finished = AtomicBoolean(false)
    /**
     * Computed once at construction, so reassigning picUrlList later does not change the target
     * count or the progress divisor.
     */
    var totalSize: Int = picUrlList.size + otherSourceUrlList.size

    var listTaskListener: SourceListDownloadTask.ListTaskListener? = null

    fun start() {
        // With no items, nothing is started and completion is reported at once, without any
        // onProgress call.
        if (totalSize == 0) {
            listTaskListener?.onTaskComplete(mTaskKey)
            return
        }
        val frescoUrlListDownloader = FrescoUrlListDownloader(mTaskKey, picUrlList)
        frescoUrlListDownloader.listTaskListener = downloaderListener

        frescoUrlListDownloader.start()

        val sourceListDownloadTask = SourceListDownloadTask(mTaskKey, otherSourceUrlList,
                otherSourceFilePathList, otherSourceFileNameList)
        sourceListDownloadTask.listTaskListener = downloaderListener
        sourceListDownloadTask.start()
    }

    private val downloaderListener = object: SourceListDownloadTask.ListTaskListener {
        override fun onSubTaskComplete(taskKey: String, url: String?) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("onSubTaskComplete taskKey = ").append(taskKey)
                    .append(", url = ").append(url)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug(TAG, builder.toString())
            // Results tagged with a different task key are ignored.
            if (mTaskKey == taskKey) {
                listTaskListener?.onSubTaskComplete(taskKey, url)
                completeList.add(url)


                // Progress counts only successes. For example, with totalSize 4 and 3 completed it
                // reports 75. Failures never advance it, so a task with any failure never reports
                // 100.
                listTaskListener?.onProgress(taskKey, completeList.size * 100 / totalSize)

                // For example, with totalSize 4, 3 completed and 1 failed, the last result
                // triggers onTaskFail rather than onTaskComplete.
                if (failList.size + completeList.size == totalSize && finished.compareAndSet(false, true)) {
                    if (failList.size > 0) {
                        listTaskListener?.onTaskFail(taskKey)
                    } else {
                        listTaskListener?.onTaskComplete(taskKey)
                    }
                }
            }
        }

        override fun onSubTaskFail(taskKey: String, url: String?) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("onSubTaskFail taskKey = ").append(taskKey)
                    .append(", url = ").append(url)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug(TAG, builder.toString())
            if (mTaskKey == taskKey) {
                listTaskListener?.onSubTaskFail(taskKey, url)
                failList.add(url)

                // failList was just added to, so reaching the total on this path always ends in
                // onTaskFail.
                if (failList.size + completeList.size == totalSize && finished.compareAndSet(false, true)) {
                    if (failList.size > 0) {
                        listTaskListener?.onTaskFail(taskKey)
                    }
                }
            }
        }

        // The sub-downloaders' own aggregate callbacks are ignored, because the overall outcome is
        // derived here from the per-item counts.
        override fun onProgress(taskKey: String, percent: Int) {}

        override fun onTaskComplete(taskKey: String) {}

        override fun onTaskFail(taskKey: String) {}

    }

}
