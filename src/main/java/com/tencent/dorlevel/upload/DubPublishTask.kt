/*
 * Publishes a dub recording by running a tree of upload jobs, and keeps the stored PublishData and
 * the task listener in step with it. run() creates only the steps whose results are still missing
 * from taskInfo, nests them in SerialJob and ParallelJob containers ending in UploadPostJob, and
 * keeps the root in mUploadDubJob. jobListener gets events from single steps and from the root. A
 * step's success copies its result into taskInfo and saves it, while only the root's progress,
 * failure and success change the task state, notify the UI and send reports. pause, restart and
 * cancel act on the root that run() built.
 */
package com.tencent.dorlevel.upload

import com.tencent.dorlevel.reportEvent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.publisher.PublishDataUtils
import com.tencent.dorlevel.recording.RecordingManager
import com.tencent.dorlevel.recording.record.data.VoiceBeautifyData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.upload.job.UploadState
import com.tencent.dorlevel.upload.parallelJob.CompositeDubVideoJob
import com.tencent.dorlevel.upload.parallelJob.EmptyJob
import com.tencent.dorlevel.upload.parallelJob.GenerateDubZipFileJob
import com.tencent.dorlevel.upload.parallelJob.IMultiJobListener
import com.tencent.dorlevel.upload.parallelJob.ParallelJob
import com.tencent.dorlevel.upload.parallelJob.SerialJob
import com.tencent.dorlevel.upload.parallelJob.SimpleJob
import com.tencent.dorlevel.upload.parallelJob.TaskStateListener
import com.tencent.dorlevel.upload.parallelJob.UploadImageJob
import com.tencent.dorlevel.upload.parallelJob.UploadPostJob
import com.tencent.dorlevel.upload.parallelJob.UploadVideoJob
import com.tencent.dorlevel.upload.parallelJob.UploadZipJob
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter

class DubPublishTask(taskInfo: PublishData) : PublishTask(taskInfo) {
    companion object {

        private const val TAG = "upload.DubPublishTask"

    }

    /**
     * Set when run() starts, and used to compute the duration reported on final success or
     * failure.
     */
    private var beginPublishTime = 0L

    /**
     * Each step field stays null when run() finds that step's result already stored. jobListener
     * matches events against these fields by equality, so a null field never matches a real job.
     */
    private var mCompositeVideoJob: SimpleJob? = null

    private var mGenerateZipJob: SimpleJob? = null

    private var mUploadMaterialJob: SimpleJob? = null

    private var mUploadZipJob: SimpleJob? = null

    private var mUploadDubJob: SimpleJob? = null

    private var mUploadVideoJob: SimpleJob? = null

    private var mUploadCoverJob: SimpleJob? = null

    /**
     * Shared by every single step and by the root job. Progress and failure are handled only when
     * the event comes from the root (mUploadDubJob). Success is handled for each known step.
     */
    private val jobListener = object : TaskStateListener {

        override fun onJobFailed(job: SimpleJob, errCode: Int, errMsg: String) {
            // Failures from single steps are ignored here. Only the root's failure marks the task
            // ERROR, saves errCode and the message, and notifies the UI.
            if (job == mUploadDubJob) {
                // report the failed publish.
                val duration = System.currentTimeMillis() - beginPublishTime
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("[ID64753587] onJobFailed name=jobListener;result=fail;msg=receive job failed event.;")
                        .append("job=").append(job.javaClass.simpleName)
                        .append(";errCode=").append(errCode)
                        .append(";errMsg=").append(errMsg)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(TAG, builder.toString())

                // update task state and notify ui.
                taskInfo.state = UploadState.ERROR.ordinal
                taskInfo.errCode = errCode
                taskInfo.setRemark(errMsg)
                DaoImpl(PublishData().javaClass, "Laputa_DB", true).update(taskInfo)
                // The listener callback is posted to the UI handler, so it runs after this method
                // returns and on the UI thread.
                ThreadManager2.uiHandler.post { taskListener()?.onTaskFailed(this@DubPublishTask, errCode, errMsg) }

                // report the publish failure.
                ReportManager2.reportEvent(
                        pageId = "103",
                        moduleId = "4",
                        operId = "40029",
                        actionType = "21",
                        objType = getReportPostType(taskInfo),
                        ext1 = FeedDataConverter.convert(taskInfo.thumbPath),
                        ext2 = FeedDataConverter.convert(taskInfo.getActivityId()),
                        ext3 = if (taskInfo.getPrivate() == true) "1" else "2",
                        ext4 = VoiceBeautifyData.getBeautifyName(taskInfo.getRetryTimes() ?: 0),
                        duration = duration,
                        retCode = errCode,
                        source = "17"
                )

                // report publish cgi statics.
                val reasonBuilder = StringOptimizer.obtainStringBuilder().append("failed. caused-by: ").append(errMsg)
                StringOptimizer.recycleStringBuilder(reasonBuilder)
                ReportManager2.report(
                        "publisher",
                        "publish",
                        errCode.toString(),
                        taskInfo.type.toString(),
                        reasonBuilder.toString(),
                        duration.toString(),
                        "0"
                )
            }
        }

        override fun onJobProgressChanged(job: SimpleJob, progress: Int) {
            // Progress is only applied while the task is UPLOADING. Events that arrive after
            // pause() set PAUSED, or after cancel() set CANCELED, are dropped.
            if (job == mUploadDubJob && taskInfo.state == UploadState.UPLOADING.ordinal) {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("receive job progress changed event. job = ").append(job.javaClass.simpleName)
                        .append(", progress = ").append(progress)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.info(TAG, builder.toString())

                // update progress and notify ui.
                taskInfo.progressNumerator = progress
                ThreadManager2.uiHandler.post { taskListener()?.onTaskProgress(this@DubPublishTask) }

                // Progress is saved to the database only on multiples of 10 to limit writes. For
                // example, 30 is saved and 31 to 39 are not, so a reload may show up to 9 points
                // less.
                if (progress % 10 == 0) {
                    DaoImpl(PublishData().javaClass, "Laputa_DB", true).update(taskInfo)
                }
            }
        }

        override fun onJobSuccess(job: SimpleJob, result: Bundle) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[ID64753587] onJobSuccess name=jobListener;result=succ;msg=receive job success event.;")
                    .append("job=").append(job.javaClass.simpleName)
                    .append(";result=").append(result)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())

            // update the upload result.
            when (job) {
                // The generated zip path is kept in taskInfo.coverUrl. run() treats a non-empty
                // coverUrl as meaning this step is done and skips it next time.
                mGenerateZipJob ->
                    taskInfo.coverUrl = result.getString("key_of_path", "")
                // The uploaded zip URL is kept in taskInfo.videoPath, which run() checks in the
                // same way to skip the zip upload.
                mUploadZipJob ->
                    taskInfo.videoPath = result.getString("key_of_url", "")
                // The composited video path and its duration go into the media data under "source"
                // and "duration". run() reads "source" back to decide whether compositing is
                // needed.
                mCompositeVideoJob -> {
                    val path = result.getString("key_of_path", "")
                    val duration = result.getInt("duration", 0)
                    PublishDataUtils.setMediaData(taskInfo, "source", path)
                    PublishDataUtils.setMediaData(taskInfo, "duration", duration)
                }
                // fileId and videoUrl are saved. A non-empty "videoUrl" makes run() skip the video
                // upload on a later run.
                mUploadVideoJob -> {
                    val fileId = result.getString("key_of_id", "")
                    val url = result.getString("key_of_url", "")
                    PublishDataUtils.setMediaData(taskInfo, "fileId", fileId)
                    PublishDataUtils.setMediaData(taskInfo, "videoUrl", url)
                }
                // The cover URL is saved as "coverUrl", which run() checks together with
                // "coverSource" before scheduling the cover upload.
                mUploadCoverJob -> {
                    val fileId = result.getString("key_of_id", "")
                    val url = result.getString("key_of_url", "")
                    PublishDataUtils.setMediaData(taskInfo, "coverUrl", url)
                    PublishDataUtils.setMediaData(taskInfo, "imgId", fileId)
                }
                // The root finishing means the whole chain, including UploadPostJob, succeeded.
                mUploadDubJob -> {

                    val duration = System.currentTimeMillis() - beginPublishTime

                    // update local file state.
                    taskInfo.state = UploadState.UPLOADED.ordinal
                    // The record is deleted rather than updated, because the finished task has
                    // nothing left to resume.
                    DaoImpl(PublishData().javaClass, "Laputa_DB", true).delete(taskInfo)
                    RecordingManager.markUploaded(taskInfo.recordingId)

                    // notify ui layer.
                    ThreadManager2.uiHandler.post { taskListener()?.onTaskSuccess(this@DubPublishTask) }

                    // report the publish success & publisher statics.
                    ReportManager2.reportEvent(
                            pageId = "103",
                            moduleId = "4",
                            operId = "40028",
                            actionType = "22",
                            objType = getReportPostType(taskInfo),
                            objId = result.getString("keyPostID") ?: "",
                            ext1 = FeedDataConverter.convert(taskInfo.thumbPath),
                            ext2 = FeedDataConverter.convert(taskInfo.getActivityId()),
                            ext3 = if (taskInfo.getPrivate() == true) "1" else "2",
                            ext4 = VoiceBeautifyData.getBeautifyName(taskInfo.getRetryTimes() ?: 0),
                            duration = duration,
                            ext5 = result.getString("keyTagsFlag") ?: "",
                            ext6 = result.getString("keySerialFlag") ?: "",
                            ext7 = result.getString("keyWaterMark") ?: "",
                            source = "17")

                    ReportManager2.report(
                            "publisher",
                            "publish",
                            "0",
                            taskInfo.type.toString(),
                            "success",
                            duration.toString(),
                            "0")
                    // Returning skips the store call below, because the finished task's record was
                    // already deleted.
                    return
                }
                else -> return
            }

            // Reached only for the step branches above, so each step's result is saved as soon as
            // that step succeeds.
            DaoImpl(PublishData().javaClass, "Laputa_DB", true).update(taskInfo)
        }
    }

    /**
     * Gets one event per finished image upload inside the material ParallelJob. The pair is saved
     * only when both path and url are non-empty.
     */
    private val uploadMaterialJobListener = object : IMultiJobListener {

        override fun onSubJobSuccess(subJob: SimpleJob, result: Bundle) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[ID64753587] onSubJobSuccess name=uploadMaterialJobListener;result=succ;msg=receive upload material success event.;")
                    .append("result=").append(result)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())

            // update the upload result.
            val path = result.getString("key_of_path")
            val url = result.getString("key_of_url")
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(url)) {
                RecordingManager.saveMaterial(taskInfo.recordingId, path, url)
            }
        }
    }

    /**
     * Builds the job tree and starts it. Steps whose outputs are already in taskInfo become
     * EmptyJob placeholders, so a run after pause or process death resumes from the stored state.
     */
    override fun run() {
        var head = SerialJob()

        // generate & upload materials.
        beginPublishTime = System.currentTimeMillis()
        // The material, zip-generation and zip-upload branch exists only when sortOrder is 1.
        // Otherwise head is later replaced by the tail-only chain.
        if (taskInfo.sortOrder == 1) {
            val assist = RecordingManager.getMaterials(taskInfo.recordingId)
            // The material job is created only for a non-empty materials list. A null or empty
            // list leaves it null, and an EmptyJob takes its place.
            if (assist?.isNotEmpty() == true) {
                mUploadMaterialJob = ParallelJob(false).also {
                    it.multiJobListener = uploadMaterialJobListener
                    assist.forEach { path -> it.map(UploadImageJob(path)) }
                }
            }
            if (TextUtils.isEmpty(taskInfo.coverUrl)) {
                mGenerateZipJob = GenerateDubZipFileJob(taskInfo.recordingId).also { it.setJobListener(jobListener) }
            }
            if (TextUtils.isEmpty(taskInfo.videoPath)) {
                mUploadZipJob = UploadZipJob(taskInfo.coverUrl).also { it.setJobListener(jobListener) }
            }
            // The second arguments in this chain add up to 100 (70 + 2 + 28). The tail chain also
            // adds up to 100 (50 + 40 + 10), and the outer chain uses 98 + 2.
            head.addJob(mUploadMaterialJob ?: EmptyJob(), 70)
                    .addJob(mGenerateZipJob ?: EmptyJob(), 2)
                    .addJob(mUploadZipJob ?: EmptyJob(), 28)
        }

        // composite & upload dub and cover.
        val videoSource: String? = PublishDataUtils.getMediaData(taskInfo, "source")
        val videoUrl: String? = PublishDataUtils.getMediaData(taskInfo, "videoUrl")
        val coverSource: String? = PublishDataUtils.getMediaData(taskInfo, "coverSource")
        val coverUrl: String? = PublishDataUtils.getMediaData(taskInfo, "coverUrl")
        if (TextUtils.isEmpty(videoSource)) {
            mCompositeVideoJob = CompositeDubVideoJob(taskInfo.recordingId).also { it.setJobListener(jobListener) }
        }
        if (TextUtils.isEmpty(videoUrl)) {
            mUploadVideoJob = UploadVideoJob(videoSource).also { it.setJobListener(jobListener) }
        }
        // The cover upload needs a local cover source. With no "coverSource" it is never
        // scheduled, even if "coverUrl" is empty.
        if (!TextUtils.isEmpty(coverSource) && TextUtils.isEmpty(coverUrl)) {
            mUploadCoverJob = UploadImageJob(coverSource).also { it.setJobListener(jobListener) }
        }
        val tail  = SerialJob()
                .addJob(mCompositeVideoJob ?: EmptyJob(), 50)
                .addJob(mUploadVideoJob ?: EmptyJob(), 50 - 10)
                .addJob(mUploadCoverJob ?: EmptyJob(), 10)

        // The state is set to UPLOADING and saved before the jobs start. Otherwise
        // onJobProgressChanged would drop progress events.
        taskInfo.state = UploadState.UPLOADING.ordinal
        DaoImpl(PublishData().javaClass, "Laputa_DB", true).update(taskInfo)
        ThreadManager2.uiHandler.post { taskListener()?.onTaskStart(this@DubPublishTask) }

        head = when (taskInfo.getSortOrder()) {
            1 -> {
                // With sortOrder 1, the material branch and the dub branch run inside one
                // ParallelJob, and UploadPostJob runs only after both.
                val materialStatics = ParallelJob().map(head, 1).map(tail, 2)
                SerialJob().addJob(materialStatics, 98).addJob(UploadPostJob(taskInfo), 2)
            }
            else -> SerialJob().addJob(tail, 98).addJob(UploadPostJob(taskInfo), 2)
        }
        // Only the root gets jobListener here. The single steps got it when they were created
        // above.
        head.setJobListener(jobListener)

        // mUploadDubJob must be assigned before execute(), because jobListener compares incoming
        // jobs against it to spot root events.
        mUploadDubJob = head
        mUploadDubJob?.execute()
    }

    override fun pause() {
        LogUtil.warn(TAG, "pause dub task...")
        // The call is null-safe, so pausing before run() only changes and saves the state.
        mUploadDubJob?.pause()
        taskInfo.state = (UploadState.PAUSED.ordinal)
        DaoImpl(PublishData().javaClass, "Laputa_DB", true).apply {
            update(taskInfo)
        }
        ThreadManager2.uiHandler.post { taskListener()?.onTaskPause(this@DubPublishTask) }
    }

    override fun restart() {
        LogUtil.warn(TAG, "restart dub task...")
        // This resumes the existing root rather than building a new tree. Steps that were skipped
        // when run() built it stay skipped.
        mUploadDubJob?.restart()
        taskInfo.state = (UploadState.UPLOADING.ordinal)
        DaoImpl(PublishData().javaClass, "Laputa_DB", true).update(taskInfo)
        ThreadManager2.uiHandler.post { taskListener()?.onTaskStart(this@DubPublishTask) }
    }

    override fun cancel() {
        LogUtil.warn(TAG, "cancel dub task...")
        mUploadDubJob?.cancel()
        // Unlike pause() and restart(), cancel does not write the new state to the database. Only
        // the in-memory taskInfo becomes CANCELED.
        taskInfo.state = (UploadState.CANCELED.ordinal)
        ThreadManager2.uiHandler.post { taskListener()?.onTaskCancel(this@DubPublishTask) }
    }

    override fun terminateTask() {
        LogUtil.warn(TAG, "terminate dub task...")
        // Terminating reuses pause(), so the task is stored as PAUSED with its progress kept,
        // rather than canceled.
        pause()
    }
}
