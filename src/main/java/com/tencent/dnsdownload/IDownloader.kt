package com.tencent.dnsdownload

import com.tencent.interfaces.thread.IThreadManager
import com.tencent.download.callback.DownloadCallback
import com.tencent.download.task.ITask

abstract class IDownloader {

    var threadManager: IThreadManager? = null

    companion object {

        /**
         * 16384 bytes, i.e. 16 KiB.
         */
        val DEFAULT_BUFFER_SIZE: Int = 16384

        /** The thread manager the default downloader was given, for a task that has none. */
        fun getThreadManager(): IThreadManager? = DefaultDownloader.instance.threadManager

    }

    /**
     * 下载任务
     */
    abstract fun download(task: ITask, callback: DownloadCallback)

    /**
     * 是否设置代理
     */
    fun hasSetProxy(): Boolean {
        // A proxy counts as set only when both properties exist; either one alone gives false.
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        return proxyHost != null && proxyPort != null
    }
}
