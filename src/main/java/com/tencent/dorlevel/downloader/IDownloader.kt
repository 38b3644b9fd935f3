/*
 * Contract for starting a URL download, with optional headers and callback, and cancelling it by
 * URL.
 */
package com.tencent.dorlevel.downloader

interface IDownloader {
    fun download(url: String, isReload: Boolean, header: Map<String, String>?, callback: DownloaderCallback?)
    fun cancel(url: String)
}
