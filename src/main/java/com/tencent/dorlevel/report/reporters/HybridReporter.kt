/*
 * Sends hybrid-page telemetry through ReportManager2 under module "hybrid": page-open failures,
 * page-open timings and how far a page got before exit. Each method only copies its arguments into
 * positional param and time slots, with no state kept, so calls need no order. Both open_page
 * reports share one action; the error report puts "1" in param2, while the timing report fixes
 * param1 at "0".
 */
package com.tencent.dorlevel.report.reporters

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

object HybridReporter {

    /**
     * errorCode and extra default to empty strings, so param4 and param5 are always sent.
     */
    fun reportOpenPageError(url: String, type: String, errorType: String, errorCode: String = "", extra: String = "") {
        // with(ReportHelper) makes ReportHelper the receiver, putting its members in scope for the
        // send call.
        with(ReportHelper) {
            ReportManager2.send(
                module = "hybrid",
                action = "open_page",
                param0 = url,
                param1 = type,
                param2 = "1",
                param3 = errorType,
                param4 = errorCode,
                param5 = extra
            )
        }
    }

    /**
     * Both times are passed through unchanged: finalStepTime in time0 and exitTime in time1.
     */
    fun reportWebViewBounceRate(url: String, finalStep: String, finalStepTime: Long, exitTime: Long) {
        with(ReportHelper) {
            ReportManager2.sendWithTimes(
                module = "hybrid",
                action = "bounce_rate",
                param0 = url,
                param1 = finalStep,
                time0 = finalStepTime,
                time1 = exitTime
            )
        }
    }

    /**
     * No durations are computed here; each timestamp goes raw into time0 to time4, in call order.
     */
    fun reportOpenWebViewTimeCost(
        url: String,
        x5Version: Int,
        useSonic: Boolean,
        clickStart: Long,
        webViewStart: Long,
        loadUrl: Long,
        firstByte: Long,
        firstScreen: Long
    ) {
        with(ReportHelper) {
            // x5Version is sent as its decimal string, for example 45 becomes "45", and useSonic
            // as "1" or "0".
            ReportManager2.sendWithTimes(
                module = "hybrid",
                action = "open_page",
                param0 = url,
                param1 = "0",
                param2 = x5Version.toString(),
                param3 = if (useSonic) "1" else "0",
                time0 = clickStart,
                time1 = webViewStart,
                time2 = loadUrl,
                time3 = firstByte,
                time4 = firstScreen
            )
        }
    }
}
