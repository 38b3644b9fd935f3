/*
 * Hosts a hybrid web page in a fragment, preparing its launch URL and timing how long the page
 * stays visible. onCreate rewrites the "url" intent extra with report arguments, tab and footer
 * flags and the user id. onCreateView sets the root view's background from intent extras.
 * Lifecycle and hint callbacks feed a FragmentVisibilityManager, whose callback records a user
 * operation and starts a timer when the page is shown, and reports the elapsed time when it is
 * hidden. Back presses and title clicks are passed on to the hosted web view through decorators.
 */
package com.tencent.dorlevel.hybrid

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.framework.HomeBottomBarPlugin
import com.tencent.dorlevel.navigation.recommend.ParentSceneIdHelper
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoPlayReport
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoReportState
import com.tencent.dorlevel.hybrid.urlconfig.BoodoWebViewCallback
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.hybrid.urlconfig.WebViewQueueManager
import com.tencent.dorlevel.phegda.DetailPageIndependentManager
import com.tencent.dorlevel.report.ReportLocalSession
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.userop.UserOpRecorder
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.manager.FragmentVisibilityManager
import com.tencent.hybrid.fragment.host.HybridFragment
import com.tencent.vas.component.webview.ui.QCWebView

/**
 * @desc 基于WebBundle实现的HybridFragment
 */
open class BoodoHybridFragment : HybridFragment() {

    /**
     * 栈大小的默认值
     */
    private var backStackSize: Int = 2

    /**
     * 是否是native返回
     */
    var canPopBack = false

    /**
     * 初始化完成的回调Runnable
     */
    var initFinalRunnable: Runnable? = null

    /**
     * Other code reads this through getWebviewCallbackOrNull, which returns this same field.
     */
    var webviewCallback: BoodoWebViewCallback? = null

    fun getWebviewCallbackOrNull(): BoodoWebViewCallback? = webviewCallback

    /**
     * 标记是否需要在Fragment#onActivityResult()被调用时像前端响应相关消息。
     * 为true时onCreate()会将当前实例加入队列，onDestroy()时移出。
     */
    var needResponseOnActivityResult = false

    /**
     * 标记是否由回收队列管理
     */
    var manageByRecycleList: Boolean = false

    /**
     * Created in onCreate from the host activity, so it is null until onCreate has run.
     */
    private var homeBottomBarPlugin: HomeBottomBarPlugin? = null
    /**
     * Read from the need_restore_bottom_bar_key extra in onCreate; stays false when the extra is
     * absent or there is no intent.
     */
    private var needRestoreBottomBar: Boolean = false

    /**
     * 统计信息
     */
    private var startTimeMill: Long = 0
    /**
     * Takes ReportSession.obj_ownerId once, in onCreate, so later changes to that session value do
     * not reach this copy.
     */
    private val mReportInfo = ReportLocalSession()

    /**
     * Turns lifecycle and hint calls into one visible or hidden signal, delivered to
     * onFragmentVisibilityChanged.
     */
    private val visibilityManager = FragmentVisibilityManager { isVisible ->
        this@BoodoHybridFragment.onFragmentVisibilityChanged(isVisible)
    }

    /**
     * Switches the page to native back handling and copies the query parameters of url into the
     * arguments bundle. A null url is parsed as an empty string, and nothing is parsed when there
     * are no arguments.
     */
    open fun onUseWebBundle(url: String?, preloadUrl: String?, data: String?) {
        canPopBack = true
        val bundle = arguments
        if (bundle != null) {
            UrlHelper.parseUrlParams(url ?: "", bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.debug(TAG, "[ID64753587] onCreate")
        VideoPlayReport.changeState(VideoReportState.VIDEO_STATE_PREPARE_INIT)

        // The extra is rewritten in place, so anything that reads "url" from the intent after this
        // point sees the decorated URL.
        val hostIntent = intent
        hostIntent?.let {
            var url = it.getStringExtra("url")
            if (url != null) {
                ReportSession.getReportArgFromUrl(url)
                // Report arguments are added unless the host passes addReportArg2Url as false.
                val needAddReportArg = it.getBooleanExtra("addReportArg2Url", true)
                if (needAddReportArg) {
                    url = ReportSession.addReportArg2Url(url, ReportSession.obj_ownerId,
                            FeedsConfigHelper.currentShowMode.toString(),
                            ParentSceneIdHelper.getDispatchId(ReportSession.currentPageId).toString())
                    LogUtil.info(TAG, "addReportArg2Url newUrl is $url")
                }
                // Builders come from a shared pool and must be handed back with
                // recycleStringBuilder once toString has copied the text. With showTab A and
                // footer B, the appended query is "showTab=A&footer=B".
                val urlBuilder = StringOptimizer.obtainStringBuilder()
                urlBuilder.append("showTab=").append(DetailPageIndependentManager.showTab)
                        .append("&").append("footer=").append(DetailPageIndependentManager.footer)
                // After the parameters are appended, each literal ${uin} placeholder in the URL is
                // replaced with the current user id.
                it.putExtra("url", ImageUrlUtils.appendParams(url, urlBuilder.toString()).replace("\${uin}", AccountUtil.getUid().toString()))
                StringOptimizer.recycleStringBuilder(urlBuilder)
            }
            needRestoreBottomBar = it.getBooleanExtra("need_restore_bottom_bar_key", false)
        }

        mReportInfo.reportObjOwnerId = ReportSession.obj_ownerId
        visibilityManager.onCreate()

        // Takes effect only if the flag was set before onCreate runs; onDestroy dequeues this
        // instance either way.
        if (needResponseOnActivityResult) {
            WebViewQueueManager.enqueue(this)
        }
        homeBottomBarPlugin = HomeBottomBarPlugin(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            val intent = this@BoodoHybridFragment.intent
            if (intent != null) {
                // The transparent flag takes priority over any colour. A colour of 0 counts as
                // unset, so the root keeps its default background unless a nonzero colour is
                // passed.
                val isTransparentWebView = intent.getBooleanExtra("is_transparent_webview", false)
                val webviewBgColor = intent.getIntExtra("webview_bg_color", 0)
                if (isTransparentWebView) {
                    setBackgroundColor(Color.TRANSPARENT)
                } else if (webviewBgColor != 0) {
                    setBackgroundColor(webviewBgColor)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug(TAG, "[ID64753587] onResume action=resume")
        visibilityManager.onResume()
        VideoPlayReport.changeState(VideoReportState.VIDEO_STATE_WILL_APPEAR)
    }

    override fun onPause() {
        super.onPause()
        visibilityManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewQueueManager.dequeue(this)
    }

    fun isFragmentVisible(): Boolean {
        return visibilityManager.isFragmentVisible()
    }

    /**
     * 设置Fragment可见性
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibilityManager.onHiddenChanged(isVisibleToUser)
    }

    /**
     * 可见性交由visibilityManager判断，不调用super
     */
    override fun onHiddenChanged(hidden: Boolean) {
        visibilityManager.setUserVisibleHint(hidden)
    }

    /**
     * When the page is shown and has a non-empty URL, an operation record is logged and the stay
     * timer starts. When it is hidden and has a non-blank URL, the time since that start is
     * reported both to decorators and to ReportManager.
     */
    private fun onFragmentVisibilityChanged(isVisible: Boolean) {
        decorators.onHiddenChanged(!isVisible)

        if (needRestoreBottomBar) {
            // The plugin takes a hidden flag: when this page stops being visible (hidden = false
            // for the home screen) the home bottom bar is shown again. This only happens when the
            // host asked for it with need_restore_bottom_bar_key.
            homeBottomBarPlugin?.onHiddenChanged(isVisible)
        }

        if (isVisible) {
            val pageUrl = getRealPageUrl()
            if (!TextUtils.isEmpty(pageUrl)) {
                val urlBuilder = StringOptimizer.obtainStringBuilder()
                // The record reads ClassName[hash][url]; for this class itself, with hash 42 and
                // URL u, it is com.tencent.dorlevel.hybrid.BoodoHybridFragment[42][u].
                urlBuilder.append(javaClass.name)
                        .append('[')
                        .append(hashCode())
                        .append("][")
                        .append(pageUrl)
                        .append(']')
                UserOpRecorder.addOpRecord(urlBuilder.toString())
                StringOptimizer.recycleStringBuilder(urlBuilder)
                startTimeMill = SystemClock.elapsedRealtime()
            }

        } else {
            // A URL made only of spaces passes the isEmpty check above and starts the timer, but
            // isNullOrBlank here skips both reports for it.
            val pageUrl = getRealPageUrl()
            if (!pageUrl.isNullOrBlank()) {
                reportDuration()
                reportStayDuration(pageUrl)
            }
        }
    }

    private fun reportDuration() {
        // Elapsed realtime only moves forward, so d is the number of milliseconds since the last
        // visible start. For example, a start at 5000 and a hide at 8000 gives 3000. A result of
        // zero or less sends nothing.
        val d = SystemClock.elapsedRealtime() - startTimeMill
        LogUtil.debug(TAG, "[ID64753587] reportDuration action=BoodoHybridFragment_reportDuration;result=report success")
        if (d > 0) {
            // 1001: 停留时长事件
            decorators.handleEvent(1001, hashMapOf<String, Any>("duration" to d), null)
        }
    }

    private fun reportStayDuration(url: String) {
        val d = SystemClock.elapsedRealtime() - startTimeMill
        LogUtil.debug(TAG, "[ID64753587] reportStayDuration url=$url;duration=$d")
        if (d > 0) {
            // The duration is sent as a decimal string together with the page URL.
            ReportManager.reportStatistics("hybrid", "webView_stayDuration", url, d.toString(), "0")
        }
    }

    /**
     * Returns the stored size, which is 2 unless it has been changed.
     */
    fun getBackStackSize() = backStackSize

    protected open fun getRealPageUrl(): String? {
        // The page's own URL. WebBundleFragment overrides this to prefer its web bundle's URL.
        return url
    }

    /**
     * Returns true only when the host set webview_can_go_back, the hybrid view is a QCWebView and
     * that view has history to go back to; in that case it also navigates back. In every other
     * case it returns false, so the caller handles the back press itself.
     */
    fun doOnBackPressed(): Boolean {
        val it = intent
        if (it?.getBooleanExtra("webview_can_go_back", false) == true) {
            val canGoBack = (decorators.hybridView as? QCWebView)?.let { qcWebView ->
                if (qcWebView.canGoBack()) {
                    qcWebView.goBack()
                    true
                } else {
                    false
                }
            }
            return canGoBack ?: return false
        }
        return false
    }

    /**
     * Sends a titleClick event with empty parameters to the page, and does nothing when decorators
     * or the hybrid view is missing.
     */
    fun doPageToTopOrRefresh() {
        val decorators = decorators ?: return
        val webView = decorators.hybridView ?: return
        webView.sendEventWithParams("titleClick", "", "")
    }

    companion object {
        private const val TAG = "BoodoHybridFragment"

        /**
         * Shared by all instances through the companion object; null means no value has been set
         * yet.
         */
        private var x5Flag: Boolean? = null

        var isX5: Boolean?
            get() {
                return x5Flag
            }
            set(flag) {
                x5Flag = flag
            }

    }
}
