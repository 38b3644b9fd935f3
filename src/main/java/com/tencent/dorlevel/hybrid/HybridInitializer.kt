/*
 * Sets up the hybrid web framework and the X5 web core, with a separate atomic flag for each.
 * initQbSdk builds a decorator config from local factories, cookie handlers, the thread poster and
 * this object as logger, then passes it to HybridManager. initialize may force the system WebView
 * on old API levels. Otherwise it pre-initializes X5 on a posted task, and only that task's finish
 * callback marks the core ready, posts a token-refresh event and preloads pages.
 */
package com.tencent.dorlevel.hybrid

import android.os.Build
import com.tencent.hybrid.HybridManager
import com.tencent.hybrid.HybridManagerAccess
import com.tencent.hybrid.fragment.config.DecoratorConfig
import com.tencent.hybrid.interfaces.LogInterface
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper
import com.tencent.dorlevel.hybrid.author.ContextNameProviderImpl
import com.tencent.dorlevel.hybrid.author.CookieListenerImpl
import com.tencent.dorlevel.hybrid.decorators.BoodoDecoratorsFactory
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.smtt.sdk.QbSdk
import com.tencent.vas.component.webview.WebViewManager
import java.util.concurrent.atomic.AtomicBoolean

object HybridInitializer : LogInterface {
    /**
     * Becomes true only when the X5 view-init callback fires, not when preInit is posted.
     */
    val isInitialized = AtomicBoolean(false)
    /**
     * Guards initQbSdk so HybridManager receives its config once.
     */
    val sInitX5 = AtomicBoolean()

    /**
     * 初始化Hybrid框架
     */
    fun initQbSdk() {
        if (!sInitX5.get()) {
            val application = BaseApplicationLike.getBaseApplication().application
            val config = DecoratorConfig.Builder()
                    .setDecoratorFactory(BoodoDecoratorsFactory())
                    .setEventReporter(this)
                    .setCookieListener(CookieListenerImpl)
                    .setPluginRegistry(CookieRefreshHelper.getInstance())
                    .setTaskPoster(ThreadManager2)
                    .setContextNameProvider(ContextNameProviderImpl)
                    .build()
            HybridManager.getInstance().init(application, config)
            HybridManagerAccess.verbose = true
            // Set only after init returns, so if init throws, the flag stays false and a later
            // call runs it again.
            sInitX5.set(true)
        }
    }

    /**
     * Each log level is forwarded unchanged to LogUtil.
     */
    override fun d(tag: String?, message: String?) {
        LogUtil.d(tag, message)
    }

    override fun e(tag: String?, message: String?) {
        LogUtil.e(tag, message)
    }

    override fun i(tag: String?, message: String?) {
        LogUtil.i(tag, message)
    }

    override fun v(tag: String?, message: String?) {
        LogUtil.v(tag, message)
    }

    override fun w(tag: String?, message: String?) {
        LogUtil.w(tag, message)
    }


    fun initialize() {
        if (!isInitialized.get()) {
            // 低版本系统在启动次数未达到配置值前使用系统WebView，延迟初始化X5
            if (Build.VERSION.SDK_INT <= 19) {
                val delayCount = let {
                    val config = CommonConfig.getJson()
                    // Falls back to 5 when the config, webview_config or the key is missing.
                    return@let config?.optJSONObject("webview_config")?.optInt("delay_x5_init_count", DEFAULT_DELAY_X5_INIT_COUNT) ?: DEFAULT_DELAY_X5_INIT_COUNT
                }
                val launchCount = GuideUtils.getLaunchCount()
                // With the default of 5 and a launch count of 3, the system WebView is forced and
                // the method returns with isInitialized still false, so the next call checks
                // again.
                if (launchCount < delayCount) {
                    LogUtil.d(TAG, "delay init x5. api is ${android.os.Build.VERSION.SDK_INT}, " +
                            "current launch count is $launchCount, delayCount is $delayCount.")
                    QbSdk.forceSysWebView()
                    return
                }
            }
            val application = BaseApplicationLike.getBaseApplication().application
            // Taken before posting, so the logged cost includes time spent waiting in the poster's
            // queue.
            val startTime = System.currentTimeMillis()
            ThreadManager2.doPost {
                WebViewManager.getInstance().preInit(application, object : QbSdk.PreInitCallback {
                    override fun onViewInitFinished(isX5Core: Boolean) {
                        isInitialized.set(true)
                        LogUtil.d(TAG, "HybridInitializer.initialize, X5.preInit cost=" + (System.currentTimeMillis() - startTime) + "ms")
                        // The token-refresh event and page preload are triggered only here, once
                        // view init has finished.
                        GlobalEventManager.post(GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.REFRESH_TOKEN))
                        HybridPageOpener.preload()
                    }

                    override fun onCoreInitFinished() {
                    }
                })
            }
        } else {
            // When the core is already ready, pre-init is skipped but pages are still preloaded on
            // every call.
            LogUtil.d(TAG, "X5 already init")
            HybridPageOpener.preload()
        }

    }

    /**
     * Launch count below which devices on API 19 or lower stay on the system WebView.
     */
    private const val DEFAULT_DELAY_X5_INIT_COUNT = 5

    const val TAG = "HybridInitializer"
}
