package com.tencent.dorlevel.downloader

/**
 * The callback is optional; cancel takes the same url given to download.
 */
interface IDownloader {
    fun download(url: String, callback: DownloaderCallback? = null)
    fun cancel(url: String)
}
