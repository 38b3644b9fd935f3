/*
 * Times the stages of a web bundle preload and turns them into the reason code and cost string for
 * an open-event statistic. onStateChange is called on each preload state change. It stores the new
 * state, closes the previous step's timer and starts the next one. getReportCost and
 * getReportReason both read that shared state, so their output reflects the last transition
 * received. The companion's reportWebBundleOpen sends one statistics row through ReportManager.
 */
package com.tencent.dorlevel.hybrid.webbundle

import com.tencent.dorlevel.report.ReportManager

class WebBundleReportUtils: PreloadStateListener {

    /**
     * Step durations in milliseconds; each stays 0 until the transition that ends its step
     * arrives.
     */
    private var mInitWebViewCost = 0L
    private var mLoadPageCost = 0L
    private var mAnalysisJsBundleCost = 0L
    /**
     * Start time of the step in progress, overwritten at each timed transition.
     */
    private var mStepStartTime = 0L
    private var mCurrentState = WebBundlePreloadState.INIT
    override fun onStateChange(webBundle: WebBundle, state: WebBundlePreloadState) {
        mCurrentState = state
        // Each branch measures from the start time set by the branch before it, so the timings
        // assume the order CREATE_WEBVIEW, LOAD_PAGE, ANALYSIS_JS_BUNDLE, SUCCESS.
        when(state) {
            WebBundlePreloadState.CREATE_WEBVIEW -> {
                mStepStartTime = System.currentTimeMillis()
            }
            WebBundlePreloadState.LOAD_PAGE -> {
                mInitWebViewCost = System.currentTimeMillis() - mStepStartTime
                mStepStartTime = System.currentTimeMillis()
            }
            WebBundlePreloadState.ANALYSIS_JS_BUNDLE -> {
                mLoadPageCost = System.currentTimeMillis() - mStepStartTime
                mStepStartTime = System.currentTimeMillis()
            }
            WebBundlePreloadState.SUCCESS -> {
                mAnalysisJsBundleCost = System.currentTimeMillis() - mStepStartTime
            }
            else -> {
            }
        }
    }

    // Step costs joined by "_"; the step still in progress reports its elapsed time so far.
    fun getReportCost(): String {
        // Example: webview creation took 120 ms and the page has been loading for 50 ms, so the
        // state is LOAD_PAGE and the result is "120_50_0".
        return "${if (mCurrentState == WebBundlePreloadState.CREATE_WEBVIEW) {
            System.currentTimeMillis() - mStepStartTime
        } else {
            mInitWebViewCost
        }}_${if (mCurrentState == WebBundlePreloadState.LOAD_PAGE) {
            System.currentTimeMillis() - mStepStartTime
        } else {
            mLoadPageCost
        }}_${if (mCurrentState == WebBundlePreloadState.ANALYSIS_JS_BUNDLE) {
            System.currentTimeMillis() - mStepStartTime
        } else {
            mAnalysisJsBundleCost
        }}"
    }

    fun getReportReason(): String {
        // FAILED returns the no-webview code, the same as INIT and CREATE_WEBVIEW, so failure is
        // not told apart from an unstarted preload.
        return when(mCurrentState) {
            WebBundlePreloadState.INIT -> REPORT_OPEN_EVENT_STATUS_NO_WEBVIEW
            WebBundlePreloadState.CREATE_WEBVIEW -> REPORT_OPEN_EVENT_STATUS_NO_WEBVIEW
            WebBundlePreloadState.LOAD_PAGE -> REPORT_OPEN_EVENT_STATUS_LOADING_PAGE
            WebBundlePreloadState.ANALYSIS_JS_BUNDLE -> REPORT_OPEN_EVENT_STATUS_ANALYSIS_JS_BUNDLE
            WebBundlePreloadState.SUCCESS -> REPORT_OPEN_EVENT_STATUS_NO_ERROR
            WebBundlePreloadState.FAILED -> REPORT_OPEN_EVENT_STATUS_NO_WEBVIEW
        }
    }
    companion object {
        const val REPORT_OPEN_EVENT_STATUS_NO_ERROR = "0"
        const val REPORT_OPEN_EVENT_STATUS_CONFIG_FORBID = "1"
        const val REPORT_OPEN_EVENT_STATUS_USER_FORBID = "2"
        const val REPORT_OPEN_EVENT_STATUS_WRONG_PARAMS = "4"
        const val REPORT_OPEN_EVENT_STATUS_NO_CONTAINER = "5"
        const val REPORT_OPEN_EVENT_STATUS_X5_NOT_INIT = "101"
        const val REPORT_OPEN_EVENT_STATUS_NO_WEBVIEW = "30"
        const val REPORT_OPEN_EVENT_STATUS_LOADING_PAGE = "31"
        const val REPORT_OPEN_EVENT_STATUS_ANALYSIS_JS_BUNDLE = "32"

        /**
         * Without a reason or cost, the row reports "0" and an empty cost; used becomes "1" or
         * "0".
         */
        fun reportWebBundleOpen(url: String, used: Boolean, source: String, reason: String = REPORT_OPEN_EVENT_STATUS_NO_ERROR, cost: String = "") {
            ReportManager.reportStatistics(
                    "hybrid",
                    "webBundle_open",
                    url,
                    if (used) "1" else "0",
                    reason,
                    source,
                    cost
            )
        }
    }
}
