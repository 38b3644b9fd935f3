package com.tencent.dorlevel.upload.job

import com.tencent.dorlevel.upload.PublishData

/**
 * Holds the step a publish task is on and passes execute, pause, restart and cancel to it.
 */
class UploadContext {
    var job: UploadJob? = null

    fun execute(data: PublishData) {
        job?.execute(this, data)
    }

    fun pause() {
        job?.pause()
    }

    fun restart() {
        job?.restart()
    }

    fun cancel() {
        job?.cancel()
    }
}
