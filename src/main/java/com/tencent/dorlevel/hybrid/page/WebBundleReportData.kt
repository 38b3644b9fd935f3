/*
 * Times the phases of a web bundle preload and turns them into report strings. onStateChange is
 * fed each new state and, on each transition, stores the time since the previous mark.
 * getReportCost and getReportReason then read the latest state and the stored intervals, so they
 * reflect only the state calls made before them.
 */
package com.tencent.dorlevel.hybrid.page

import com.tencent.dorlevel.hybrid.webbundle.WebBundlePreloadState
import com.tencent.caster.lib.StringOptimizer

class WebBundleReportData {

    var currentState = WebBundlePreloadState.INIT //当前状态
    /**
     * Millisecond mark of the last transition that opens a timed phase; it is set on
     * CREATE_WEBVIEW, LOAD_PAGE and ANALYSIS_JS_BUNDLE.
     */
    private var stepStartTime = 0L
    private var initWebViewCost = 0L //创建webview耗时
    private var loadPageCost = 0L
    private var analysisJsBundleCost = 0L

    var preloadUrl = ""

    fun onStateChange(state: WebBundlePreloadState) {
        currentState = state
        when (state) {
            WebBundlePreloadState.CREATE_WEBVIEW -> stepStartTime = System.currentTimeMillis()

            WebBundlePreloadState.LOAD_PAGE -> {
                initWebViewCost = System.currentTimeMillis() - stepStartTime
                stepStartTime = System.currentTimeMillis()
            }

            // Stores the interval from LOAD_PAGE to now and restarts the mark for the next phase.
            WebBundlePreloadState.ANALYSIS_JS_BUNDLE -> {
                analysisJsBundleCost = System.currentTimeMillis() - stepStartTime
                stepStartTime = System.currentTimeMillis()
            }

            // Ends the last timed phase; stepStartTime is left as is here, and INIT or FAILED
            // change only currentState.
            WebBundlePreloadState.SUCCESS -> {
                loadPageCost = System.currentTimeMillis() - stepStartTime
            }
            else -> {
            }
        }
    }

    /**
     * For a phase still running, the time elapsed so far replaces the stored 0. Example:
     * CREATE_WEBVIEW at 1000 and LOAD_PAGE at 1200, then a call at 1500 while still in LOAD_PAGE
     * gives "200_300_0".
     */
    fun getReportCost(): String {
        val tmpInitWebViewCost = if (currentState == WebBundlePreloadState.CREATE_WEBVIEW)
            System.currentTimeMillis() - stepStartTime
        else initWebViewCost

        val tmpAnalysisJsBundleCost = if (currentState == WebBundlePreloadState.LOAD_PAGE)
            System.currentTimeMillis() - stepStartTime
        else analysisJsBundleCost

        val tmpLoadPageCost = if (currentState == WebBundlePreloadState.ANALYSIS_JS_BUNDLE)
            System.currentTimeMillis() - stepStartTime
        else loadPageCost
        return StringOptimizer.obtainStringBuilder()
                .append(tmpInitWebViewCost)
                .append('_')
                .append(tmpAnalysisJsBundleCost)
                .append('_')
                .append(tmpLoadPageCost).apply { StringOptimizer.recycleStringBuilder(this) }.toString()
    }

    /**
     * Maps the state reached to a reason code; only SUCCESS gives "0", and INIT, CREATE_WEBVIEW
     * and FAILED share "30".
     */
    fun getReportReason(): String {
        return when (currentState) {
            WebBundlePreloadState.INIT -> "30"//js bundle没有预创建
            WebBundlePreloadState.CREATE_WEBVIEW -> "30"
            WebBundlePreloadState.LOAD_PAGE -> "31"
            WebBundlePreloadState.ANALYSIS_JS_BUNDLE -> "32"
            WebBundlePreloadState.SUCCESS -> "0"
            WebBundlePreloadState.FAILED -> "30"
        }
    }
}
