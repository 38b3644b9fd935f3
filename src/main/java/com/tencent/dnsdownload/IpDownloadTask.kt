/*
 * Performs one HTTP download attempt straight to url with no Host override, following the same
 * flow as the host-header task. It connects, reports onConnected, then sends 3xx responses to
 * DefaultDownloader.handleRedirect and all other codes to handleResponse. Start and end times live
 * in DefaultDownloader. Any exception is logged, reported through onError and passed to
 * handleFailure, and the connection is then disconnected.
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

internal class IpDownloadTask(
    private val url: String,
    private val task: BaseTask,
    private val callback: DownloadCallback
) : Runnable {

    override fun run() {
        var connection: HttpURLConnection? = null
        try {
            DefaultDownloader.setStartTime(SystemClock.elapsedRealtime())
            // If the connection is not an HttpURLConnection, run returns here without any
            // callback; finally still runs but has nothing to release.
            connection = (URL(url).openConnection() as? HttpURLConnection) ?: return
            // Task settings are applied before connect(), since request settings cannot change
            // once the connection is made.
            DefaultDownloader.prepareConnection(task, connection)
            connection.connect()
            // The start time is set again after connect() succeeds; a connect failure is timed
            // from the start time recorded when this task began.
            DefaultDownloader.setStartTime(SystemClock.elapsedRealtime())
            callback.onConnected(DefaultDownloader.getStartTime())

            val logHolder = task.getLogHolder()
            logHolder.getLogger()?.log(
                DefaultDownloader.getLogTag(),
                StringOptimizer.obtainStringBuilder()
                    .append("okHttpDownloader ip_request ").append(connection.requestMethod)
                    .append(" : ").append(connection.url)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString()
            )

            val responseCode = connection.responseCode
            // Inclusive range: 301 or 307 goes to handleRedirect, while 200, 206 or 500 goes to
            // handleResponse.
            if (responseCode in 300..399) {
                DefaultDownloader.handleRedirect(task, connection, url, callback)
            } else {
                DefaultDownloader.handleResponse(task, connection, callback)
            }
        } catch (e: Exception) {
            // The logged duration is this end time minus the start time, while onError receives a
            // separate elapsedRealtime reading, so the two can differ slightly.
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
                    // Detail reads like "loadByDomain: java.io.IOException_<message>", joining the
                    // class name and message with an underscore.
                    setDetail(
                        StringOptimizer.obtainStringBuilder().append("loadByDomain: ").append(e.javaClass.name).append("_").append(e.message)
                            .also { StringOptimizer.recycleStringBuilder(it) }.toString()
                    )
                },
                SystemClock.elapsedRealtime() - DefaultDownloader.getStartTime(),
                task
            )
            DefaultDownloader.handleFailure(task, callback)
        } finally {
            connection?.disconnect()
        }
    }
}
