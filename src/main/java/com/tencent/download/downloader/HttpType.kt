// Written from its caller (first commit: downloader/DownloadManager): the factory's downloader types by client.
package com.tencent.download.downloader

import com.tencent.dnsdownload.DownloadType

object HttpType {
    const val OKHTTP = DownloadType.defaultType
}
