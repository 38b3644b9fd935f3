/*
 * Listens to web bundle preload events, keeps one WebBundleReportData per bundle and forwards each
 * state to it, so the timings can later be looked up by preload URL. The companion sends the open
 * event through ReportManager2.
 */
package com.tencent.dorlevel.hybrid.page

import com.tencent.webbundle.sdk.WebBundle
import com.tencent.dorlevel.report.ReportManager2

class WebBundleReportUtils : WebBundle.PreloadStateListener {

    /**
     * Keyed by the bundle's hashCode, so two bundles with equal hashes share one entry; nothing in
     * this class removes entries.
     */
    private val reportMap = HashMap<Int, WebBundleReportData>()

    override fun onStateChange(webBundle: WebBundle?, state: WebBundle.WebBundlePreloadState?) {
        webBundle?.let { webBundle ->
            var reportData = reportMap[webBundle.hashCode()]
            // The first event for a bundle creates its entry, even when state is null, and
            // captures the URL only this once.
            if (reportData == null) {
                reportData = WebBundleReportData()
                reportData.preloadUrl = webBundle.O00000o0() ?: ""
                reportMap[webBundle.hashCode()] = reportData
            }
            state?.let { currentState ->
                reportData.onStateChange(currentState)
            }
        }
    }

    /**
     * Linear scan over all entries; when several share the URL, the last one met in HashMap order
     * wins, and null comes back if none match.
     */
    fun getReportData(preloadUrl: String): WebBundleReportData? {
        var result: WebBundleReportData? = null
        reportMap.values.forEach { value ->
            if (value.preloadUrl == preloadUrl) {
                result = value
            }
        }
        return result
    }

    companion object {
        fun reportWebBundleOpen(url: String, used: Boolean, source: String, reason: String = "0", cost: String = "") {
            //上报
            ReportManager2.report(
                    type = "hybrid",
                    action = "webBundle_open",
                    subAction = url,
                    value = if (used) "1" else "0",
                    extra = reason,
                    extra2 = source,
                    extra3 = cost
            )
        }
    }
}
