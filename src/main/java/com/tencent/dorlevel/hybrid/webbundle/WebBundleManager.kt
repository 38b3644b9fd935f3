/*
 * Keeps a small pool of WebBundle containers per preload URL that load a page ahead of time, so a
 * later page open can reuse a warmed-up container instead of starting a new hybrid activity. init
 * tracks resumed activities and reads the webview_config section of CommonConfig, which sets the
 * preload URL, whether preloading is on, and which context new bundles get. preload starts one
 * bundle in mPreloadingPool, and onStateChange moves it to mPreloadedPool on success or counts a
 * failure; in both cases another attempt may be queued as an idle task. openWebViewWithWebBundle
 * takes a preloaded bundle when it is allowed to, and otherwise opens the URL normally and reports
 * a reason code. The two pools and the failure counter are the state that all of these paths
 * share.
 */
package com.tencent.dorlevel.hybrid.webbundle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.hybrid.HybridInitializer
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.R

import java.lang.ref.SoftReference

import org.json.JSONObject

object WebBundleManager : PreloadStateListener {

    private const val TAG: String = "WebBundle.WebBundleManager"

    /**
     * Values of use_context_type. PreloadWebBundleTask uses the application context only for 1;
     * any other value, including unknown ones, falls back to the current activity.
     */
    private const val CONFIG_USE_ACTIVITY_CONTEXT = 0
    private const val CONFIG_USE_APPLICATION_CONTEXT = 1

    private const val DEFAULT_PRELOAD_URL =
        "https://preload.example/pages/app/util/preload.html?_static=1"

    /**
     * Cap on preloaded plus preloading bundles for one URL, checked in preload; this cap is what
     * ends the chain of automatic refills.
     */
    private const val PRELOAD_WEBBUNDLE_COUNT = 2
    // 连续预加载失败的最大次数。
    private const val MAX_CONTINUOUS_FAIL_COUNT = 2
    /**
     * A preload_flag value of 0 forbids preloading, and it is also the default when a key is
     * missing.
     */
    private const val CONFIG_FORBIT_PRELOAD = 0

    /**
     * Results of isAllowPreload. openWebViewWithWebBundle maps each non-allow value to its own
     * report reason.
     */
    private const val PRELOAD_STATUS_OF_ALLOW = 0
    private const val PRELOAD_STATUS_OF_X5_NOT_INIT = 1
    private const val PRELOAD_STATUS_OF_CONFIG_FORBID = 2
    private const val PRELOAD_STATUS_OF_USER_FORBID = 3

    // 自动加载的间隔。
    private const val AUTO_PRELOAD_DELAY = 500L

    /**
     * Keyed by preload URL. Holds bundles that finished loading; getAvailableWebBundle takes them
     * from the front, oldest first.
     */
    private val mPreloadedPool: HashMap<String, ArrayList<WebBundle>> = hashMapOf()
    /**
     * Bundles that have started but not yet reported success or failure. preload refuses to start
     * another for a URL while this list is non-empty.
     */
    private val mPreloadingPool: HashMap<String, ArrayList<WebBundle>> = hashMapOf()

    var mPreloadUrl: String = DEFAULT_PRELOAD_URL
    /**
     * Sum of preload_flag and new_preload_flag. For example, 0 and 1 give 1, which allows
     * preloading; only a sum equal to 0 forbids it.
     */
    var mPreloadFlag: Int = 0
        private set
    var mUseContextType: Int = CONFIG_USE_ACTIVITY_CONTEXT
    /**
     * Starts from the stored preference, with default true; enableWebBundle changes it at runtime
     * and can also write the same key.
     */
    var mEnablePreload = PreferenceExt.value(
        "debug_setting_sp",
        "debug_setting_web_bundle_preload_switch",
        true,
        false
    )
        private set
    /**
     * A soft reference, so the manager does not hold the activity strongly. It is only replaced on
     * the next resume, so get() may return null.
     */
    var mCurrentActivity: SoftReference<Activity>? = null

    // 连续预加载失败的次数。
    private var mContinuousFailCnt = 0

    /**
     * Subscribes first so that resumes are tracked, then parses the cached config, then reparses
     * on every config update. Calling it again would register a second lifecycle callback and a
     * second update listener.
     */
    fun init() {
        subscribeActivityLifeCycle()
        this.updateConfig()
        CommonConfig.addUpdateCallback(object : ConfigUpdateListener {
            override fun onCompleted(code: Int) {
                updateConfig()
            }
        })
    }

    private fun updateConfig() {
        // Parses the cached config now; the lambda registers a completed callback that parses
        // getJson() again once it finishes.
        val data = CommonConfig.getJson(false) { addCompletedCallback { analysisJson(CommonConfig.getJson()) } }
        LogUtil.d(TAG, "get config from cache.")
        analysisJson(data)
    }

    /**
     * If data or webview_config is null, all fields stay unchanged. Otherwise the URL, the flag
     * and the context type are all overwritten, and missing keys fall back to defaults.
     */
    private fun analysisJson(data: JSONObject?) {
        if (data != null) {
            val webviewConfig = data.optJSONObject("webview_config")
            if (webviewConfig != null) {
                // Only the first entry of preload_urls is used; a missing array or a blank entry
                // ends up as DEFAULT_PRELOAD_URL.
                mPreloadUrl = webviewConfig.optJSONArray("preload_urls")
                    ?.optString(0) ?: ""
                if (mPreloadUrl.isBlank()) {
                    mPreloadUrl = DEFAULT_PRELOAD_URL
                }
                val flag0 = webviewConfig.optInt("preload_flag", CONFIG_FORBIT_PRELOAD)
                val flag1 = webviewConfig.optInt("new_preload_flag", CONFIG_FORBIT_PRELOAD)
                mPreloadFlag = flag0 + flag1

                mUseContextType = webviewConfig.optInt(
                    "use_context_type",
                    CONFIG_USE_ACTIVITY_CONTEXT
                )

                LogUtil.d(TAG, "web bundle config updated. " +
                    "preload url = $mPreloadUrl, " +
                    "useContextType = $mUseContextType, " +
                    "flag0 = $flag0, " +
                    "flag1 = $flag1. ")
            }
        }
    }

    /**
     * 订阅activity生命周期。
     */
    private fun subscribeActivityLifeCycle() {
        val baseApplication = BaseApplicationLike.getBaseApplication()
        baseApplication
            .application
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    // Only resume is observed, so the most recently resumed activity becomes the
                    // preload context.
                    mCurrentActivity = SoftReference(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            })
    }

    /**
     * 预加载webbundle.
     */
    fun preload(context: Context, preloadUrl: String = mPreloadUrl) {
        // When preloading is not allowed, this returns after logging only, with no retry
        // scheduled.
        val preloadStatus = isAllowPreload()
        if (preloadStatus != PRELOAD_STATUS_OF_ALLOW) {
            LogUtil.e(TAG, "preload failed " +
                "because it's forbid. reason = $preloadStatus.")
            return
        }

        // 当前已经预加载完成的webbundle数量。
        val preloadedWebBundles = mPreloadedPool[preloadUrl] ?: arrayListOf()
        // 当前预加载中的webbundle数量。
        val preloadingWebBundles = mPreloadingPool[preloadUrl] ?: arrayListOf()
        // Allows one bundle in flight per URL. With the cap of 2: one preloaded and none
        // preloading starts another, while two preloaded returns at the size check below.
        if (preloadingWebBundles.isNotEmpty()) {
            LogUtil.w(TAG, "preload failed because there is already one preloading. ")
            return
        }

        // 无需预加载的数量。
        if (preloadedWebBundles.size + preloadingWebBundles.size >= PRELOAD_WEBBUNDLE_COUNT) {
            LogUtil.w(TAG, "preload failed because there are already " +
                "$PRELOAD_WEBBUNDLE_COUNT webbundles in pools. " +
                "preloaded = ${preloadedWebBundles.size}, " +
                "preloading = ${preloadingWebBundles.size}. ")
            return
        }

        LogUtil.d(TAG, "start to preload webbundle. " +
            "preloaded = ${preloadedWebBundles.size}, " +
            "preloading = ${preloadingWebBundles.size}.")
        // The url field is a marker for a full-page preload, not a real address; the page actually
        // loaded is preloadUrl.
        val preloadParams = JSONObject().apply {
            put("type", "preloadView")
            // 预加载全页面标识。
            put("url", "preloadAllPage")
        }
        // Built with the caller's context; getAvailableWebBundle later rebinds it through
        // resetContext.
        val webBundle = WebBundle(context)
        // Passing this makes results come back through onStateChange. The list is stored back into
        // the pool only after a bundle has been added.
        webBundle.startPreload(preloadUrl, preloadParams, this)

        preloadingWebBundles.add(webBundle)
        mPreloadingPool[preloadUrl] = preloadingWebBundles
    }

    /**
     * 获取一个加载结束的webbundle。
     */
    private fun getAvailableWebBundle(context: Context, preloadUrl: String): WebBundle? {
        val preloadingWebBundles = mPreloadingPool[preloadUrl]
        val preloadedWebBundles = mPreloadedPool[preloadUrl]
        LogUtil.d(TAG, "get available webbundle. " +
            "preloading = ${preloadingWebBundles?.size}, " +
            "preloaded = ${preloadedWebBundles?.size}.")

        // Removes the oldest preloaded bundle, or yields null when the pool is missing or empty.
        val webBundle = mPreloadedPool[preloadUrl]?.let { pool ->
            if (pool.isNotEmpty()) pool.removeAt(0) else null
        }
        // Rebinds the bundle to the activity that is opening it, not the context it was preloaded
        // with.
        webBundle?.resetContext(context)
        // 拿走一个之后，重新计算连续失败次数。
        mContinuousFailCnt = 0
        // 拿出一个后，继续预加载另一个。
        if (preloadingWebBundles == null || preloadingWebBundles.size <= 0) {
            // Even when no bundle was returned, the failure counter is reset and, if nothing is in
            // flight for this URL, a refill is queued after AUTO_PRELOAD_DELAY (500 ms); preload
            // re-checks the cap.
            ThreadManager.postOnUiThreadDelayed(
                Runnable { preloadNextOne() },
                AUTO_PRELOAD_DELAY
            )
        }
        return webBundle
    }

    /**
     * Only SUCCESS and FAILED act; any other state is ignored.
     */
    override fun onStateChange(webBundle: WebBundle, state: WebBundlePreloadState) {
        when (state) {
            WebBundlePreloadState.SUCCESS -> onPreloadSuccess(webBundle)
            WebBundlePreloadState.FAILED -> onPreloadFailed(webBundle)
            else -> Unit
        }
    }

    /**
     * Looks up both pools by webBundle.preloadUrl, so the bundle must report the same URL it was
     * started with for the move to work.
     */
    private fun onPreloadSuccess(webBundle: WebBundle) {
        // 从预加载池子中移除。
        val webBundles = mPreloadingPool[webBundle.preloadUrl]
        webBundles?.remove(webBundle)

        // 加入已预加载池子。
        val preloadedWebBundles = mPreloadedPool[webBundle.preloadUrl] ?: arrayListOf()
        preloadedWebBundles.add(webBundle)
        mPreloadedPool[webBundle.preloadUrl] = preloadedWebBundles

        val preloadingWebBundles = mPreloadingPool[webBundle.preloadUrl]
        LogUtil.d(TAG, "on webbundle preload success. " +
            "now preloading = ${preloadingWebBundles?.size}, " +
            "preloaded = ${preloadedWebBundles.size}.")
        // 重置一下失败次数。
        mContinuousFailCnt = 0
        // 加载下一个webbundle。
        preloadNextOne()
    }

    /**
     * 加载失败后尝试重试加载webbundle。
     */
    private fun onPreloadFailed(webBundle: WebBundle) {
        // 从预加载池子中移除。
        val preloadingWebBundles = mPreloadingPool[webBundle.preloadUrl]
        preloadingWebBundles?.remove(webBundle)

        val preloadedWebBundles = mPreloadedPool[webBundle.preloadUrl]

        // Failures are counted across URLs. With a maximum of 2, the first failure sets the count
        // to 1 and queues a retry, and the second sets it to 2 and stops. Only a success or a take
        // in getAvailableWebBundle resets the count.
        LogUtil.d(TAG, "on webbundle preload failed. " +
            "now preloading =${preloadingWebBundles?.size}, " +
            "preloaded = ${preloadedWebBundles?.size}.")

        // 失败次数+1。
        mContinuousFailCnt++
        // 连续加载失败达到指定次数则不再重试。
        if (mContinuousFailCnt < MAX_CONTINUOUS_FAIL_COUNT) {
            // 尝试再次预加载。
            preloadNextOne()
        }
    }

    /**
     * 搞一个空闲任务，加载下一个webbundle。
     */
    private fun preloadNextOne() {
        // Defers the next preload to an idle task instead of starting it inline; the task goes
        // through preload, so all limits are checked again at run time.
        HybridIdleTaskHelper.instance.addIdleTask(PreloadWebBundleTask())
    }

    class PreloadWebBundleTask(id: Int = 6) :
        HybridIdleTaskHelper.IdleTask(id) {

        override fun run(): Int {
            // With the activity option, context is null when no activity has resumed yet or the
            // soft reference was cleared, and then nothing is preloaded.
            val context = when (mUseContextType) {
                CONFIG_USE_APPLICATION_CONTEXT ->
                    BaseApplicationLike.getBaseApplication().application.applicationContext

                else ->
                    mCurrentActivity?.get()
            }

            context?.let {
                preload(context)
            }
            return 1
        }
    }

    /**
     * Drops the preloaded and/or the preloading web bundles, destroying their web views.
     */
    fun clearWebBundles(preloaded: Boolean, preloading: Boolean) {
        // Selects the chosen pools, destroys each bundle's web view, then clears every key. The
        // failure counter is left as it is.
        val pools = listOfNotNull(if (preloaded) mPreloadedPool else null, if (preloading) mPreloadingPool else null)
        pools.forEach { pool ->
            pool.values.forEach { bundles -> bundles.forEach { it.webView?.destroy() } }
            pool.clear()
        }
    }

    /**
     * 检查当前是否允许预加载。
     *
     * 用户手动设置的开关以及云控的开关都允许预加载的话会生效。
     * 否则不会预加载。
     */
    private fun isAllowPreload(): Int {
        // Checks run in order and the first failing one wins. The first check passes if the device
        // is high-end or HybridInitializer.sInitX5 is set.
        if (!(DeviceUtil.isHighEndDevice() || HybridInitializer.sInitX5.get())) {
            return PRELOAD_STATUS_OF_X5_NOT_INIT
        }
        if (mPreloadFlag == CONFIG_FORBIT_PRELOAD) {
            return PRELOAD_STATUS_OF_CONFIG_FORBID
        }
        if (!mEnablePreload) {
            return PRELOAD_STATUS_OF_USER_FORBID
        }
        return PRELOAD_STATUS_OF_ALLOW
    }

    /**
     * 外部设置是否开启预加载.
     * @param enable 是否开启预加载.
     * @param persistence 是否持久化开启预加载.
     */
    fun enableWebBundle(enable: Boolean, persistence: Boolean) {
        // The in-memory switch takes effect right away; persistence writes the preference key that
        // mEnablePreload reads at startup.
        mEnablePreload = enable
        if (persistence) {
            PreferenceExt.setValue(
                "debug_setting_sp",
                "debug_setting_web_bundle_preload_switch",
                enable,
                false
            )
        }
    }

    /**
     * 尝试使用预加载的容器打开一个网页。
     * @param activity 容器所在的页面。
     * @param url 要打开网页的url。
     * @param bundleData h5业务拓展参数。
     * @param source 唤起来源。
     * @param preloadUrl 预加载集合索引。
     */
    fun openWebViewWithWebBundle(
        activity: BaseActivity,
        url: String,
        bundleData: Any?,
        source: String,
        preloadUrl: String = mPreloadUrl,
        useCustomAnimations: Boolean = true
    ) {
        val allowPreload = isAllowPreload()
        // A bundle is used only if the page has a content view to host the fragment.
        val targetView = activity.findViewById<View>(R.id.content)

        // 带有预加载目标view的容器才可能有预加载的webbundle数据。
        if (allowPreload == PRELOAD_STATUS_OF_ALLOW &&
            bundleData is JSONObject &&
            targetView != null) {
            // Taking a bundle here also resets the failure counter and may queue a refill, even if
            // the pool turns out to be empty.
            val webBundle = getAvailableWebBundle(activity, preloadUrl)
            if (webBundle != null) {
                val fragment = WebBundleFragment.getInstance(
                    webBundle,
                    url,
                    bundleData,
                    "pushView")
                activity.pushWebBundleFragment(fragment, useCustomAnimations)

                // 上报webbundle容器打开成功。
                WebBundleReportUtils.reportWebBundleOpen(
                    url = url,
                    used = true,
                    source = source,
                    reason = "0",
                    cost = webBundle.reportUtils.getReportCost())
                LogUtil.d(TAG, "open webview with webbundle success.")
                return
            }
        }

        // 不使用webbundle，直接打开网页。
        val openUrl = UrlUtil.addParamIfNotExist(url, "_op_preload=1")
        // Fallback path: _op_preload=1 is added only when the URL does not already carry it.
        HybridHelper.openHybridActivity(activity, openUrl)

        // 上报打开失败统计。
        // 如果是bundleData类型不正确或者targetView获取失败的两种情况，分别上报错误原因4和5。
        var reportReason = "30"
        var reportCost = ""
        // Reasons are chosen in order: the allowance status, then the bundleData type, then
        // targetView. If all of these passed, the pool was empty, and the first in-flight bundle
        // supplies its reason and cost; with none in flight, the default "30" and an empty cost
        // remain.
        when {
            allowPreload == PRELOAD_STATUS_OF_X5_NOT_INIT ->
                reportReason = "101"

            allowPreload == PRELOAD_STATUS_OF_CONFIG_FORBID ->
                reportReason = "1"

            allowPreload == PRELOAD_STATUS_OF_USER_FORBID ->
                reportReason = "2"

            bundleData !is JSONObject ->
                reportReason = "4"

            targetView == null ->
                reportReason = "5"

            else -> mPreloadingPool[preloadUrl]
                ?.firstOrNull()
                ?.apply {
                    reportReason = reportUtils.getReportReason()
                    reportCost = reportUtils.getReportCost()
                }
        }
        // Reports openUrl, including the added parameter, while the success report above uses the
        // original url.
        WebBundleReportUtils.reportWebBundleOpen(
            url = openUrl,
            used = false,
            source = source,
            reason = reportReason,
            cost = reportCost)
        LogUtil.e(TAG, "open webview with webbundle failed. " +
            "reason = $reportReason, " +
            "cost = $reportCost.")
    }
}
