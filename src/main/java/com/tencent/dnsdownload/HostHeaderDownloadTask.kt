/*
 * Performs one HTTP download attempt to url with the Host header forced to host, then routes the
 * outcome. 3xx responses go to DefaultDownloader.handleRedirect, other codes go to handleResponse,
 * and any exception goes to onError followed by handleFailure. Start and end times live in
 * DefaultDownloader rather than in this task, and the connection is disconnected in the finally
 * block.
 */
package com.tencent.dnsdownload

import android.os.SystemClock
import com.tencent.caster.lib.StringOptimizer
import com.tencent.download.callback.DownloadCallback
import com.tencent.download.error.ErrorInfo
import com.tencent.download.exception.ExceptionUtils
import com.tencent.download.task.BaseTask
import java.net.HttpURLConnection
import java.net.URL

internal class HostHeaderDownloadTask(
    private val url: String,
    private val task: BaseTask,
    private val host: String,
    private val callback: DownloadCallback
) : Runnable {

    override fun run() {
        var connection: HttpURLConnection? = null
        try {
            DefaultDownloader.setStartTime(SystemClock.elapsedRealtime())
            connection = URL(url).openConnection() as? HttpURLConnection
            DefaultDownloader.prepareConnection(task, connection)
            // Set after prepareConnection and before connect(), because request headers can only
            // be changed before connecting; the request then names host instead of the host part
            // of url.
            connection?.setRequestProperty("Host", host)
            connection?.connect()
            // Reset once connect succeeds, so the time passed to onConnected and any later failure
            // duration are measured from the connection, not from task start.
            DefaultDownloader.setStartTime(SystemClock.elapsedRealtime())
            callback.onConnected(DefaultDownloader.getStartTime())

            val logHolder = task.getLogHolder()
            logHolder.getLogger()?.log(
                DefaultDownloader.getLogTag(),
                StringOptimizer.obtainStringBuilder()
                    .append("okHttpDownloader ip_request ").append(connection?.requestMethod)
                    .append(" : ").append(connection?.url)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString()
            )

            val responseCode = connection?.responseCode
            // The range is inclusive: 302 goes to handleRedirect, while 200 or 404 goes to
            // handleResponse, as does a null code.
            if (responseCode != null && responseCode in 300..399) {
                DefaultDownloader.handleRedirect(task, connection, url, callback)
            } else {
                DefaultDownloader.handleResponse(task, connection, callback)
            }
        } catch (e: Exception) {
            // If connect() threw, the start time is the one recorded when this task began, so the
            // logged duration covers the failed attempt.
            DefaultDownloader.setEndTime(SystemClock.elapsedRealtime())
            val logHolder = task.getLogHolder()
            logHolder.getLogger()?.log(
                DefaultDownloader.getLogTag(),
                StringOptimizer.obtainStringBuilder()
                    .append("download failed code :-1 message :").append(e.message)
                    .append(" time : ").append(DefaultDownloader.getEndTime() - DefaultDownloader.getStartTime()).append("ms")
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString()
            )
            callback.onError(
                ErrorInfo().apply {
                    setErrorMessage(ExceptionUtils.dealException(e))
                    setThrowable(e)
                    // Detail reads like "loadByIp: java.net.SocketTimeoutException_<message>", the
                    // class name and message joined by an underscore.
                    setDetail(
                        StringOptimizer.obtainStringBuilder().append("loadByIp: ").append(e.javaClass.name).append("_").append(e.message)
                            .also { StringOptimizer.recycleStringBuilder(it) }.toString()
                    )
                },
                SystemClock.elapsedRealtime() - DefaultDownloader.getStartTime(),
                task
            )
            // Runs only after onError has been delivered for this exception.
            DefaultDownloader.handleFailure(task, callback)
        } finally {
            // Runs on success and failure alike; nothing is released if no connection was opened.
            connection?.disconnect()
        }
    }
}
