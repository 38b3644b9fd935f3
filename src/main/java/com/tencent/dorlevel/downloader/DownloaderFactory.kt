package com.tencent.dorlevel.downloader

import com.tencent.dorlevel.downloader.image.ImageDownloader

/**
 * Picks a downloader by type (written from OkHttpImageDownloader's call; neither version holds it): 1 is the
 * picture downloader (OkHttp with its memory and disk caches), any other the plain one.
 */
object DownloaderFactory {
    fun createDownloader(type: Int): IDownloader = if (type == 1) ImageDownloader.getInstance() else SimpleDownloader.INSTANCE
}
