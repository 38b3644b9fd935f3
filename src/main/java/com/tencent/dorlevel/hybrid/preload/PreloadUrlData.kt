/*
 * Keeps the HTML of preload pages in a small in-memory map, backed by files in the app's files
 * directory named by the MD5 of the URL plus ".html". PreloadUrlTask runs in the background and
 * takes either its own bundleUrl or the URLs in the common config's webview_config.preload_urls,
 * passing each to readOrDownloadPreloadData. That method checks a per-URL next-update time in
 * SharedPreferences. If the refresh is due or the file is absent, it downloads the page, and the
 * download callback then loads the file into the map. Otherwise it reads the existing file.
 * Callers fetch the HTML through getPreloadData, and lastPreloadIdleTaskTime spaces task runs ten
 * minutes apart.
 */
package com.tencent.dorlevel.hybrid.preload

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.tencent.download.downloader.DownloadManager
import com.tencent.download.listenter.SimpleFileCallback
import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask
import com.tencent.mobileqq.util.MQLruCache
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.doAsync
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

object PreloadUrlData {

    const val TAG = "PreloadUrlData"
    /**
     * Two hours in milliseconds, the refresh period used when the config has no
     * webview_config.update_interval.
     */
    private const val UPDATE_INTERVAL = 7200_000L
    /**
     * Ten minutes in milliseconds, added to the finish time of a run to get
     * lastPreloadIdleTaskTime.
     */
    private const val PRELOAD_DATA_TASK_INTERVAL = 10 * 60_000L
    private const val SP_PRELOAD_NAME = "BoodoPreloadWebView"
    private const val SP_PRELOAD_URL_KEY = "boodo_preload_"

    private val preloadSP: SharedPreferences
    /**
     * Keyed by the full URL, with the page HTML as the value, and constructed with a size of 8.
     */
    private val dataMap = MQLruCache<String, String>(8)
    /**
     * Epoch milliseconds until which PreloadUrlTask skips its work; 0 means no run has finished
     * yet.
     */
    private var lastPreloadIdleTaskTime: Long = 0

    init {
        preloadSP = BaseApplicationLike.gApplicationLike.application
                .getSharedPreferences(SP_PRELOAD_NAME, Context.MODE_PRIVATE)
    }

    private fun downloadPreloadUrl(url: String) {
        // "https" URLs also pass, since they start with "http".
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            LogUtil.w(TAG, "error, url is illegal $url")
            return
        }
        // isPreloadUrlCacheExit and readPreloadUrlIntoCache derive the same name, so all three
        // must stay in step.
        val fileName = MD5Util.md5(url) + ".html"

        var isUpdate = false

        val file = File(BaseApplicationLike.gApplicationLike.application.filesDir, fileName)
        if (file.exists()) {
            LogUtil.d(TAG, "now delete preload url file $fileName")
            // A file that already exists means this download is a refresh, reported as "1" rather
            // than "0".
            isUpdate = true
            file.deleteOnExit()
        }

        val callback = object : SimpleFileCallback() {
            var isUpdate = false

            override fun onFinished(task: ITask, loadTime: Long) {
                ReportManager.reportStatistics("hybrid", "webBundle_download", url, if (isUpdate) "1" else "0", "0")
                LogUtil.d(TAG, "PreloadUrlData download success , loadTime : $loadTime")
                // Loading the downloaded file runs off the callback thread and fills the map only
                // after the download finishes.
                doAsync {
                    readPreloadUrlIntoCache(url)
                }
            }

            override fun onFailed(errorInfo: DownloadMsg, loadTime: Long, iTask: ITask?) {
                // On failure the download error code goes in the last report field, where success
                // reports "0".
                ReportManager.reportStatistics("hybrid", "webBundle_download", url, if (isUpdate) "1" else "0", errorInfo.code.toString())
                LogUtil.e(TAG, "PreloadUrlData download fail , loadTime : $loadTime , errorMsg : ${errorInfo.msg}")
            }
        }
        callback.isUpdate = isUpdate
        LogUtil.d(TAG, "downloadPreloadUrl, $url, fileName: $fileName")
        DownloadManager.downloadFileQuickly(
                url,
                BaseApplicationLike.gApplicationLike.application,
                callback,
                savePath = BaseApplicationLike.gApplicationLike.application.filesDir.absolutePath,
                fileName = fileName
        )
    }

    private fun readPreloadUrlIntoCache(url: String) {
        val fileName = MD5Util.md5(url) + ".html"
        val file = File(BaseApplicationLike.gApplicationLike.application.filesDir, fileName)
        if (file.exists()) {
            LogUtil.d(TAG, "readPreloadUrlIntoCache $url")
            // Reads the whole file as one string, and use closes the reader even if reading
            // throws.
            val htmlData = BufferedInputStream(FileInputStream(file)).bufferedReader().use { it.readText() }
            addPreloadData(url, htmlData)
        } else {
            LogUtil.e(TAG, "readPreloadUrlIntoCache encounter error, file don't exits!")
        }
    }

    /**
     * Writes come from doAsync threads, so the add and get methods both lock on the object.
     */
    @Synchronized private fun addPreloadData(url: String, data: String) {
        dataMap.put(url, data)
    }

    @Synchronized fun getPreloadData(url: String): String? {
        return dataMap.get(url)
    }

    private fun isPreloadUrlCacheExit(url: String): Boolean {
        val fileName = MD5Util.md5(url) + ".html"
        val file = File(BaseApplicationLike.gApplicationLike.application.filesDir, fileName)
        return file.exists()
    }

    private fun readOrDownloadPreloadData(url: String) {
        val spKey = SP_PRELOAD_URL_KEY + MD5Util.md5(url)
        // 0 when no refresh has ever been scheduled for this URL.
        val nextUpdateTime = preloadSP.getLong(spKey, 0)
        var nowTime = BaseApplicationLike.getServerTime()
        // Server time is preferred, and the device clock is used only when server time is zero or
        // negative.
        if (nowTime <= 0) {
            nowTime = System.currentTimeMillis()
        }
        // True when no time is stored or the stored time has passed. With a stored time of 1000, a
        // current time of 1000 is not forced, but 1001 is.
        val forceUpdate = !(nextUpdateTime != 0L && nowTime <= nextUpdateTime)

        // Skips only when the map already holds non-empty HTML and no refresh is due.
        if (!dataMap[url].isNullOrEmpty() && !forceUpdate) {
            LogUtil.d(TAG, "bundle already cache! $url")
            return
        }

        val isPreloadDataExit = isPreloadUrlCacheExit(url)
        LogUtil.d(TAG, "now on idle task and preload data is exit: $isPreloadDataExit, url: $url, forceUpdate: $forceUpdate, nextUpdateTime: $nextUpdateTime")
        // When a refresh is forced, the page is downloaded again even if a file already exists.
        if (!isPreloadDataExit || forceUpdate) {
            downloadPreloadUrl(url)
            var updateInterval = UPDATE_INTERVAL
            CommonConfig.getJson()?.let {
                val webviewConfig = it.optJSONObject("webview_config")
                if (webviewConfig != null && webviewConfig.has("update_interval")) {
                    // The config value is in seconds, so 600 becomes 600000 ms.
                    updateInterval = webviewConfig.optLong("update_interval") * 1000
                }
            }
            // The next update time is written as soon as the download starts, without waiting for
            // its outcome.
            preloadSP.edit().putLong(spKey, nowTime + updateInterval).apply()
        } else {
            // The file is present and fresh but absent from the map, so it is loaded from disk.
            readPreloadUrlIntoCache(url)
        }
    }

    class PreloadUrlTask(
            id: Int = 3,
            var bundleUrl: String? = null)
        : HybridIdleTaskHelper.IdleTask(id) {

        /**
         * Returns 1 at once while the work continues on another thread.
         */
        override fun run(): Int {
            doAsync {
                // Compares against the device clock, not server time.
                if (lastPreloadIdleTaskTime != 0L && System.currentTimeMillis() <= lastPreloadIdleTaskTime) {
                    LogUtil.d(TAG, "PreloadUrlTask too often, so return")
                    return@doAsync
                }

                val url = bundleUrl
                // An explicit bundleUrl takes the place of the configured list.
                if (url != null) {
                    LogUtil.d(TAG, "PreloadUrlTask readOrDownloadPreloadData bundle url: $bundleUrl")
                    readOrDownloadPreloadData(url)
                } else {
                    LogUtil.d(TAG, "PreloadUrlTask readOrDownloadPreloadData from CommonJson!")
                    CommonConfig.getJson()?.let {
                        val webviewConfig = it.optJSONObject("webview_config")
                        if (webviewConfig != null) {
                            val preloadUrlsArray = webviewConfig.optJSONArray("preload_urls")
                            if (preloadUrlsArray != null) {
                                for (i in 0 until preloadUrlsArray.length()) {
                                    // optString gives an empty string for a non-string entry, and
                                    // downloadPreloadUrl rejects it if a download is attempted.
                                    val preloadUrl = preloadUrlsArray.optString(i)
                                    readOrDownloadPreloadData(preloadUrl)
                                }
                            }
                        }
                    }
                }

                // Set after all URLs are handled, so the ten-minute window starts when the run
                // ends.
                lastPreloadIdleTaskTime = System.currentTimeMillis() + PRELOAD_DATA_TASK_INTERVAL
            }
            return 1
        }
    }
}
