/*
 * Forwards web view events to HybridReporter and, for performance events, pairs two separately
 * delivered JSON records before turning them into timing costs. handleEvent dispatches on the
 * event type. Two types report page open errors, one reads load timestamps from the view and
 * reports them, and one passes a performanceData JSONObject to handleNewPerformanceData. That
 * method caches a first-screen record and a record for the page's own URL in the two fields. Once
 * both are held, it copies first_screen into the URL record and hands it to traceX5Performance,
 * which computes clamped durations and records them on the view's tracer.
 */
package com.tencent.dorlevel.hybrid.plugin

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.hybrid.jsbridge.BaseJsBridgeUiPlugin
import com.tencent.dorlevel.report.reporters.HybridReporter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.smtt.sdk.QbSdk
import org.json.JSONObject

class ComicReportPlugin : BaseJsBridgeUiPlugin() {
    // X5 reports the first screen and the index resource timings in separate events
    private var firstScreenPerformanceObject: JSONObject? = null
    /**
     * Neither field is cleared after a trace, so any later record of either kind is paired with
     * the one already cached, and each such pairing traces again.
     */
    private var indexPerformanceObject: JSONObject? = null

    override fun getName(): String {
        return "report"
    }

    /**
     * Always returns false, and types other than the four listed do nothing; a null url becomes an
     * empty string before any report.
     */
    override fun handleEvent(view: HybridWebView, url: String?, type: Int, info: MutableMap<String, Any>?): Boolean {
        when (type) {
            2 -> {
                // A missing info map or errorCode entry is reported as an empty string rather than
                // skipped.
                var webviewErrorCode = info?.get("errorCode")?.toString() ?: ""
                HybridReporter.reportOpenPageError(url
                        ?: "", "0", "4", webviewErrorCode)
            }
            20 -> {
                var errorMessage = info?.get("status")?.toString() ?: ""
                HybridReporter.reportOpenPageError(url
                        ?: "", "0", "1", errorMessage)
            }
            22 -> {
                // The safe cast turns a value that is not a JSONObject into null, so such an event
                // is silently ignored.
                var performanceData = info?.get("performanceData") as? JSONObject
                if (performanceData != null) {
                    handleNewPerformanceData(view, url ?: "", performanceData)
                }
            }
            23 -> {
                // Raw timestamps are read from the view by key and passed on unchanged; no
                // differences are computed here.
                val webPageClickTime = view.getEventTime("webPageClickTime")
                val webActivityCreateTime = view.getEventTime("webActivityCreateTime")
                val webStartLoadUrlTime = view.getEventTime("webStartLoadUrlTime")
                val nativeFirstByteTime = view.getEventTime("nativeFirstByte")
                val nativeFirstScreenTime = view.getEventTime("nativeFirstScreen")
                val useSonic = view.tracer.getFlag("webviewUseSonic")
                HybridReporter.reportOpenWebViewTimeCost(url ?: "",
                        QbSdk.getTbsVersion(engine.activity),
                        useSonic,
                        webPageClickTime,
                        webActivityCreateTime,
                        webStartLoadUrlTime,
                        nativeFirstByteTime,
                        nativeFirstScreenTime)
            }
        }
        return false
    }

    /**
     * Records without infotype are ignored; any exception inside is logged and swallowed, so a
     * malformed record never reaches handleEvent's caller.
     */
    private fun handleNewPerformanceData(hybridView: HybridWebView, indexUrl: String, data: JSONObject?) {
        if (data == null) {
            return
        }
        if (data.has("infotype")) {
            try {
                val infoType = data.optInt("infotype")
                // An infotype 2 record is kept only if it carries first_screen; other infotype
                // values store nothing but still reach the pairing check below.
                if (infoType == 2) {
                    if (data.has("first_screen")) {
                        firstScreenPerformanceObject = data
                        val builder = StringOptimizer.obtainStringBuilder().append("X5 mFirstScreenPerformanceObject: ").append(data.toString())
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.d(TAG, builder.toString())
                    }
                } else if (infoType == 1) {
                    if (data.has("recv_start")) {
                        var resourceUrl = data.optString("url")
                        if (TextUtils.isEmpty(resourceUrl)) {
                            return
                        }
                        val i = resourceUrl.indexOf("?")
                        if (i != -1) {
                            resourceUrl = resourceUrl.substring(0, i)
                        }
                        var handledUrl = indexUrl
                        val j = handledUrl.indexOf("?")
                        if (j != -1) {
                            handledUrl = handledUrl.substring(0, j)
                        }
                        if (handledUrl.equals(resourceUrl, true)) {
                            indexPerformanceObject = data
                            val builder = StringOptimizer.obtainStringBuilder().append("X5 index onResourcesPerformance: ").append(data.toString())
                            StringOptimizer.recycleStringBuilder(builder)
                            LogUtil.d(TAG, builder.toString())
                        }
                    }
                }
                val indexObject = indexPerformanceObject
                val firstScreenObject = firstScreenPerformanceObject
                if (indexObject != null && firstScreenObject != null) {
                    // This writes into the cached index object itself, and optLong supplies 0 when
                    // the first-screen record lacks the key.
                    indexObject.put("first_screen", firstScreenObject.optLong("first_screen"))
                    traceX5Performance(hybridView, indexObject)
                }
            } catch (e: Exception) {
                val builder = StringOptimizer.obtainStringBuilder().append("handleNewPerformanceData error: ").append(e.message)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.d(TAG, builder.toString(), e)
            }
        }
    }

    private fun traceX5Performance(hybridView: HybridWebView, x5PerformanceJson: JSONObject) {
        val tracer = hybridView.tracer
        // Without a tracer nothing is logged or recorded.
        if (tracer != null) {
            val reportBuilder = StringOptimizer.obtainStringBuilder().append("report X5 performance: ").append(x5PerformanceJson)
            StringOptimizer.recycleStringBuilder(reportBuilder)
            LogUtil.d(TAG, reportBuilder.toString())
            // optLong yields 0 for absent keys, so a missing start or end makes its difference
            // meaningless; each cost below is therefore clamped to 0 when negative.
            val firstScreen = x5PerformanceJson.optLong("first_screen")
            val dnsStart = x5PerformanceJson.optLong("dns_start")
            val dnsEnd = x5PerformanceJson.optLong("dns_end")
            var dnsTimeCost = dnsEnd - dnsStart
            if (dnsTimeCost < 0)
                dnsTimeCost = 0

            /**
             * If send_start is 0, the receive cost is counted with recv_end - recv_start,
             * else with recv_end - send_start.
             */
            val sendStart = x5PerformanceJson.optLong("send_start")

            val connectStart = x5PerformanceJson.optLong("connect_start")
            val connectEnd = x5PerformanceJson.optLong("connect_end")
            var connectTimeCost = connectEnd - connectStart
            if (connectTimeCost < 0)
                connectTimeCost = 0

            val recvStart = x5PerformanceJson.optLong("recv_start")
            val recvEnd = x5PerformanceJson.optLong("recv_end")
            // Example: with recv_start 120 and recv_end 300, a send_start of 0 gives 180, while a
            // send_start of 100 gives 200.
            var receiveTimeCost = if (sendStart == 0L) {
                recvEnd - recvStart
            } else {
                recvEnd - sendStart
            }
            if (receiveTimeCost < 0)
                receiveTimeCost = 0

            val sslEncryptionStart = x5PerformanceJson.optLong("ssl_handshake_start")
            val sslEncryptionEnd = x5PerformanceJson.optLong("ssl_handshake_end")
            var sslHandshakeTimeCost = sslEncryptionEnd - sslEncryptionStart
            if (sslHandshakeTimeCost < 0) {
                sslHandshakeTimeCost = 0
            }

            // Render cost runs from recv_start to first_screen, e.g. 900 - 120 = 780; if
            // first_screen was missing it reads as 0 and the cost clamps to 0.
            var webRenderTimeCost = firstScreen - recvStart
            if (webRenderTimeCost < 0)
                webRenderTimeCost = 0

            val costBuilder = StringOptimizer.obtainStringBuilder()
                    .append("Web_X5_Load_Index, DNS cost: ").append(dnsTimeCost)
                    .append(", ssl_handshake cost: ").append(sslHandshakeTimeCost)
                    .append(", Connect cost: ").append(connectTimeCost)
                    .append(", receive Cost: ").append(receiveTimeCost)
                    .append(", website Render Cost: ").append(webRenderTimeCost)
            StringOptimizer.recycleStringBuilder(costBuilder)
            LogUtil.d(TAG, costBuilder.toString())

            // The five clamped costs are stored on the view's tracer under these keys, in the same
            // units as the timestamps in the JSON.
            tracer.recordTime("x5DnsTimeCost", dnsTimeCost)
            tracer.recordTime("x5SSLHandshakeTimeCost", sslHandshakeTimeCost)
            tracer.recordTime("x5ConnectTimeCost", connectTimeCost)
            tracer.recordTime("x5ReceiveTimeCost", receiveTimeCost)
            tracer.recordTime("x5WebRenderTimeCost", webRenderTimeCost)
        }
    }

    companion object {
        private const val TAG = "ComicReportPlugin"
    }
}
