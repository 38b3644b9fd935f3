/*
 * Decides whether hybrid pages open through a preloaded web bundle page, and runs that preload.
 * Remote config read in updateConfig and a user switch kept in preferences both feed allowPreload.
 * allowPreload gates preloadWebBundle and openWebViewWithWebBundle, and each of those also needs a
 * high-end device or an initialized X5 core. When the bundle path is refused, the page opens as a
 * plain hybrid activity and the reason is reported with the status codes below.
 */
package com.tencent.dorlevel.hybrid.preload

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.hybrid.HybridInitializer
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import org.json.JSONArray
import org.json.JSONObject

object WebBundlePreloadHelper {
    private const val TAG = "WebBundlePreloadHelper"
    private const val REPORT_BIZ_ID = "hybrid"
    private const val REPORT_SUB_BIZ_ID_OPEN = "webBundle_open"
    private const val REPORT_SUB_BIZ_ID_DOWNLOAD = "webBundle_download"

    private const val TYPE_PRELOAD_VIEW = "preloadView"
    private const val TYPE_PUSH_VIEW = "pushView"

    private const val BUNDLE_URL = "https://static.example/pages/app/util/preload.html?_static=1"
    private const val BUNDLE_URL_CONFIG = "preloadAllPage"

    const val CONFIG_NO_PRELOAD = 0
    const val CONFIG_USE_PRELOAD = 1
    const val CONFIG_PRELOAD_WITH_X5 = 2

    private const val DEFAULT_LOCAL_PRELOAD_CONFIG = true

    /**
     * Any nonzero value turns the bundle path on in allowPreload, and only updateConfig writes it.
     */
    var preloadConfig: Int = 0
        private set
    var bundleUrl: String = BUNDLE_URL

    /**
     * The preference holds the switch as turned on, so it is negated here and again when
     * setAndSaveCloseWebBundle stores it.
     */
    var closeWebBundleByUser = !PreferenceExt.value("debug_setting_sp", "debug_setting_web_bundle_preload_switch", DEFAULT_LOCAL_PRELOAD_CONFIG, false)
        private set

    /**
     * Runs on first access of the object, after closeWebBundleByUser is set, and reads the config
     * again each time a CommonConfig update completes, so the values can change between calls.
     */
    init {
        updateConfig()
        CommonConfig.addUpdateCallback(object : ConfigUpdateListener {
            override fun onCompleted(result: Int) {
                updateConfig()
            }
        })
    }

    private fun updateConfig() {
        CommonConfig.getJson()?.let {
            it.optJSONObject("webview_config")?.also {
                // A missing array gives null and a missing first entry gives an empty string, and
                // both fall back to the default bundle URL.
                val urls = it.optJSONArray("preload_urls")?.optString(0)
                bundleUrl = if (urls.isNullOrBlank()) BUNDLE_URL else urls!!
                // A missing preload_flag resets this to CONFIG_NO_PRELOAD; if webview_config is
                // absent, both fields keep their earlier values.
                preloadConfig = it.optInt("preload_flag", CONFIG_NO_PRELOAD)

                LogUtil.d(TAG, "web bundle config updated. bundle url = $bundleUrl, preload config = $preloadConfig")
            }
        }
    }

    /**
     * 预加载 web bundle
     */
    fun preloadWebBundle() {
        // A high-end device goes on even without X5; only other devices need X5 to be initialized.
        if (!DeviceUtil.isHighEndDevice() && !HybridInitializer.sInitX5.get()) {
            LogUtil.w(TAG, "[preload webBundle] no running x5?")
            return
        }
        if (allowPreload().not()) {
            return
        }

        (GlobalEventManager.getTopActivity()?.get() as? BaseActivity)?.also {
            val params = JSONObject()
            params.put("type", TYPE_PRELOAD_VIEW)
            // The url field holds the config marker, not a page address; the bundle URL is passed
            // separately.
            params.put("url", BUNDLE_URL_CONFIG)
            it.preloadWebViewFragment(bundleUrl, params)
        } ?: LogUtil.w(TAG, "[preload webBundle] no running activity?")
    }

    /**
     * 使用 web bundle 打开网页
     */
    fun openWebViewWithWebBundle(activity: BaseActivity, url: String, data: Any?, source: String) {
        if (!DeviceUtil.isHighEndDevice() && !HybridInitializer.sInitX5.get()) {
            LogUtil.w(TAG, "[push webBundle] no running x5?")
            HybridHelper.openHybridActivity(activity, url)
            reportWebBundleOpen(url, false, source, REPORT_OPEN_EVENT_STATUS_NO_X5)
            return
        }
        // Only JSON payloads use the bundle, so null or string data opens the page directly even
        // when preload is allowed.
        if (!allowPreload() || (data !is JSONObject && data !is JSONArray)) {
            LogUtil.w(TAG, "[push webBundle] no web bundle, loadUrl directly")
            // The first match wins: user switch, then missing config, else the data type. Example:
            // switch not closed, preloadConfig 2, data a String gives "4".
            val code = if (closeWebBundleByUser) REPORT_OPEN_EVENT_STATUS_FORBIDDEN
            else {
                if (preloadConfig == CONFIG_NO_PRELOAD) REPORT_OPEN_EVENT_STATUS_NOT_CONFIG
                else REPORT_OPEN_EVENT_STATUS_WRONG_PARAMS
            }
            HybridHelper.openHybridActivity(activity, url)
            reportWebBundleOpen(url, false, source, code)
            return
        }

        LogUtil.w(TAG, "[push webBundle] loadUrl using web bundle, now = ${System.currentTimeMillis()}")
        val params = JSONObject()
        params.put("data", data)
        params.put("type", TYPE_PUSH_VIEW)
        params.put("url", url)
        activity.pushPreloadWebViewFragment(bundleUrl, params, source)
    }

    /**
     * Reports success as "1" or "0"; cost defaults to empty.
     */
    fun reportWebBundleOpen(url: String, success: Boolean, source: String, reason: String = REPORT_OPEN_EVENT_STATUS_NO_ERROR, cost: String = "") {
        ReportManager.reportStatistics(
                REPORT_BIZ_ID,
                REPORT_SUB_BIZ_ID_OPEN,
                url,
                if (success) "1" else "0",
                reason,
                source,
                cost
        )
    }

    fun reportWebBundleDownload(url: String, success: Boolean, code: String) {
        ReportManager.reportStatistics(
                REPORT_BIZ_ID,
                REPORT_SUB_BIZ_ID_DOWNLOAD,
                url,
                if (success) "1" else "0",
                code
        )
    }

    fun allowPreload(): Boolean {
        return !closeWebBundleByUser && preloadConfig != CONFIG_NO_PRELOAD
    }

    /**
     * Changes only the in-memory flag, so the stored preference is read again on the next process
     * start.
     */
    fun setCloseWebBundle(closeWebBundle: Boolean) {
        closeWebBundleByUser = closeWebBundle
    }

    fun setAndSaveCloseWebBundle(closeWebBundle: Boolean) {
        closeWebBundleByUser = closeWebBundle
        PreferenceExt.setValue("debug_setting_sp", "debug_setting_web_bundle_preload_switch", !closeWebBundle, false)
    }

    /**
     * 预加载 WebBundle 的任务
     */
    class PreloadWebBundleTask @JvmOverloads constructor(priority: Int = 6) : HybridIdleTaskHelper.IdleTask(priority) {
        override fun run(): Int {
            preloadWebBundle()
            // Returns 1 even when preloadWebBundle returned early.
            return 1
        }
    }

    /**
     * 成功
     */
    const val REPORT_OPEN_EVENT_STATUS_NO_ERROR = "0"
    /**
     * 未配置
     */
    const val REPORT_OPEN_EVENT_STATUS_NOT_CONFIG = "1"
    /**
     * 拦截
     * 用户主动关闭
     */
    const val REPORT_OPEN_EVENT_STATUS_FORBIDDEN = "2"
    /**
     * 拦截
     * 参数不符
     */
    const val REPORT_OPEN_EVENT_STATUS_WRONG_PARAMS = "4"
    /**
     * 错误
     * 页面尚未加载完成
     */
    const val REPORT_OPEN_EVENT_STATUS_LOADING_PAGE = "31"
    /**
     * 错误
     * 没有可用的webView
     */
    const val REPORT_OPEN_EVENT_STATUS_NO_WEBVIEW = "30"
    /**
     * 错误
     * js bundle解析失败
     */
    const val REPORT_OPEN_EVENT_STATUS_ANALYSIS_JS_BUNDLE = "32"
    /**
     * 错误
     * x5未初始化
     */
    const val REPORT_OPEN_EVENT_STATUS_NO_X5 = "101"
}
