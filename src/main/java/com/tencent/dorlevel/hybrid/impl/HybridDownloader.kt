/*
 * Implements DownloadInterface with empty bodies, so no download is started, restarted or queried,
 * and no install notice is acted on.
 */
package com.tencent.dorlevel.hybrid.impl

import com.tencent.hybrid.download.DownloadListener
import com.tencent.hybrid.interfaces.DownloadInterface
import com.tencent.hybrid.interfaces.IHybridView

object HybridDownloader: DownloadInterface {
    override fun notifyInstallListener(installType: Int, packageName: String?) {}

    override fun startDownload(webView: IHybridView?, appid: String?, url: String?, packageName: String?, actionCode: Int, via: String?, appName: String?) {
    }

    override fun onWebViewDownload(webView: IHybridView?, url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
    }

    /**
     * A listener passed here is neither stored nor ever called, and unregistering has nothing to
     * undo.
     */
    override fun registerWebDownloadListener(url: String?, webView: IHybridView?, listener: DownloadListener?) {}

    override fun restartDownload(webView: IHybridView?, appid: String?, url: String?, packageName: String?, actionCode: Int, via: String?, appName: String?) {
    }

    override fun queryDownload(webView: IHybridView?, appid: String?, url: String?, packageName: String?) {
    }

    override fun unregisterWebDownloadListener(webView: IHybridView?) {
    }
}
