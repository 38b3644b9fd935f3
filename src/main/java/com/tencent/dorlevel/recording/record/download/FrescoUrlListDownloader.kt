/*
 * Fetches every URL in a list through Fresco's encoded-image pipeline under one task key and
 * reports each URL's result and the task's overall result to a listener. start() issues one fetch
 * per URL and subscribes a callback on the caller-thread executor. Each success or failure is
 * added to completeList or failList, and the task is finished once the two sizes together equal
 * urlList.size. With no failures, each cached file is then copied to the task's recording image
 * path before onTaskComplete; a failure or copy error ends in onTaskFail.
 */
package com.tencent.dorlevel.recording.record.download

import android.net.Uri
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.gallery.download.FrescoImageDownloader
import com.tencent.dorlevel.utils.FileUtil
import java.io.File
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.execBlock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every callback block goes through execBlock with callbackInCallerThread, and urlList.size is the
 * total that reported results are compared against.
 */
class FrescoUrlListDownloader(var taskKey: String,
                              var urlList: List<String>,
                              val callbackInCallerThread: Boolean = false) {


    /**
     * Read when each callback fires, so it must be set before results arrive or those events are
     * lost.
     */
    var listTaskListener: SourceListDownloadTask.ListTaskListener? = null;


    private val TAG = "recordinLogUtil_FrescoUrlListDownloader"
    /**
     * completeList also serves as the lock for each add-and-compare step, so that step sees a
     * consistent pair of sizes.
     */
    private val completeList = CopyOnWriteArrayList<String>()
    private val failList = CopyOnWriteArrayList<String>()
    fun start() {

        // An empty list is only logged; the loop below then starts no fetches, so no listener
        // callback ever fires.
        if (urlList.isEmpty()) {
            val stringBuilder = StringOptimizer.obtainStringBuilder().append("start error urlList is empty taskKey = ")
                        .append(taskKey)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.error(TAG, stringBuilder.toString()
                   )
        }

        for (url in urlList) {
            var imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
            val dataSource = Fresco.getImagePipeline().fetchEncodedImage(imageRequest, null);
            // With CallerThreadExecutor, these subscriber methods run on whichever thread delivers
            // the result.
            dataSource.subscribe(object : DataSubscriber<CloseableReference<PooledByteBuffer>> {
                override fun onFailure(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                    execBlock(callbackInCallerThread) {
                        listTaskListener?.onSubTaskFail(taskKey, url)
                        // Example with 3 URLs: after 2 successes, this failure makes 1 + 2 = 3, so
                        // onTaskFail fires here.
                        val allReported = synchronized(completeList) {
                            failList.add(url)
                            failList.size + completeList.size == urlList.size
                        }
                        if (allReported && failList.size > 0) {
                            listTaskListener?.onTaskFail(taskKey)
                        }
                    }
                    // Closed after reporting, so the fetched data source is released.
                    dataSource.close()

                }

                // A cancelled fetch is added to neither list, so the sum never reaches
                // urlList.size and no task-level callback fires.
                override fun onCancellation(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                }

                override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                }

                override fun onNewResult(result: DataSource<CloseableReference<PooledByteBuffer>>) {
                    execBlock(callbackInCallerThread) {
                        listTaskListener?.onSubTaskComplete(taskKey, url)
                        val allReported = synchronized(completeList) {
                            completeList.add(url)
                            failList.size + completeList.size == urlList.size
                        }
                        // Progress counts only successes, using integer division: 2 of 3 gives 66.
                        listTaskListener?.onProgress(taskKey, completeList.size * 100 / urlList.size)
                        if (allReported) {
                            // A failure reported earlier fails the whole task, even when this is
                            // the last fetch to report.
                            if (failList.size > 0) {
                                listTaskListener?.onTaskFail(taskKey)
                            } else {

                                // copy each cached image into the recording directory unless it is already there
                                var copyFailed = false
                                completeList.forEach {
                                    try {

                                        // If fromUri returns null, the !! throws; the catch below
                                        // counts that as a copy failure.
                                        val fromFile = FrescoImageDownloader.getCacheFile(ImageRequest.fromUri(it)!!).absolutePath
                                        val toFile = DaXiSourceManager.getRecordingImagePath(taskKey, it)
                                        // A target file that already exists is kept and not copied
                                        // again.
                                        if (!File(toFile).exists()) {
                                            FileUtil.copyFile(fromFile, toFile)
                                        }
                                    } catch (e: Exception) {
                                        // A failed copy marks the task as failed, but the loop
                                        // still goes on to copy the remaining URLs.
                                        val errorBuilder = StringOptimizer.obtainStringBuilder().append("download img sucess, copy to recording file dir exception, total size is ").append(completeList.size)
                                        StringOptimizer.recycleStringBuilder(errorBuilder)
                                        LogUtil.error(TAG, errorBuilder.toString())
                                        copyFailed = true
                                    }
                                }

                                // Completion is reported only when every cached file was copied or
                                // was already present.
                                if (copyFailed) {
                                    listTaskListener?.onTaskFail(taskKey)
                                } else {
                                    listTaskListener?.onTaskComplete(taskKey)
                                }
                            }
                        }
                    }
                    result.close()
                }

            }, CallerThreadExecutor.getInstance())
        }
    }
}
