/*
 * Downloads splash resources into the app's files directory as one batch of URL and file-name
 * pairs, and lets only one batch run at a time. startDownload rejects bad lists, claims the shared
 * busy flag, and starts one download per valid URL. Every completion, success or failure, logs,
 * reports and counts the batch down, and the flag clears after the last task. An invalid URL
 * counts as finished at once, with no request.
 */
package com.tencent.dorlevel.splash

import android.webkit.URLUtil
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.reportSplash
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object SplashDownloadUtil {

    /**
     * Shared busy flag: it is set by the compareAndSet in startDownload and cleared only when a
     * batch's pending count reaches zero.
     */
    private val isDownloading = AtomicBoolean(false)
    /**
     * Start time of the current batch, used by the callbacks to log elapsed time.
     */
    private var startTime : Long = 0

    fun startDownload(urlList: List<String>?, pathList: List<String>?) {

        // File names pair with URLs by index. For example, 3 URLs with 2 names returns without
        // downloading anything.
        if (urlList.isNullOrEmpty() || pathList.isNullOrEmpty() || (urlList.size != pathList.size)) return

        // 已经在下载直接返回
        if (!isDownloading.compareAndSet(false, true)) return
        startTime = System.currentTimeMillis()
        // Counts the tasks of this batch still open; the last one to finish allows a new batch.
        val pending = AtomicInteger(urlList.size)
        // Success, failure and invalid URLs all call this. With 3 URLs the count goes 2, 1, 0, and
        // only the third call clears the flag.
        fun taskDone() {
            if (pending.decrementAndGet() == 0) isDownloading.set(false)
        }
        // Each task gets its own callback, which knows the task's url.
        fun callbackFor(url: String) = object : BoodoDownloadTaskCallback {
            override fun onSuccess(result: File, costTime: Long) {
                LogUtil.debug("SplashDownloadUtil",
                        "splash image download success , loadTime : $costTime"
                                + "  Service currentTime: ${System.currentTimeMillis() - startTime}"
                                + ", image url :$url")
                ReportManager2.reportSplash("splash", "resource_download_sucess", "0", "just_download_finish", url)
                taskDone()
            }

            override fun onFailed(code: Int, msg: String) {
                LogUtil.error("SplashDownloadUtil",
                        "splash image download fail , code : $code"
                                + " Service currentTime: ${System.currentTimeMillis() - startTime}"
                                + ", url : $url"
                                + ", errorMsg : $msg")
                ReportManager2.reportSplash("splash", "resource_download_failed", "1", msg, url)
                taskDone()
            }
        }

        // Each file is saved under the app's internal files directory, using the name at the same
        // index as its URL.
        val path = BaseApplicationLike.gApplicationLike.application.filesDir.toString()

        for ((index, url) in urlList.withIndex()) {
            val fileName = pathList[index]
            // Skipped URLs still count down, so a batch of only invalid URLs clears the flag
            // before this loop ends.
            if (!checkUrl(url)) {
                taskDone()
                continue
            }
            ReportManager2.reportSplash("splash", "resource_start_download", url = url)
            BoodoHalleyManager.download(url, saveDir = path, saveName = fileName, callback = callbackFor(url))
        }
    }

    /**
     * A URL is accepted only when it is non-null and URLUtil.isNetworkUrl accepts it, which means
     * an http or https URL.
     */
    private fun checkUrl(url: String?): Boolean {
        if (url == null) {
            LogUtil.debug("SplashDownloadUtil", "url is empty")
            return false
        }

        if (!URLUtil.isNetworkUrl(url)) {
            LogUtil.debug(
                "SplashDownloadUtil", "url is not normative," +
                    "url : $url"
            )
            return false
        }
        return true
    }
}
