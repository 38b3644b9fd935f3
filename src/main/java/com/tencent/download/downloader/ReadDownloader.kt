// Written from its caller (first commit: downloader/DownloadManager, the byte tasks' downloader): fetches on the
// manager's byte-task threads, counted against its running tasks while it fetches.
package com.tencent.download.downloader

import com.tencent.dnsdownload.DefaultDownloader
import com.tencent.dnsdownload.IDownloader
import com.tencent.download.callback.DownloadCallback
import com.tencent.download.task.ITask

object ReadDownloader : IDownloader() {
    override fun download(task: ITask, callback: DownloadCallback) {
        DownloadManager.addTaskNum()
        DownloadManager.defaultThread.execute {
            try {
                DefaultDownloader.instance.fetch(task, callback)
            } finally {
                DownloadManager.deleteTaskNum()
            }
        }
    }
}
