/*
 * Open IDownloader whose download and cancel have empty bodies, so no callback is ever invoked;
 * INSTANCE is one shared object.
 */
package com.tencent.dorlevel.downloader

open class SimpleDownloader : IDownloader {
    companion object {
        val INSTANCE = SimpleDownloader()
    }

    override fun download(url: String, isReload: Boolean, header: Map<String, String>?, callback: DownloaderCallback?) {
    }

    override fun cancel(url: String) {
    }
}
