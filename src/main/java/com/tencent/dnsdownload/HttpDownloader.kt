// Written from its caller (first commit: dnsdownload/DownloadFactory, httpDownloaderType): a downloader of its own
// (a new one each build), fetching as DefaultDownloader does.
package com.tencent.dnsdownload

class HttpDownloader : DefaultDownloader()
