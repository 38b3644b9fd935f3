// Written from its caller (first commit: dnsdownload/DownloadFactory): which downloader the factory builds.
package com.tencent.dnsdownload

object DownloadType {
    const val defaultType = 0
    const val httpDownloaderType = 1
}
