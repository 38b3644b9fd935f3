/*
 * Turns hybrid page events (web and weex page opens, page errors, bounce exits and weex preloads)
 * into ReportManager calls under the fixed main biz "hybrid". Each method picks a sub-biz and
 * turns its booleans and ints into the short string codes declared here. Web and weex opens share
 * the open_page sub-biz and are told apart by TYPE_WEB or TYPE_WEEX in the first slot after the
 * url. The methods keep no state and need no call order, and callers pass in timestamps they have
 * already measured.
 */
package com.tencent.dorlevel.report.impl

import com.tencent.dorlevel.report.ReportManager

object BoodoHybridReporter {
    private const val MAIN_BIZ = "hybrid"
    //打开页面
    private const val SUB_BIZ_OPEN_PAGE = "open_page"
    //跳出率
    private const val SUB_BIZ_BOUNCE_RATE = "bounce_rate"
    //weex preload
    private const val SUB_BIZ_WEEX_PRELOAD = "weex_preload"

    /**
     * Public so callers can pass them as the type argument of reportOpenPageError and
     * reportWeexPreloadResult, while the two open-time methods fill the type slot themselves.
     */
    const val TYPE_WEB = "0"
    const val TYPE_WEEX = "1"

    //页面打开步骤
    const val STEP_WEBVIEW_START = "1"
    const val STEP_LOAD_URL = "2"
    const val STEP_FIRST_BYTE = "3"
    const val STEP_FIRST_SCREEN = "4"
    const val STEP_PAGE_FINISH = "5"

    //错误类型
    const val ERROR_TYPE_BLANK_SCREEN = "1"  //白屏
    const val ERROR_TYPE_DOWNGRADE = "2"  //降级
    const val ERROR_TYPE_JS_EXCEPTION = "3"  //JS异常
    const val ERROR_TYPE_OTHERS = "4" //其他

    private const val SONIC_STATUS_ENABLE = "1"
    private const val SONIC_STATUS_DISABLE = "0"

    private const val WEEX_USE_CACHE = "1"
    private const val WEEX_NOT_USE_CACHE = "0"

    private const val WEEX_JS_FRAMEWORK_INITIALIZED = "1"
    private const val WEEX_JS_FRAMEWORK_NOT_INITIALIZED = "0"

    private const val RESULT_SUCCESS = "0"
    private const val RESULT_ERROR = "1"

    //跳出率上报
    fun reportWebViewBounceRate(url: String, finalStep: String, finalStepTime: Long, exitTime: Long) {
        // Reuses the time-cost slots: finalStepTime goes in the first timestamp and exitTime in
        // the second, so this sub-biz reads them as last step and exit times.
        ReportManager.reportTimeCost(MAIN_BIZ, SUB_BIZ_BOUNCE_RATE, url, finalStep, timestamp1 = finalStepTime, timestamp2 = exitTime)
    }

    //weex是否预加载
    fun reportWeexPreloadResult(url: String, type: String, success: Boolean, errorCode: Int = 0) {
        // errorCode is sent even on success, so a success with the default gives the strings "0"
        // and "0".
        ReportManager.reportStatistics(MAIN_BIZ, SUB_BIZ_WEEX_PRELOAD, url, type, if (success) RESULT_SUCCESS else RESULT_ERROR, errorCode.toString())
    }

    //错误上报
    fun reportOpenPageError(url: String, type: String, errorType: String, errorCode: String = "", extra: String = "") {
        // Every call is tagged RESULT_ERROR, and errorCode and extra default to empty strings, so
        // the later slots keep their places when they are unused.
        ReportManager.reportStatistics(MAIN_BIZ, SUB_BIZ_OPEN_PAGE, url, type, RESULT_ERROR, errorType, errorCode, extra)
    }

    //web打开页面时长上报
    fun reportOpenWebViewTimeCost(url: String,
                                  x5Version: Int,
                                  useSonic: Boolean,
                                  clickStart: Long,
                                  webViewStart: Long,
                                  loadUrl: Long,
                                  firstByte: Long,
                                  firstScreen: Long) {
        // After the url the slots are TYPE_WEB, the x5 version as text and the sonic flag, so
        // x5Version = 44 with useSonic = true sends "0", "44" and "1", then the five timestamps
        // from click to first screen.
        ReportManager.reportTimeCost(MAIN_BIZ, SUB_BIZ_OPEN_PAGE, url, TYPE_WEB, x5Version.toString(), if (useSonic) SONIC_STATUS_ENABLE else SONIC_STATUS_DISABLE, timestamp1 = clickStart,
            timestamp2 = webViewStart, timestamp3 = loadUrl, timestamp4 = firstByte, timestamp5 = firstScreen)
    }

    //weex打开页面时长
    fun reportOpenWeexTimeCost(url: String,
                               useCache: Boolean,
                               jsFrameworkInitialized: Boolean,
                               clickStart: Long,
                               webViewStart: Long,
                               loadUrl: Long,
                               firstByte: Long,
                               firstScreen: Long) {
        // Uses the same slot layout as the web call, but the two slots that hold the x5 version
        // and sonic flag for web carry the cache and js-framework flags here, each sent as "1" or
        // "0".
        ReportManager.reportTimeCost(MAIN_BIZ, SUB_BIZ_OPEN_PAGE, url, TYPE_WEEX, if (useCache) WEEX_USE_CACHE else WEEX_NOT_USE_CACHE, if (jsFrameworkInitialized) WEEX_JS_FRAMEWORK_INITIALIZED else WEEX_JS_FRAMEWORK_NOT_INITIALIZED,
            timestamp1 = clickStart, timestamp2 = webViewStart, timestamp3 = loadUrl, timestamp4 = firstByte, timestamp5 = firstScreen)
    }

    //weex 预加载上报次数和耗时
    const val WEEX_PRELOAD_TYPE_FIRST_PRELOAD = "1"//首次预加载
    const val WEEX_PRELOAD_TYPE_UPDATE = "2"//更新

    fun reportWeexPreloadTimeCost(url: String, start: Long, end: Long) {
        // Sends no type or extra strings, only start and end in the first two timestamp slots.
        ReportManager.reportTimeCost(MAIN_BIZ, SUB_BIZ_WEEX_PRELOAD, url, timestamp1 = start, timestamp2 = end)
    }
}
