/*
 * Hosts a WebView that preloads a WebBundle page before it is shown, then displays it when data is
 * pushed. Creation starts a five-second timeout; if preloadState is still EMPTY when it fires, the
 * fragment removes itself. useX5 chooses between a normal URL load and the X5 preLoad extension,
 * and it turns X5 off for every instance after two X5 timeouts. The page reports readiness through
 * WebBundleInterface and handlePreloadCallback, which move preloadState forward. pushWebView then
 * delivers the data, either by reloading bundleUrl or by dispatching a JS event, while per-stage
 * timings are collected for getPreloadReportCost.
 */
package com.tencent.dorlevel.hybrid.preload

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.tencent.hybrid.util.NetUtil
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.hybrid.webview.BoodoWebViewFragment
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.smtt.sdk.WebView
import com.tencent.vas.component.webview.ui.CustomWebView

import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

/**
 * 预加载WebView
 */
class PreloadWebViewFragment: BoodoWebViewFragment(), IStateHolder {

    /**
     * Exposed to the page as the JS object "webbundle". It holds this fragment as its state holder
     * and carries the data string that pushWebView sets.
     */
    val webBundleInterface = WebBundleInterface(this)

    /**
     * Data kept by pushWebView when it reloads bundleUrl, and dispatched later by
     * handlePreloadCallback type 3.
     */
    var contentData: JSONObject? = null

    /**
     * Target page URL taken from the pushed data's "url". It stays empty until pushWebView runs
     * and is returned as the real page URL.
     */
    var realUrl = ""

    var bundleUrl = ""

    /**
     * Bundle message sent to the page when it finishes loading on the normal path, or built into
     * the init script on the X5 path. When it is null, nothing is dispatched on the normal path.
     */
    var pendingData: JSONObject? = null

    var pushTime = 0L

    var pushed = false

    /**
     * Sequence number from a shared counter, used in log messages.
     */
    var index = sPreloadIndex++

    override var preloadState: PreloadState = PreloadState.EMPTY
        set(state) {
            // The state is stored first so that quitPreload, which runs later from the posted job,
            // reads the new value.
            field = state
            // Once the page is ready the timeout is no longer needed, so the job is cancelled and
            // run at once. Because the state is no longer EMPTY, it only logs and leaves the
            // fragment in place.
            if (state == PreloadState.PAGE_FINISH || state == PreloadState.PRELOAD_FINISH) {
                quitPreloadImmediately()
            }

            // PAGE_FINISH closes the last timed stage; the time since the previous step start
            // becomes the analysis cost.
            if (state == PreloadState.PAGE_FINISH) {
                analysisJsBundleCost = System.currentTimeMillis() - stepStartTime
                reportState = PreloadReportState.PRELOAD_FINISH
            }
        }

    /**
     * 预加载超时任务，没有预加载完成时超时会结束预加载
     */
    var quitPreloadJob = Runnable {
        quitPreload()
    }

    /**
     * 是否使用X5的预加载机制进行预加载
     */
    var useX5Preload = false

    /**
     * 当前阶段
     */
    var reportState = PreloadReportState.INIT_WEB_VIEW
        /**
         * Advanced only in steps: to LOAD_PAGE in onPageStarted, to ANALYSIS_JS_BUNDLE in
         * onPageFinished, and to PRELOAD_FINISH when preloadState becomes PAGE_FINISH.
         */
        private set

    /**
     * Start of the current timed stage, reset at each stage change.
     */
    private var stepStartTime = 0L

    private var initWebViewCost = 0L
    private var loadPageCost = 0L
    private var analysisJsBundleCost = 0L

    init {
        canPopBack = true
    }

    /**
     * Stages already passed read their saved fields, the current stage is measured up to now, and
     * stages not reached read 0. Example: in LOAD_PAGE with initWebViewCost 120 and the stage
     * started 300 ms ago, the result is "120_300_0".
     */
    fun getPreloadReportCost(): String {
        val initCost = if (reportState == PreloadReportState.INIT_WEB_VIEW) {
            System.currentTimeMillis() - stepStartTime
        } else initWebViewCost
        val loadCost = if (reportState == PreloadReportState.LOAD_PAGE) {
            System.currentTimeMillis() - stepStartTime
        } else loadPageCost
        val analysisCost = if (reportState == PreloadReportState.ANALYSIS_JS_BUNDLE) {
            System.currentTimeMillis() - stepStartTime
        } else analysisJsBundleCost

        return "${initCost}_${loadCost}_$analysisCost"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Starts timing the INIT_WEB_VIEW stage.
        stepStartTime = System.currentTimeMillis()

        // 超时后退出预加载
        ThreadManager.getUIHandler()
                .postDelayed(quitPreloadJob, PRELOAD_TIMEOUT)
        LogUtil.d(TAG, "[preload]#${hashCode()} onCreate")
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, id: Int): Animation? {

        var anim: Animation? = null
        try {
            // If the id doesn't load as a view animation, the exception is swallowed and null is
            // returned, so no animation plays.
            anim = AnimationUtils.loadAnimation(activity, id)
        } catch (ignored: Exception) { // 动画匹配失败用null兜着就行了
        }

        anim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LogUtil.d(TAG, "[push webview]#${hashCode()} anim start, isEnter=$enter")
            }

            override fun onAnimationEnd(animation: Animation) {
                // Only an entering animation triggers delayJsApiExecute(0); an exiting one just
                // logs.
                if (enter) {
                    delayJsApiExecute(0)
                }

                LogUtil.d(TAG, "[push webview]#${hashCode()} anim finish, isEnter=$enter")
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        return anim
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, id: Int): Animator? {

        var anim: Animator? = null
        try {
            // Same handling as onCreateAnimation, for property animators; an inflate failure
            // leaves null.
            anim = AnimatorInflater.loadAnimator(activity, id)
        } catch (ignored: Exception) { // 动画匹配失败用null兜着就行了
        }

        anim?.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (enter) {
                    delayJsApiExecute(0)
                }

                LogUtil.d(TAG, "[push webview]#${hashCode()} anim finish, isEnter=$enter")
            }

            override fun onAnimationStart(animation: Animator) {
                LogUtil.d(TAG, "[push webview]#${hashCode()} anim start, isEnter=$enter")
            }
        })

        return anim
    }

    override fun doCreateLoopStep_Final(msg: Bundle?): Int {

        // On the X5 path the bundle is preloaded here instead of through loadUrl, and only when
        // the hybrid view is a CustomWebView.
        if (useX5()) {
            // x5预加载bundleUrl
            if (hybridView is CustomWebView) {
                preloadBundleForX5()
                LogUtil.d(TAG, "[preload]#${hashCode()} doCreateLoopStep_Final and preloadBundleForX5 $bundleUrl")
            }
        }

        return super.doCreateLoopStep_Final(msg)
    }

    override fun doCreateLoopStep_LoadUrl(msg: Bundle?): Int {
        // x5 需要在doCreateLoopStep_Final中处理
        return if (useX5()) {
            LogUtil.d(TAG, "[preload]#${hashCode()} doCreateLoopStep_LoadUrl $bundleUrl")
            // 不影响后续流程正常执行
            0
        } else super.doCreateLoopStep_LoadUrl(msg)
    }

    override fun doCreateLoopStep_InitHybridView(msg: Bundle?): Int {
        val res = super.doCreateLoopStep_InitHybridView(msg)
        (hostWebView as? CustomWebView)?.let {
            it.settings.javaScriptEnabled = true
            it.addJavascriptInterface(webBundleInterface, "webbundle")
        }
        return res
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Only the first page start ends the init stage; later starts leave the timings alone.
        if (reportState == PreloadReportState.INIT_WEB_VIEW) {
            initWebViewCost = System.currentTimeMillis() - stepStartTime
            stepStartTime = System.currentTimeMillis()
            reportState = PreloadReportState.LOAD_PAGE
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Dispatches the pending bundle message only on the normal path, when there is data and
        // the inherited isFirstPageFinish flag is false. The X5 path passes the message in its
        // init script instead.
        if (!isFirstPageFinish && pendingData != null && !useX5()) {
            if (reportState == PreloadReportState.LOAD_PAGE) {
                loadPageCost = System.currentTimeMillis() - stepStartTime
                stepStartTime = System.currentTimeMillis()
                reportState = PreloadReportState.ANALYSIS_JS_BUNDLE
            }
            val jsEvent = "vashybrid_bundle_message"
            hostWebView?.dispatchJsEvent(jsEvent, pendingData, null)
            LogUtil.d(TAG, "[preload]#${hashCode()} onPageFinished. url=$url")
        }
        super.onPageFinished(view, url)
    }

    override fun getRealPageUrl(): String {
        return realUrl
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LogUtil.d(TAG, "[pushWebView]#${hashCode()} state change to visible.")
        }
    }

    override fun onDestroy() {
        LogUtil.d(TAG, "now onDestroy_$index $bundleUrl, state: $preloadState")
        // DESTROY neither triggers the quit job nor touches the timings.
        preloadState = PreloadState.DESTROY
        super.onDestroy()
    }

    fun pushWebView(data: JSONObject) {
        LogUtil.d(TAG, "[pushWebView]#${hashCode()} pushWebView_#$index vashybrid_bundle_message! $bundleUrl")

        // The nested "data" object goes to the bridge as a string for the page to fetch through
        // getData. It is then removed so it isn't sent again in the event; a missing "data" yields
        // an empty string.
        webBundleInterface.json = data.optJSONObject("data")?.toString() ?: ""
        data.remove("data")
        // PRELOAD_FINISH means an X5 preload is ready: loading bundleUrl lets it be matched, and
        // contentData is kept for the type 3 callback. Otherwise the page is already running, so
        // the message goes straight in as a JS event and the state becomes DISPLAY.
        if (preloadState == PreloadState.PRELOAD_FINISH) {
            var loadUrl = bundleUrl
            contentData = data
            LogUtil.d(TAG, "[pushWebView]#${hashCode()} load url=$loadUrl")
            hostWebView?.loadUrl(loadUrl)
            LogUtil.d(TAG, "[pushWebView]#${hashCode()} load url done.")
        } else {
            LogUtil.w(TAG, "[push webBundle] dispatch js by loadUrl, now = ${System.currentTimeMillis()}")

            // dispatch JS
            val jsEvent = "vashybrid_bundle_message"
            hostWebView?.dispatchJsEvent(jsEvent, data, null)
            preloadState = PreloadState.DISPLAY
        }

        delayJsApiExecute(5000)

        // 走自定义navigation展示
        realUrl = data.optString("url")
        val urlParams = Bundle()
        UrlHelper.parseUrlParams(realUrl, urlParams)
        initWithUIStyle(Intent().putExtras(urlParams))
    }

    /**
     * Builds the X5 preload request from three parts: an init script that calls
     * native.execEventCallback with the bundle message and pendingData, a size equal to the screen
     * minus the title bar, and bundleUrl without its query.
     */
    fun preloadBundleForX5() {
        val context = BaseApplicationLike.gApplicationLike.application

        val extensionParams = HashMap<String, String>()
        extensionParams["TYPE"] = "5"
        val data = "vashybrid_bundle_message"
        // The string template gives the JSON text, or "null" when pendingData is null, and it is
        // inserted into the script as a JS literal.
        val pendingDataJson = "$pendingData"
        val initJs = "if(window.native && native.execEventCallback) {native.execEventCallback(${NetUtil.toJsonString(data)},${pendingDataJson},null)};"
        extensionParams["INIT_JS"] = initJs
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels - BoodoBaseTitleBar.titleBarHeightImpl(context)
        val url = trimParam(bundleUrl)

        LogUtil.d(TAG, "[preload] PreloadWebViewFragment.static.preloadBundleForX5, url $url, width: $width, height: $height, header: $extensionParams")

        (hybridView as? CustomWebView)?.let { it ->
            val wView = it.x5WebViewExtension ?: return
            wView.preLoad(url, width, height, extensionParams)
        }
    }

    override fun handlePreloadCallback(type: Int, url: String?) {
        super.handlePreloadCallback(type, url)
        // type: 0:预加载预加载完成，1:预加载进入匹配阶段且需要立即展示（如果此时WebBundle
        // UI没有展示，WebBundle开始展示直接跳至首页）
        // 2:预加载绝无可能命中，应该被销毁（没有使用这种类型的回调）,
        // 3:WebBundle在UI展示时命中
        if (type == 0) {
            preloadState = PreloadState.PRELOAD_FINISH
        } else if (type == 1 || type == 3) {
            if (type == 3) { // UI展示时构中，需要dispatch数据
                val jsEvent = "vashybrid_bundle_message"
                hostWebView?.dispatchJsEvent(jsEvent, contentData, null)
            }
            preloadState = PreloadState.DISPLAY
        }
        LogUtil.d(TAG, "[pushWebView]#${hashCode()} handlePreloadCallback, type=$type url=$url")
    }

    /**
     * Cancels the pending timeout and posts the same job to run as soon as possible on the UI
     * handler.
     */
    private fun quitPreloadImmediately() {
        val handler = ThreadManager.getUIHandler()
        handler.removeCallbacks(quitPreloadJob)
        handler.post(quitPreloadJob)
    }

    /**
     * 预加载超时后移除Fragment
     */
    private fun quitPreload() {
        // Only a preload that never got past EMPTY is removed. If it was an X5 attempt, this
        // timeout counts toward the shared failure limit.
        if (preloadState == PreloadState.EMPTY) {
            if (useX5Preload) {
                x5FailCount.incrementAndGet()
            }
            // commitAllowingStateLoss lets the removal go through even after the state has been
            // saved; with no activity, nothing is removed.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }

        LogUtil.d(TAG, "[preload]#${hashCode()} quit preload with state = $preloadState")
    }

    private fun useX5(): Boolean {
        // The count is shared by all instances, so after two X5 timeouts every later preload uses
        // the normal WebView.
        if (x5FailCount.get() >= X5_FAIL_COUNT_TOLERANCE) {
            LogUtil.e(TAG, "#${hashCode()} x5 preload failed over ${X5_FAIL_COUNT_TOLERANCE} times, ban it.")
        }

        return useX5Preload && x5FailCount.get() < X5_FAIL_COUNT_TOLERANCE
    }

    companion object {
        const val TAG = "PreloadWebViewFragment"

        /**
         * These match the handlePreloadCallback types 0, 1 and 3.
         */
        const val STATUS_PRELOADED = 0
        const val STATUS_PRELOAD_MATCHED = 1
        const val STATUS_PRELOAD_MATCH_START = 3

        /**
         * X5预加载超时失败超过一定次数后，下次预加载将直接采用普通webView而不采用x5
         */
        private const val X5_FAIL_COUNT_TOLERANCE = 2
        private val x5FailCount = AtomicInteger(0)

        private const val PRELOAD_TIMEOUT = 5000L

        /**
         * Incremented for each new instance to give its index.
         */
        private var sPreloadIndex = 0

        /**
         * X5 preload需要移除param参数
         */
        fun trimParam(url: String): String {
            // Drops everything from the first '?'; for example, "page.html?a=1" becomes
            // "page.html".
            return if (url.contains("?")) {
                url.substring(0, url.indexOf("?"))
            } else {
                url
            }
        }
    }
}
