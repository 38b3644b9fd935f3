package com.tencent.dorlevel.downloader.halley

import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskListener

/**
 * A Halley task listener whose events do nothing unless overridden, so a caller handles only the
 * events it needs.
 */
open class HalleyDownloaderTaskListener : DownloaderTaskListener {

    override fun onTaskStartedMainloop(task: DownloaderTask) {
    }

    override fun onTaskDetectedMainloop(task: DownloaderTask) {
    }

    override fun onTaskReceivedMainloop(task: DownloaderTask) {
    }

    override fun onTaskPausedMainloop(task: DownloaderTask) {
    }

    override fun onTaskFailedMainloop(task: DownloaderTask) {
    }

    override fun onTaskCompletedMainloop(task: DownloaderTask) {
    }
}
