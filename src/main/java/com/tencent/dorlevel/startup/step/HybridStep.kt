/*
 * Sets up the app's hybrid web layer during startup and keeps the web offline cache in step with
 * remote config. doStep registers a config-update callback, then initialises the web SDK and URL
 * preloading, and falls back to the system WebView when needed. It also forwards network and
 * traffic-state changes to the hybrid plugin layer. Each config update either enables the offline
 * manager through initWebOffline or disables it. The outcome is recorded in the companion's
 * offlineOpen flag. WebOfflineRuntimeImpl and LogPrinter supply device data, threading and logging
 * to the offline manager.
 */
package com.tencent.dorlevel.startup.step

import android.app.Application
import android.os.Build
import android.util.Log
import com.tencent.hybrid.HybridManager
import com.tencent.hybrid.util.NetworkUtil
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridInitializer
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.login.AccountUtil.LoginState
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wangka.WangKaUtils
import com.tencent.offline.cache.OfflineCacheConfig
import com.tencent.offline.cache.OfflineLogListener
import com.tencent.offline.cache.WebOfflineManager
import com.tencent.qweb.sdk.WebOfflineRuntime
import com.tencent.vas.component.webview.WebViewManager
import com.tencent.smtt.sdk.QbSdk
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class HybridStep(stepName: String) : Step(stepName) {

    companion object {
        /**
         * Written only by the config-update callback in doStep and read through isOfflineOpen, so
         * it stays false until the first config update arrives.
         */
        private var offlineOpen = false

        // the offline config is fetched only once per process
        private var hasPreload = AtomicBoolean(false)

        fun setOfflineOpen(open: Boolean) {
            HybridStep.offlineOpen = open
        }

        fun isOfflineOpen(): Boolean {
            return HybridStep.offlineOpen
        }
    }

    /**
     * The callback can fire on every config update, so offline mode may flip on and off during the
     * process. The step returns true whatever the SDK calls do.
     */
    override fun doStep(): Boolean {
        CommonConfig.instance.addUpdateCallback(object : ConfigUpdateListener {
            override fun onCompleted(updateType: Int) {
                LogUtil.instance.debug("HybridStep", "get config from network.")
                // Defaults to false, so offline caching stays off unless the config explicitly
                // sets the key to true.
                val enable = CommonConfig.instance.optBoolean("webview_config", "enable_offline_36", false)
                val openWebOffline = enable

                if (openWebOffline) {
                    setOfflineOpen(true)
                    initWebOffline()
                } else {
                    LogUtil.instance.debug("HybridStep", "WebOffline closed")
                    setOfflineOpen(false)
                    //just close, no offline
                    val webOffline = WebOfflineManager.getInstance()
                    // Only disables the manager; runtime and config objects from an earlier enable
                    // are left as they were.
                    webOffline.disable()
                }

            }
        })

        HybridInitializer.initQbSdk()
        UrlHelper.instance.preload()

        // Defaults to true, so the system WebView is forced only when the debug switch is turned
        // off or the API is blacklisted. For example, a switch of true plus a blacklisted API
        // still forces the system WebView.
        val isUseNewWebView: Boolean = SpConfigManager.instance.getValue("debug_setting_sp", "x5_switch", true)
        val inX5BlackList = CommonConfig.instance.isBlackApi("webview_config", "disable_x5_black_list")
        if (!isUseNewWebView || inX5BlackList) {
            QbSdk.forceSysWebView();
        }
        LogUtil.instance.info("HybridStep", "isInX5BlackList=$inX5BlackList")
        // The received state is ignored; current network info is read fresh from the application
        // each time.
        GlobalEventManager.addListener { networkState ->
            HybridManager.getInstance().registerPluginConfig(
                    "",
                    "NETWORK_STATUS_CHANGE_EVENT",
                    NetworkUtil.getNetworkInfo(BaseApplicationLike.gApplicationLike.application),
                    null, null);
        }
        WangKaUtils.addListener { trafficState ->
            run {
                HybridManager.getInstance().registerPluginConfig(
                        "",
                        "KING_CARD_STATUS_CHANGE_EVENT",
                        JSONObject().apply {
                            // The plugin receives a payload shaped like {"type": <traffic type>}.
                            put("type", trafficState.getType())
                        },
                        null, null);
            }
        }
        return true
    }

    /**
     * 初始化离线cache
     */
    private fun initWebOffline() {
        val config: OfflineCacheConfig = OfflineCacheConfig.Builder()
                .withEnabled(false)
                .withLogListener(LogPrinter)
                .build()
        val runtime = WebOfflineRuntimeImpl()
        val webOffline = WebOfflineManager.getInstance()
        // The result is only logged; enable() runs even if init returns false.
        val result: Boolean = webOffline.init(runtime, config)
        webOffline.enable()
        val preloadConfigEnable = CommonConfig.instance.optBoolean("webview_config", "enable_offline_preload_config", false)
        val preloadMetaEnable = CommonConfig.instance.optBoolean("webview_config", "enable_offline_preload_meta", false)
        // Switches are re-applied on every enabling config update, unlike the one-time preload
        // below.
        webOffline.updateSwitches(preloadConfigEnable, preloadMetaEnable)
        // compareAndSet lets only the first caller run fetchOfflineConfig, even if the callback
        // fires repeatedly or concurrently.
        if (hasPreload.compareAndSet(false, true)) {
            webOffline.fetchOfflineConfig("bodoo", null)
            LogUtil.instance.debug("HybridStep", "WebOffline preload")
        }
        LogUtil.instance.debug("HybridStep", "WebOffline init $result preloadConfigEnable is $preloadConfigEnable preloadMetaEnable is $preloadMetaEnable")
    }

    /**
     * Forwards only INFO and ERROR levels; any other level is silently dropped.
     */
    object LogPrinter : OfflineLogListener {
        override fun log(level: Int, tag: String, log: String) {
            when (level) {
                Log.INFO -> LogUtil.instance.info(tag, log)
                Log.ERROR -> LogUtil.instance.error(tag, log)
            }
        }
    }


    /**
     * Supplies identity, app context, user agent and a download executor that the offline manager
     * requests.
     */
    class WebOfflineRuntimeImpl : WebOfflineRuntime {
        override fun getDeviceId(): String {
            return ImeiUtil.getIMEI()
        }

        override fun getApplication(): Application {
            return BaseApplicationLike.gApplicationLike.application
        }

        override fun getAppVersion(): String {
            return AppSettings.appVersion
        }

        /**
         * A null html is ignored.
         */
        override fun preloadHtml(html: String?) {
            html?.let {
                // a Sonic session for the page, made ahead with the default config
                WebViewManager.getInstance().preInitSonicSession(it)
            }

        }

        /**
         * Builds a string such as "Dalvik/2.1.0 (Linux; Android 10; Brand Model Build/ID) ", with
         * a trailing space, then passes it through StringUtil.getCheckedUA.
         */
        override fun getUserAgent(): String {
            val realUA: String = "Dalvik/${System.getProperty("java.vm.version")}" +
                    " (Linux; Android ${Build.VERSION.RELEASE}; ${Build.BRAND} ${Build.MODEL} Build/${Build.ID}) "
            return StringUtil.getCheckedUA(realUA)
        }

        override fun getUid(): String {
            return LoginState.uid.toString()
        }

        /**
         * Null runnables are dropped. Others are posted at once with priority 2 instead of run on
         * the caller's thread.
         */
        override fun postDownloadRunnable(runnable: Runnable?) {
            runnable?.let {
                ThreadManager2.postImmediatelyWithPriority(it, 2)
            }
        }
    }
}
