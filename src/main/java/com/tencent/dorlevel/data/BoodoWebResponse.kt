/*
 * Serves a web response body from a cached file keyed by sessionId, opened lazily on the first
 * getInputStream call. When isGzip is set, the stream's available size is compared with recBytes,
 * and a stream judged invalid is reported, closed and dropped, so the caller gets null. isGzip and
 * recBytes must be set before the first read for the check to apply.
 */
package com.tencent.dorlevel.data

import android.text.TextUtils
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.qweb.data.WebResponse
import com.tencent.smtt.sdk.CacheManager
import java.io.InputStream

class BoodoWebResponse : WebResponse() {
    private var input: InputStream? = null
    var isGzip = false
    var recBytes = 0L

    override fun getInputStream(): InputStream? {
        // While input stays null, each call retries, so a rejected cache file is reopened and
        // checked again.
        if (input == null && !TextUtils.isEmpty(sessionId)) {
            input = CacheManager.getCacheFile(sessionId, true)
            checkContentValid()
        }
        if (input == null) {
            LogUtil.error(TAG, sessionId + " : have not inputStream")
        }
        return input
    }

    /**
     * gzip内容时，比较缓存流大小与接收字节数，判定异常则上报前两个字节并禁用该缓存。
     */
    private fun checkContentValid() {
        if (isGzip) {
            try {
                val realSize = input?.available()?.toLong() ?: 0L
                if (isApproach(realSize, recBytes)) {
                    LogUtil.error(TAG, "content invalid realSize is $realSize recBytes is $recBytes")
                    val buffer = ByteArray(2)
                    input?.read(buffer)
                    ReportManager2.report("webOffline", "content", realSize.toString(), recBytes.toString(), buffer.getOrNull(0)?.toString(16) ?: "", buffer.getOrNull(1)?.toString(16) ?: "")
                    runCatching { input?.close() }
                    input = null
                }
            } catch (e: Exception) {
                runCatching { input?.close() }
                input = null
                LogUtil.error(TAG, "checkContentValid exception $e")
            }
        }
    }

    private fun isApproach(realSize: Long, gzipSize: Long): Boolean {
        // True when realSize is not larger than gzipSize or exceeds it by under 10% of realSize;
        // 1000 vs 950 gives 50 < 100, true, while 1000 vs 500 gives 500 < 100, false.
        return realSize - gzipSize < realSize * 0.1f
    }

    companion object {
        private const val TAG = "BoodoWebResponse"
    }
}
