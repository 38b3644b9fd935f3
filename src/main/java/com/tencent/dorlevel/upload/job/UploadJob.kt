package com.tencent.dorlevel.upload.job

import com.tencent.dorlevel.upload.PublishData

/**
 * One step of a publish task (upload the images, the video, the cover, then the post). The task's
 * UploadContext runs the current step; a step names the next one in the UploadEvent it posts.
 */
interface UploadJob {
    fun execute(context: UploadContext, data: PublishData)
    fun pause()
    fun restart()
    fun cancel()
}
