/*
 * Runs the post stage of an upload through ReUploadPostJob when reEditRemote is true, otherwise
 * through NormalUploadPostJob; UploadImageJob passes true when data.postId is non-empty.
 */
package com.tencent.dorlevel.upload.job

import com.tencent.dorlevel.upload.PublishData

/**
 * Forwards every call to one delegate, chosen once at construction.
 */
class UploadPostJob(reEditRemote: Boolean = false) : UploadJob {

    /**
     * With the default false, a plain UploadPostJob() always uses NormalUploadPostJob.
     */
    private val uploadJobProxy: UploadJob = if (reEditRemote) ReUploadPostJob() else NormalUploadPostJob()

    override fun execute(context: UploadContext, data: PublishData) {
        uploadJobProxy.execute(context, data)
    }

    override fun pause() {
        uploadJobProxy.pause()
    }

    override fun restart() {
        uploadJobProxy.restart()
    }

    override fun cancel() {
        uploadJobProxy.cancel()
    }

}
