package com.tencent.dorlevel.hybrid.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.tencent.hybrid.fragment.webview.WebViewFragment
import com.tencent.hybrid.plugin.JsPlugin
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.nativeComponent.PublishEntryNativeComponent
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.recommend.ParentSceneIdHelper
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportLocalSession
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.userop.UserOpRecorder
import com.tencent.dorlevel.utils.LeakSolutions
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.toActivity
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.utils.manager.FragmentVisibilityManager
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.sonic.sdk.SonicSessionConfig
import com.tencent.vas.component.webview.nativeComponent.NativeComponentMappingTable
import com.tencent.vas.component.webview.ui.CustomWebView
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

open class BoodoWebViewFragment : WebViewFragment() {
    companion object {
        private const val WEB_CORE_DATA_FLAG_PERFORMANCE = 1
        const val TAG = "BoodoWebViewFragment"
        /**
         * Shared by every instance: null until some fragment finishes initializing its hybrid
         * view, after which it holds whether the most recently initialized CustomWebView exposed
         * an X5 extension.
         */
        var isX5: Boolean? = null
        /**
         * Sent to PickerActivity and matched again in onActivityResult, so the two calls must use
         * this same value.
         */
        private const val REQUEST_CODE_PICKEER = 5
        /**
         * Bundle key for the value passed to the X5 "setDataFilterForRequestInfo" misc method,
         * together with WEB_CORE_DATA_FLAG_PERFORMANCE.
         */
        private const val WEB_CORE_DATA_FLAGS = "filterType"
        const val TYPE_IMAGE = "image/"
        const val TYPE_AUDIO = "audio/"
        const val TYPE_VIDEO = "video/"
        const val TYPE_ANYTHING = "*/*"
    }

    /**
     * Must be set before onCreate runs, because the enqueue into WebViewQueueManager happens only
     * there.
     */
    var manageByRecycleList = false
    var isVideoTitleBar = false
    var canPopBack = false
    /**
     * Runs once during the final create-loop step, before the base class's final step, so it has
     * to be assigned before the loop reaches that step.
     */
    var initFinalRunnable: Runnable? = null

    /**
     * Used by the single-file chooser path (openFileChooser) on devices below Lollipop. It is
     * answered once and then cleared in onActivityResult.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Used by the multi-file chooser path (onShowFileChooser). It is answered once with an array
     * and then cleared, and a pending one is answered with null when a new chooser opens.
     */
    private var mUploadMessageList: ValueCallback<Array<out Uri>>? = null

    fun getBackStackSize(): Int {
        // Always returns 2, regardless of the web view's actual history.
        return 2
    }

    @Volatile
    protected var isFirstPageFinish = false

    override fun onPageFinished(webView: WebView?, url: String?) {
        LogUtil.buryPoint(TAG, "[ID64753587] onPageFinished view=$webView;url=$url;nativeControlProgress=$nativeControlProgress;isFirstPageFinish=$isFirstPageFinish")
        // Calls the base progress handling only when native progress is enabled, which is
        // controlled by the "need_load_progress" extra and defaults to true.
        if (nativeControlProgress) {
            super.onPageFinished(webView, url)
        }
        // Logs the tracer time only for the first finished page. Later navigations in the same
        // fragment skip this.
        if (!isFirstPageFinish) {
            LogUtil.d(TAG, "url $url, time: ${tracer.getTimeString()}")
            isFirstPageFinish = true
        }
    }

    override fun onReceivedError(webView: WebView?, p1: Int, p2: String?, url: String?) {
        // 不是目标页面的话，不做处理
        if (TextUtils.equals(mUrl, url)) {
            webView?.stopLoading()
            webView?.clearView()
            super.onReceivedError(webView, p1, p2, url)
        }
    }

    override fun createSonicSessionConfig(): SonicSessionConfig {
        val sonicCenterBuilder = SonicSessionConfig.Builder()
        sonicCenterBuilder.setSessionMode(1)
        // 开启离线缓存
        val headers = HashMap<String, String>()
        // Asks the session for offline cache storage through a custom response header. The session
        // mode above is passed through as the fixed value 1.
        headers["cache-offline"] = "store"
        sonicCenterBuilder.setCustomResponseHeaders(headers)
        return sonicCenterBuilder.build()
    }

    /**
     * Holds the owner id captured in onCreate, which is later appended to the URL when it loads.
     */
    private val mReportInfo = ReportLocalSession()
    private var startTimeMill = 0L
    /**
     * Override point for the URL that visibility tracking and duration reports use. It defaults to
     * the possibly decorated mUrl.
     */
    protected open fun getRealPageUrl(): String? {
        return mUrl
    }

    private var nativeControlProgress = true
    private var isTransparentWebView = false
    private var backgroundColor = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = mIntent.getStringExtra("url")
        if (url != null) {
            ReportSession.getReportArgFromUrl(url)
        }
        // Defaults when the extras are absent: progress handled natively, opaque view, and a
        // background color of 0, which means no custom color.
        nativeControlProgress = mIntent.getBooleanExtra("need_load_progress", true)
        isTransparentWebView = mIntent.getBooleanExtra("is_transparent_webview", false)
        backgroundColor = mIntent.getIntExtra("webview_bg_color", 0)
        LogUtil.buryPoint(TAG, "[ID64753587] onCreate nativeControlProgress=$nativeControlProgress;isTransparentWebView=$isTransparentWebView;backgroundColor=$backgroundColor")
        mReportInfo.reportObjOwnerId = ReportSession.obj_ownerId
        visibilityManager.onCreate()
        // Queue membership is tied to the fragment's lifetime; onDestroy dequeues the fragment
        // again.
        if (manageByRecycleList) {
            WebViewQueueManager.enqueue(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            // A transparent view takes priority over a custom color. Because 0 means unset, a
            // color of 0 can only be reached through the transparency flag.
            if (isTransparentWebView) {
                view.setBackgroundColor(0)
            } else if (backgroundColor != 0) {
                view.setBackgroundColor(backgroundColor)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = GlobalEventManager.topActivity?.get()
        // Cleanup runs only while GlobalEventManager reports a top activity. If there is none,
        // ReadHelper release, the input-method fix and the dequeue are all skipped.
        if (activity != null) {
            ReadHelper.release(this)
            releaseWebView()
            WebViewQueueManager.dequeue(this)
        }
    }

    private fun releaseWebView() {
        val customWebView = hybridView as? CustomWebView
        customWebView?.let {
            LeakSolutions.fixInputMethodManagerLeakForWebViewFragment(customWebView)
        }
    }

    override fun doCreateLoopStep_LoadUrl(ithloop: Bundle?): Int {
        // Rewrites mUrl in place before the base class loads it, so every later use of mUrl sees
        // the URL with the report arguments added.
        mUrl = ReportSession.addReportArg2Url(mUrl, mReportInfo.reportObjOwnerId,
                FeedsConfigHelper.currentShowMode.toString(),
                ParentSceneIdHelper.getDispatchId(ReportSession.currentPageId).toString())
        return super.doCreateLoopStep_LoadUrl(ithloop)
    }

    override fun doCreateLoopStep_InitHybridView(ithloop: Bundle?): Int {
        super.doCreateLoopStep_InitHybridView(ithloop)
        val params = Bundle()
        params.putBoolean("standardFullScreen", false)
        // Only a CustomWebView gets engine tuning, native components and transparency. Any other
        // hybrid view type passes through unchanged.
        when (val iHybridView = hybridView) {
            is CustomWebView -> {
                // A TBS version above 0 selects the X5-only misc calls. Otherwise the page runs on
                // the system core, where passive mixed content (images, media) loads and active
                // mixed content (scripts) is blocked on secure pages.
                if (QbSdk.getTbsVersion(BaseApplicationLike.gApplicationLike.application) > 0) {
                    iHybridView.getX5WebViewExtension()?.invokeMiscMethod("setVideoParams", params)

                    val miscData = Bundle()
                    miscData.putInt(WEB_CORE_DATA_FLAGS, WEB_CORE_DATA_FLAG_PERFORMANCE)
                    iHybridView.getX5WebViewExtension()?.invokeMiscMethod("setDataFilterForRequestInfo", miscData)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iHybridView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                }

                val nativeComponentMappingTable = NativeComponentMappingTable()
                        // By name: the factory makes the video component (nativeComponent/component/VideoNativeComponent).
                        .addComponentMapping("video", "com.tencent.dorlevel.hybrid.nativeComponent.component.VideoNativeComponent")
                        .addComponentMapping("publishEntry", PublishEntryNativeComponent::class.java.name)
                iHybridView.enableNativeComponent(nativeComponentMappingTable)

                // Written here as a side effect of initialization, so it reflects whichever
                // fragment initialized last.
                isX5 = iHybridView.getX5WebViewExtension() != null
                if (isTransparentWebView) {
                    // Clearing only the view color is not enough; the background drawable's alpha
                    // is also set to 0 so the web view itself is fully see-through.
                    iHybridView.setBackgroundColor(0)
                    iHybridView.background.alpha = 0
                }
            }
        }
        // Returns 0 whatever the base step returned.
        return 0
    }

    private fun uploadPicture(mActivity: Activity, acceptType: String = TYPE_IMAGE) {
        // picker types: 0 image, 1 video, 2 audio
        val type = when {
            acceptType.startsWith(TYPE_IMAGE) -> 0
            acceptType.startsWith(TYPE_AUDIO) -> 2
            acceptType.startsWith(TYPE_VIDEO) -> 1
            else -> 0
        }
        LogUtil.d(TAG, "uploadPicture, acceptType($acceptType), pickerType: $type")
        PickerActivity.openPicker(mActivity, REQUEST_CODE_PICKEER, type, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, p2: Intent?) {
        LogUtil.buryPoint(TAG, "[ID64753587] onActivityResult requestCode=$requestCode;resultCode=$resultCode;intent=$p2")
        super.onActivityResult(requestCode, resultCode, p2)
        // A non-OK result always triggers the cancel branch below. An OK result with any other
        // request code leaves the pending callbacks untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICKEER -> {
                    val result = p2?.getStringArrayListExtra("keySelectedFiles") ?: arrayListOf()
                    // The API level decides which stored callback is answered. It must match the
                    // path that stored it: onShowFileChooser fills the list callback, and
                    // openFileChooser fills the single callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val results = ArrayList<Uri>()
                        for (item in result) {
                            val file = File(item)
                            // Paths that no longer exist, or whose Uri is EMPTY or throws, are
                            // dropped silently. The page then receives only the usable files,
                            // possibly an empty array.
                            if (file.exists()) {
                                try {
                                    val uri = Uri.fromFile(file)
                                    if (uri != Uri.EMPTY) {
                                        LogUtil.d(TAG, "onActivityResult REQUEST_CODE_PICKER, add file: $uri")
                                        results.add(uri)
                                    }
                                } catch (e: Exception) {
                                    LogUtil.e(TAG, "REQUEST_CODE_PICKER encounter exception!", e)
                                }
                            }
                        }

                        mUploadMessageList?.onReceiveValue(results.toTypedArray())
                        // Cleared right after answering, so a late or repeated result cannot
                        // invoke the same callback twice.
                        mUploadMessageList = null

                    } else {
                        // The single-file path uses only the first selected entry. An empty
                        // selection yields a null Uri.
                        val file = result.firstOrNull()
                        var fileUri: Uri? = null
                        file?.let {
                            val targetFile = File(file)
                            if (targetFile.exists()) {
                                try {
                                    fileUri = Uri.fromFile(targetFile)
                                    if (fileUri == Uri.EMPTY) {
                                        LogUtil.e(TAG, "parse file $targetFile error!")
                                        fileUri = null
                                    } else {
                                        LogUtil.e(TAG, "onActivityResult under LOLLIPOP REQUEST_CODE_PICKER, add file $targetFile !")
                                    }
                                } catch (e: Exception) {
                                    LogUtil.e(TAG, "REQUEST_CODE_PICKER under LOLLIPOP encounter exception!", e)
                                }
                            }
                        }

                        mUploadMessage?.onReceiveValue(fileUri)
                        mUploadMessage = null
                    }
                }
            }
        } else {
            // On cancel, a pending callback is still answered, with an empty array or null, so the
            // page's file input is released instead of waiting.
            if (null != mUploadMessageList || null != mUploadMessage) {
                LogUtil.d(TAG, "REQUEST_CODE_PICKER cancel, so return empty!")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mUploadMessageList?.onReceiveValue(arrayListOf<Uri>().toTypedArray())
                    mUploadMessageList = null
                } else {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                }
            }
        }
    }

    override fun handlePreloadCallback(type: Int, url: String?) {
        LogUtil.d(TAG, "handlePreloadCallback, type: $type, url: $url")
    }

    override fun handlerMiscCallback(method: String?, bundle: Bundle?): Any? {
        // The base result is kept and returned unchanged. The branches below only log timing data.
        val callBack = super.handlerMiscCallback(method, bundle)
        LogUtil.d(TAG, "handlerMiscCallback, method: $method, bundle: $bundle")
        if ("netTimeConsumingReport" == method) {
            bundle?.let {
                var firstByteStr = bundle.getString("firstbyte")
                var firstScreenStr = bundle.getString("firstscreen")
                var firstWordStr = bundle.getString("firstword")
                //总耗时
                var firstByteValue: Long = 0;
                var firstScreenValue: Long = 0;
                var firstWordValue: Long = 0;

                try {
                    // toLongOrDefault is expected to handle missing or malformed strings. If it
                    // throws, only firstWordValue is reset, and any values already parsed stay in
                    // place.
                    firstByteValue = firstByteStr.toLongOrDefault()
                    firstScreenValue = firstScreenStr.toLongOrDefault()
                    firstWordValue = firstWordStr.toLongOrDefault()

                } catch (e: Throwable) {
                    firstWordValue = 0
                    LogUtil.e(TAG, "parse netTimeConsumingReport error!", e)
                }
                LogUtil.d(TAG, "receive firstByteStr: $firstByteStr, receive firstScreenStr: $firstScreenStr, FirstWord: $firstWordStr")

                // Example: click at 1000, loadUrl at 1200, firstbyte 1500, firstscreen 1800 and
                // firstword 1900 give logged costs of 200, 300, 300 and 900.
                val mClickTime = hybridView.getTraceTime("webPageClickTime")
                val mWebStartLoadUrlTime = hybridView.getTraceTime("webStartLoadUrlTime")
                LogUtil.i(TAG, "Web_qqbrowser_X5_from_click_to_LoadUrl, cost=${mWebStartLoadUrlTime - mClickTime}")
                LogUtil.i(TAG, "Web_qqbrowser_X5_from_loadUrl_to_FirstByte , cost= ${firstByteValue - mWebStartLoadUrlTime}")
                LogUtil.i(TAG, "Web_qqbrowser_X5_from_FirstByte_to_FirstScreen , cost=${firstScreenValue - firstByteValue}")
                LogUtil.i(TAG, "Web_qqbrowser_X5_from_click_to_FirstWord, cost=${firstWordValue - mClickTime}")
            }

        } else if (method.equals("onReportStgwTime")) {
            handleStgwTime(bundle)
        }
        return callBack
    }

    private fun handleStgwTime(data: Bundle?) {
        if (data != null) {
            // Any key that is missing keeps its empty default, so the log still prints every
            // field.
            var requestTime = ""
            var upstreamResponseTime = ""
            var url = ""
            try {
                if (data.containsKey("url")) {
                    url = data.getString("url")
                }
                if (data.containsKey("requestTime")) {
                    requestTime = data.getString("requestTime")
                }
                if (data.containsKey("upstreamResponseTime")) {
                    upstreamResponseTime = data.getString("upstreamResponseTime")
                }
            } catch (e: Throwable) {
                LogUtil.e(TAG, "handleStgwTime error!", e)
            }

            // The two times are logged with a seconds suffix, and the URL goes through
            // filterKeyForLog before being logged.
            LogUtil.d(TAG, "handle stgw time, requestTime: ${requestTime}s, responseTime: ${upstreamResponseTime}s, url: ${LogUtil.filterKeyForLog(url ?: "")}")
        } else {
            LogUtil.d(TAG, "handleStgwTime error, data is not JSONObject!")
        }
    }

    fun doOnBackPressed(): Boolean {
        // Web history is used for back navigation only when the intent opts in. Returning false
        // lets the caller handle back itself.
        if (mIntent.getBooleanExtra("webview_can_go_back", false)) {
            (hybridView as? CustomWebView)?.apply {
                if (canGoBack()) {
                    goBack()
                    return true
                }
            }
        }
        return false
    }

    fun delayJsApiExecute(delayTime: Long) {
        setJsBridgeRequestReady(false)
        ThreadManager.postOnUiThreadDelayed(Runnable {
            setJsBridgeRequestReady(true)
        }, delayTime)
    }

    private var isReadyExecutePendingJsBridgeRequest = AtomicBoolean(true)
    private fun setJsBridgeRequestReady(ready: Boolean) {
        // The flag is set before the replay, so requests that arrive during the replay run
        // directly instead of being queued again.
        isReadyExecutePendingJsBridgeRequest.set(ready)
        if (ready) {
            executePendingJsBridgeRequest()
        }
    }

    /**
     * A copy-on-write list lets executePendingJsBridgeRequest remove entries while iterating a
     * snapshot without a concurrent-modification failure.
     */
    private val pendingJsBridgeRequestList = CopyOnWriteArrayList<String>()
    override fun beforeWebViewEngineHandleOverrideUrl(view: WebView?, url: String?): Boolean {
        return shouldInterceptJsbridgeRequest(view, url)
    }

    override fun beforeShouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
        return if (shouldInterceptJsbridgeRequest(webView, url)) {
            // A blocked bridge request is answered with an empty HTML body. The no-store header
            // keeps that empty response out of any cache.
            val webResourceResponse = WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(ByteArray(0)))
            if (webResourceResponse.responseHeaders == null) {
                webResourceResponse.responseHeaders = HashMap<String, String>()
            }
            webResourceResponse.responseHeaders["cache-control"] = "must-revalidate, no-store"
            webResourceResponse
        } else {
            super.beforeShouldInterceptRequest(webView, url)
        }
    }

    override fun shouldIntereptConsoleLog(consoleMessage: ConsoleMessage?): Boolean {
        // Returns true for every level except ERROR, and also for a null message, because null is
        // not equal to ERROR.
        return consoleMessage?.messageLevel() != ConsoleMessage.MessageLevel.ERROR
    }

    override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, p2: String) {
        LogUtil.d(TAG, "openFileChooser")
        mUploadMessage = uploadFile
        // Lowercased so that a type like "IMAGE/png" still matches the lowercase prefixes in
        // uploadPicture.
        val type = acceptType.toLowerCase()
        LogUtil.d(TAG, "openFileChooser, acceptType($acceptType), pickerType: $acceptType")
        // If the context is not an activity, no picker opens and mUploadMessage stays pending
        // until an activity result clears it.
        context?.toActivity()?.let {
            uploadPicture(it, type)
        }
    }

    override fun onShowFileChooser(p0: WebView, uploadFile: ValueCallback<Array<out Uri>>, params: WebChromeClient.FileChooserParams): Boolean {
        val acceptTypes = params.acceptTypes
        LogUtil.d(TAG, "onShowFileChooser")
        // A chooser that is still open is answered with null first, so the earlier page request is
        // not left waiting before it is replaced.
        if (null != mUploadMessageList) {
            mUploadMessageList?.onReceiveValue(null)
            mUploadMessageList = null
        }

        mUploadMessageList = uploadFile
        // Only the first accept type decides the picker kind. A missing or empty list gives "",
        // which uploadPicture treats as image.
        val type = if (acceptTypes != null && acceptTypes.isNotEmpty()) acceptTypes[0] else ""
        LogUtil.d(TAG, "onShowFileChooser, acceptType($type)")

        context?.toActivity()?.let {
            uploadPicture(it, type)
        }
        // Returns true even when no activity is available, which claims the request for this
        // fragment.
        return true
    }

    private fun shouldInterceptJsbridgeRequest(webView: WebView?, url: String?): Boolean {
        var result = false
        /**
         * 目前设计为将jsbridge://类型的url前置拦截
         */
        if (isReadyExecutePendingJsBridgeRequest.get() == false && url != null && url.startsWith("jsbridge://")) {
            pendingJsBridgeRequestList.add(url)
            return true
        }
        return result
    }

    private fun executePendingJsBridgeRequest() {
        if (pendingJsBridgeRequestList.isNotEmpty()) {
            pendingJsBridgeRequestList.forEach {
                // Requests are replayed in the order they were queued, each through the hybrid
                // view's plugin engine.
                hybridView.pluginEngine.handleJsRequest(hybridView, it)
                pendingJsBridgeRequestList.remove(it)
            }
        }
    }

    /**
     * 记录fragment的可见性状态
     */
    private val visibilityManager = FragmentVisibilityManager(::onFragmentVisibilityChanged)
    /**
     * Reflects the manager's combined view of the user-visible hint, hidden state and resume/pause
     * calls.
     */
    fun isFragmentVisible(): Boolean = visibilityManager.isFragmentVisible()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each lifecycle hook calls super first and then forwards the state, so the manager sees
        // the final state and can call onFragmentVisibilityChanged.
        visibilityManager.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityManager.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        visibilityManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.buryPoint(TAG, "[ID64753587] onResume action=resume")
        visibilityManager.onResume()
    }

    override fun doCreateLoopStep_Final(ithloop: Bundle?): Int {
        initFinalRunnable?.run()
        return super.doCreateLoopStep_Final(ithloop)
    }

    open fun onFragmentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Timing starts only for a non-empty page URL. The same check on hide keeps a report
            // from being sent for a page that was never timed.
            getRealPageUrl()?.let {
                if (!TextUtils.isEmpty(it)) {
                    UserOpRecorder.addOpRecord("${javaClass.name}[${hashCode()}][${it}]")
                    startTimeMill = SystemClock.elapsedRealtime()
                }
            }
        } else {
            getRealPageUrl()?.let {
                if (!it.isNullOrBlank()) {
                    reportDuration()
                    reportStayDuration(it)
                }
            }
        }
        // The plugin engine receives two events. The first carries a "hidden" flag on every
        // change, even when the URL is null.
        mPluginEngine?.handleEvent(hybridView, hybridView?.url, 25, mapOf("hidden" to !isVisible))

        val event = if (isVisible) {
            "onPageVisible"
        } else {
            "onPageInvisible"
        }
        // The second event names onPageVisible or onPageInvisible, and it is sent only when the
        // web view has a URL.
        hybridView?.url?.let {
            mPluginEngine?.handleEvent(hybridView, it, 26, mapOf("event" to event))
        }
    }

    private fun reportDuration() {
        // Uses elapsed milliseconds since the last visible start. For example, shown at 10000 and
        // hidden at 13500 gives 3500.
        val duration = SystemClock.elapsedRealtime() - startTimeMill
        LogUtil.buryPoint(TAG, "[ID64753587] reportDuration action=BoodoWebViewFragment_reportDuration;result=report success")
        // A duration of zero or less is not reported. Otherwise it goes only to a plugin
        // registered under "comicApp", if one exists.
        if (duration > 0L) {
            val params = hashMapOf<String, Any>()
            params["duration"] = duration
            (mPluginEngine.pluginMap["comicApp"] as JsPlugin?)?.handleEvent(hybridView, "", 24, params)
        }
    }

    private fun reportStayDuration(url: String) {
        val duration = SystemClock.elapsedRealtime() - startTimeMill
        // Reported as "1" when the CustomWebView already has a native component manager and "0"
        // otherwise, including for other hybrid view types.
        val hasNativeComp = if ((hybridView as? CustomWebView)?.getNativeComponentManager(false) != null) "1" else "0"
        LogUtil.buryPoint(TAG, "[ID64753587] reportStayDuration url=${url};duration=${duration}")
        if (duration > 0L) {
            ReportManager.reportStatistics("hybrid",
                    "webView_stayDuration",
                    url,
                    duration.toString(),
                    hasNativeComp)
        }
    }
}
