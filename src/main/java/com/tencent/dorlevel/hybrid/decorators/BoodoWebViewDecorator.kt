/*
 * Adapts an X5 or system web view for hybrid pages. It configures the view once in initWebView:
 * header filters, mixed content, embedded widgets, transparency, and a user agent that carries the
 * ad SDK version. It then handles page events, serving cached offline resources through
 * WebOfflineManager and routing ad-bridge prompts, payment alerts and external app schemes. File
 * uploads are split across calls: a chooser callback stores the page's ValueCallback and launches
 * PickerActivity, and onActivityResult later resolves and clears that stored callback. Timing data
 * from the browser core is turned into log lines.
 */
package com.tencent.dorlevel.hybrid.decorators

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.qq.e.ads.tangram.TangramAdManager
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.status.SDKStatus
import com.qq.e.comm.pi.JsCallback
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.hybrid.HybridInitializer
import com.tencent.dorlevel.hybrid.LongClickHandler
import com.tencent.dorlevel.hybrid.TangramADIdleTask
import com.tencent.dorlevel.hybrid.WebScrollEvent
import com.tencent.dorlevel.hybrid.aleph.EmbeddedWidgetClientFactory
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportLocalSession
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.utils.Item
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.logTag
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.offline.cache.WebOfflineManager
import com.tencent.offline.model.ModuleRef
import com.tencent.qweb.data.WebResponse
import com.tencent.qweb.webbundle.WebBundleWebViewDecorator
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.vas.component.webview.ui.QCWebView
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

open class BoodoWebViewDecorator : WebBundleWebViewDecorator() {

    companion object {
        /**
         * Shared by uploadPicture when launching the picker and by onActivityResult when matching
         * the result, so both must keep the same value.
         */
        private const val REQUEST_CODE_PICKER = 5
    }

    /**
     * Single-file upload callback used below API 21; set by openFileChooser and cleared once it
     * receives a value.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Multi-file upload callback used on API 21 and later; set by onShowFileChooser and cleared
     * once it receives a value.
     */
    private var mUploadMessageList: ValueCallback<Array<Uri>>? = null
    /**
     * Re-read from the "need_load_progress" intent extra on every onPageFinished, defaulting to
     * true.
     */
    private var nativeControlProgress = true
    @Volatile
    protected var isFirstPageFinish = false
    /**
     * Starts as true, so jsbridge URLs are queued only while something has set it to false.
     */
    private var isReadyExecutePendingJsBridgeRequest = AtomicBoolean(true)
    /**
     * Collects jsbridge URLs held back by shouldInterceptJsbridgeRequest; a copy-on-write list
     * tolerates adds and reads from different threads.
     */
    private val pendingJsBridgeRequestList = CopyOnWriteArrayList<String>()

    private val mReportInfo = ReportLocalSession()

    /**
     * Built on first long click, using the activity available at that moment.
     */
    private val longClickHandler by lazy { LongClickHandler(this.getActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local report session starts once the base class has finished creating.
        mReportInfo.start(ReportSession.obj_ownerId)
    }

    override fun initWebView(webView: QCWebView?): QCWebView {
        val view = super.initWebView(webView)

        if (view is QCWebView) {
            val context = BaseApplicationLike.gApplicationLike.application
            // A positive TBS version means the X5 core is available, so the X5 extension calls
            // below apply; otherwise the system WebView settings branch runs.
            if (QbSdk.getTbsVersion(context) > 0) {
                val videoPara = Bundle().apply {
                    putBoolean("standardFullScreen", false)
                }
                view.x5WebViewExtension?.invokeMiscMethod("setVideoParams", videoPara)

                // 开启拦截请求头参数
                val param = Bundle().apply {
                    putInt("filterType", 1)
                }
                // filterType 1 is passed as given to the X5 extension.
                view.x5WebViewExtension?.invokeMiscMethod("setDataFilterForRequestInfo", param)

                // 开启拦截响应头参数
                val respParam = Bundle()
                view.x5WebViewExtension?.invokeMiscMethod("setResponseHeadersCallbackEnabled", respParam)
            } else {
                // Mixed content mode exists only from API 21, so older system WebViews keep their
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // allow passive mixed content (images, media), block active mixed content (scripts)
                    view.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }

            // A null X5 extension means the system WebView is in use, and isX5 becomes false.
            BoodoHybridFragment.isX5 = view.x5WebViewExtension != null

            val config = CommonConfig.RemoteConfig.getConfig()
            val webviewConfig = config?.optJSONObject("webview_config")
            val allowEmbedWidget = webviewConfig?.optBoolean("allow_embed_widget", false) ?: false
            // Embedded widgets are registered only when remote config has
            // webview_config.allow_embed_widget set to true and the view is X5; a missing config
            // or key defaults to false.
            if (allowEmbedWidget && BoodoHybridFragment.isX5 == true) {
                val result = view.registerWidget(EmbeddedWidgetClientFactory(view))
                LogUtil.debug(logTag(), "register embedded widget. result = $result.")
            }

            //透明webview设置
            val isTransparentWebView = this.getIntent()?.getBooleanExtra("is_transparent_webview", false) ?: false
            if (isTransparentWebView) {
                view.setBackgroundColor(Color.TRANSPARENT)
                // Zeroing the background drawable's alpha as well as setting a transparent color
                // keeps any existing background from showing through.
                view.background.alpha = 0
            }

            // 设置自定义UA
            val customUA = this.getIntent()?.getStringExtra("customUserAgent") ?: ""
            // A blank or missing customUserAgent extra keeps the view's current UA. The chosen UA
            // always passes through setGdtSdkVersionToUA before it is applied.
            val defaultUA = if (customUA.isBlank()) view.settings.userAgentString else customUA
            val gdtDefaultUA = setGdtSdkVersionToUA(defaultUA)
            view.settings.setUserAgent(gdtDefaultUA)
        }

        // The offline manager is notified after the view is fully configured and before the
        // initialized flag is set.
        WebOfflineManager.getInstance().onPageFinished(view, this.getUrl())
        HybridInitializer.isInitialized.set(true)
        LogUtil.debug(logTag(), "initWebView!")
        return view
    }

    override fun onDestroy() {
        // Base teardown runs first; after that, reader and item resources tied to the web view are
        // released, and finally the decorated reference is dropped.
        super.onDestroy()

        mWebView?.let {
            ReadHelper.release(it)
        }

        (mWebView as? QCWebView)?.let {
            Item.destroy(it)
        }

        decorated = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        LogUtil.debug(logTag(), "[ID64753587] onActivityResult requestCode=${requestCode};resultCode=${resultCode};intent=${intent}")
        super.onActivityResult(requestCode, resultCode, intent)

        // On success, every request code returns here, but only the picker code is handled. Any
        // other result, such as a cancel, falls through so a waiting upload callback is not left
        // pending.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICKER -> {
                    onPickCallback(intent)
                    return
                }
                else -> return
            }
        }

        // Web views expect the chooser callback to be answered. A cancel therefore answers with an
        // empty array on API 21 and later, or with null below that.
        if (mUploadMessageList != null || uploadMessage != null) {
            LogUtil.debug(logTag(), "REQUEST_CODE_PICKER cancel, so return empty!")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessageList?.onReceiveValue(ArrayList<Uri>().toTypedArray())
                mUploadMessageList = null
            } else {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }
    }

    private fun onPickCallback(intent: Intent?) {
        // A missing intent or extra becomes an empty list, so the pending callback still receives
        // an empty result.
        val selectedFiles = intent?.getStringArrayListExtra("keySelectedFiles") ?: ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handlePickCallbackV21(selectedFiles)
        } else {
            handlePickCallback(selectedFiles)
        }
    }

    private fun handlePickCallback(selectedFiles: ArrayList<String>) {
        // Only the first selected path is used. If that file is missing or cannot be converted,
        // the callback receives null.
        val firstFile = selectedFiles.firstOrNull()
        val file = firstFile?.let { File(it) }
        var result: Uri? = null

        if (file?.exists() == true) {
            try {
                val uri = Uri.fromFile(file)
                if (uri != Uri.EMPTY) {
                    LogUtil.error(logTag(), "onActivityResult under LOLLIPOP REQUEST_CODE_PICKER, add file $file !")
                    result = uri
                } else {
                    LogUtil.error(logTag(), "parse file $file error!")
                }
            } catch (e: Exception) {
                LogUtil.error(logTag(), "REQUEST_CODE_PICKER under LOLLIPOP encounter exception!", e)
            }
        }

        uploadMessage?.onReceiveValue(result)
        uploadMessage = null
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handlePickCallbackV21(selectedFiles: ArrayList<String>) {
        val uriList = ArrayList<Uri>()
        // Paths whose files do not exist, or that throw during conversion, are skipped; for
        // example, two paths with one missing yield a one-element array.
        selectedFiles.forEach { path ->
            val file = File(path)
            if (file.exists()) {
                try {
                    val uri = Uri.fromFile(file)
                    if (uri != Uri.EMPTY) {
                        LogUtil.debug(logTag(), "onActivityResult REQUEST_CODE_PICKER, add file: $uri")
                        uriList.add(uri)
                    }
                } catch (e: Exception) {
                    LogUtil.error(logTag(), "REQUEST_CODE_PICKER encounter exception!", e)
                }
            }
        }

        mUploadMessageList?.onReceiveValue(uriList.toTypedArray())
        mUploadMessageList = null
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View?) {
        super.onScrollChanged(l, t, oldl, oldt, view)

        // Each scroll is also broadcast on RxBus so other components can react without holding a
        // reference to the view.
        RxBus.instance.post(WebScrollEvent(l, t, oldl, oldt))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        (getDecorated() as? BoodoHybridFragment)?.webviewCallback?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtil.debug(logTag(), "[ID64753587] onPageFinished view=$view;url=$url;nativeControlProgress=$nativeControlProgress;isFirstPageFinish=$isFirstPageFinish")
        nativeControlProgress = getIntent()?.getBooleanExtra("need_load_progress", true) ?: true
        // When the "need_load_progress" extra is false, the base onPageFinished is skipped,
        // leaving progress handling to the page.
        if (nativeControlProgress) {
            super.onPageFinished(view, url)
        }
        if (!isFirstPageFinish) {
            isFirstPageFinish = true
        }

        getDecorated()?.activity?.let {
            // Midas H5 payment is initialised against the finished page whenever the decorated
            // fragment still has an activity.
            APMidasPayAPI.h5PayInitX5(it, view)
        }

        if (view != null) {
            WebOfflineManager.getInstance().onPageStarted(view)
        }
        LogUtil.debug("WebOffline", "onPageFinished")
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        if (!TextUtils.equals(this.getUrl(), failingUrl)) {
            if (failingUrl.contains(this.getUrl())) {
                view.stopLoading()
                view.clearView()
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        } else {
            view.stopLoading()
            view.clearView()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        (getDecorated() as? BoodoHybridFragment)?.webviewCallback?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun beforeShouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        // A queued jsbridge request gets an empty HTML body instead of a network load. The
        // no-store cache header keeps that empty reply out of the cache.
        return if (shouldInterceptJsbridgeRequest(url)) {
            val response = WebResourceResponse("text/html", "utf-8",
                    ByteArrayInputStream(ByteArray(0)))
            // The header map is created here when the constructor left it null, so the put below
            // does not fail.
            if (response.responseHeaders == null) {
                response.responseHeaders = HashMap()
            }
            response.responseHeaders["cache-control"] = "must-revalidate, no-store"
            response
        } else {
            super.beforeShouldInterceptRequest(view, url)
        }
    }

    override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, captureType: String) {
        LogUtil.debug(logTag(), "openFileChooser")
        this.uploadMessage = uploadFile
        // The accept type is lower-cased before the prefix matching in uploadPicture.
        var pickerType = acceptType.toLowerCase()
        LogUtil.debug(logTag(), "openFileChooser, acceptType($acceptType), pickerType: $acceptType")
        // Without an attached activity no picker opens, and uploadMessage stays set until
        // onActivityResult clears it.
        this.getActivity()?.let {
            uploadPicture(it, pickerType)
        }
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        LogUtil.debug(logTag(), "onShowFileChooser")

        // A callback still pending from an earlier chooser is answered with null before being
        // replaced, so that earlier request does not hang.
        if (mUploadMessageList != null) {
            mUploadMessageList?.onReceiveValue(null)
            mUploadMessageList = null
        }

        mUploadMessageList = filePathCallback
        val acceptTypes = fileChooserParams?.acceptTypes ?: arrayOf()
        // Only the first accept type is used; an empty list gives "", which uploadPicture treats
        // as an image.
        val acceptType = if (acceptTypes.isNotEmpty()) acceptTypes[0] else ""

        LogUtil.debug(logTag(), "onShowFileChooser, acceptType($acceptType)")
        uploadPicture(this.getActivity(), acceptType)
        // Returning true tells the web view that the app owns this chooser and will answer
        // filePathCallback.
        return true
    }

    override fun handlerMiscCallback(method: String?, data: Bundle?): Any? {
        // The base handler always runs first, and its result is returned unchanged.
        val result = super.handlerMiscCallback(method, data)
        LogUtil.debug(logTag(), "handlerMiscCallback, method: $method, bundle: $data")
        if ("netTimeConsumingReport" == method) {
            if (data != null) {
                val firstByteStr = data.getString("firstbyte")
                val firstScreenStr = data.getString("firstscreen")
                val firstWordStr = data.getString("firstword")
                var firstByte = 0L
                var firstScreen = 0L
                var firstWord = 0L
                // Parsing stops at the first throw, so later values stay 0. For example, if
                // firstScreen fails, firstWord also stays 0 while firstByte keeps its value.
                try {
                    firstByte = firstByteStr.toLongOrDefault()
                    firstScreen = firstScreenStr.toLongOrDefault()
                    firstWord = firstWordStr.toLongOrDefault()
                } catch (e: Throwable) {
                    LogUtil.error(logTag(), "parse netTimeConsumingReport error!", e)
                }
                LogUtil.debug(logTag(), "receive firstByteStr: $firstByteStr, receive firstScreenStr: $firstScreenStr, FirstWord: $firstWordStr")
                // These event times are stored on the web view and used as baselines. For example,
                // click 1000, loadUrl 1200, firstByte 1500 and firstScreen 1900 log costs of 200,
                // 300 and 400.
                val clickTime = mWebView.getEventTime("webPageClickTime")
                val webStartLoadUrlTime = mWebView.getEventTime("webStartLoadUrlTime")
                LogUtil.info(logTag(), "Web_qqbrowser_X5_from_click_to_LoadUrl, cost=${webStartLoadUrlTime - clickTime}")
                LogUtil.info(logTag(), "Web_qqbrowser_X5_from_loadUrl_to_FirstByte , cost= ${firstByte - webStartLoadUrlTime}")
                LogUtil.info(logTag(), "Web_qqbrowser_X5_from_FirstByte_to_FirstScreen , cost=${firstScreen - firstByte}")
                LogUtil.info(logTag(), "Web_qqbrowser_X5_from_click_to_FirstWord, cost=${firstWord - clickTime}")
            }
        } else if (method.equals("onReportStgwTime")) {
            handleStgwTime(data)
        }

        return result
    }

    override fun handlePreloadCallback(type: Int, url: String) {
        LogUtil.debug(logTag(), "handlePreloadCallback, type: $type, url: $url")
    }

    private fun uploadPicture(activity: Activity, acceptType: String) {
        // 0: image, 1: video, 2: audio
        val pickerType = when {
            // Prefix matching maps "video/mp4" to 1 and "audio/mpeg" to 2. Anything else,
            // including "" or "application/pdf", falls back to 0.
            acceptType.startsWith("image/") -> 0
            acceptType.startsWith("video/") -> 1
            acceptType.startsWith("audio/") -> 2
            else -> 0
        }
        LogUtil.debug(logTag(), "uploadPicture, acceptType($acceptType), pickerType: $pickerType")
        // isVideo is true only for picker type 1.
        PickerActivity.launch(activity, REQUEST_CODE_PICKER, pickerType, 1, isVideo = pickerType == 1)
    }

    private fun handleStgwTime(data: Bundle?) {
        if (data != null) {
            // Keys missing from the bundle leave their value as "" in the log line.
            var requestTime: String? = ""
            var responseTime: String? = ""
            var url: String? = ""
            try {
                if (data.containsKey("url")) {
                    url = data.getString("url")
                }
                if (data.containsKey("requestTime")) {
                    requestTime = data.getString("requestTime")
                }
                if (data.containsKey("upstreamResponseTime")) {
                    responseTime = data.getString("upstreamResponseTime")
                }
            } catch (e: Throwable) {
                LogUtil.error(logTag(), "handleStgwTime error!", e)
            }
            LogUtil.debug(logTag(), "handle stgw time, requestTime: ${requestTime}s, " +
                    "responseTime: ${responseTime}s, url: ${LogUtil.filterKeyForLog(url ?: "")}")
        } else {
            LogUtil.debug(logTag(), "handleStgwTime error, data is not JSONObject!")
        }
    }

    /**
     * Queues jsbridge:// requests while pending requests may not run yet.
     *
     * @param url
     * @return true if the request was queued
     */
    private fun shouldInterceptJsbridgeRequest(url: String?): Boolean {
        return if (!isReadyExecutePendingJsBridgeRequest.get() && url?.startsWith("jsbridge://") == true) {
            pendingJsBridgeRequestList.add(url)
            true
        } else {
            false
        }
    }

    override fun onLongClick(view: View?): Boolean {
        return longClickHandler.handleLongClick(view, this.mWebView)
    }

    private fun setGdtSdkVersionToUA(defaultUA: String): String {
        // 初始化SDK
        if (TangramADIdleTask.isInit.get() == false) {
            TangramADIdleTask.initSDK()
        }
        val mobSdkVersionBuilder = StringBuilder("")
        GDTADManager.getInstance().let {
            val pm = it.pm
            // With no plugin manager the version stays empty, so the UA ends in "GDTTangramMobSDK/
            // GDTMobSDK/".
            if (pm != null) {
                mobSdkVersionBuilder.append(SDKStatus.getSDKVersion()).append(".").append(pm.pluginVersion).toString()
            }
        }
        // The same version is appended twice. For example, UA "X", SDK "4.1" and plugin 123 give
        // "X GDTTangramMobSDK/4.1.123 GDTMobSDK/4.1.123".
        return "${defaultUA} GDTTangramMobSDK/$mobSdkVersionBuilder GDTMobSDK/$mobSdkVersionBuilder"
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // The lookup key pairs the requested resource URL (label) with the current page URL (tag),
        // using GET as the source.
        val request = ModuleRef().run {
            source = "GET"
            label = url
            tag = this@BoodoWebViewDecorator.getUrl()
            return@run this
        }
        val sonicResponse = WebOfflineManager.getInstance().shouldInterceptRequest(request)
        val response = createWebResourceResponse(sonicResponse)
        if (response != null) {
            LogUtil.debug(logTag(), "interceptRequest success url is $url")
        }
        // A null return lets the web view load the resource from the network as usual.
        return response
    }

    private fun createWebResourceResponse(sonicResponse: WebResponse?): WebResourceResponse? {
        return if (sonicResponse == null) {
            null
        } else {
            // Every cache hit is reported as 200 OK, carrying the cached body, encoding, MIME type
            // and headers.
            WebResourceResponse().apply {
                data = sonicResponse.content
                encoding = sonicResponse.encoding
                mimeType = sonicResponse.mimeType
                setStatusCodeAndReasonPhrase(200, "OK")
                responseHeaders = sonicResponse.headers
            }
        }
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        try {
            // A message that is not a JSON object throws here. It then reaches the catch block,
            // where the prompt is confirmed and consumed without calling the base handler.
            val jsonObj = JSONObject(message)
            // The ad bridge handles the prompt whenever gdtJB matches, initialising the ad SDK
            // first if needed. Every path confirms the result so the page is not left blocked on the
            // prompt.
            if (jsonObj.optString("gdtJB") == "GDTJsBridge") {
                // Ad-bridge prompts can arrive before the ad SDK's idle-time initialisation, so it
                // is started here if needed.
                if (TangramADIdleTask.isInit.get() == false) {
                    TangramADIdleTask.initSDK()
                }
                TangramAdManager.getInstance().adActionTrigger.handleJs(view, null, message, object : JsCallback {
                    // The ad SDK answers asynchronously, and its script is run back in the page
                    // only when the view is a QCWebView.
                    override fun callback(script: String?) {
                        LogUtil.debug(this@BoodoWebViewDecorator.logTag(), "onJsPrompt : javascript:${script}")
                        (view as? QCWebView)?.runJavascript(script)
                    }
                })
                result?.confirm();
            } else {
                result?.confirm();
                // For non-ad prompts, the base handler's return value decides whether the prompt
                // counts as handled.
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
        } catch (e: Throwable) {
            LogUtil.error(logTag(), "onJsPrompt error! ${e.message}")
            result?.confirm();
        }

        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // These app schemes are handed to the system through ACTION_VIEW. The method returns true
        // even when no app handles them, so the web view never tries to load them itself.
        if (url != null && (url.startsWith("mqqapi://") || url.startsWith("weixin://") || url.startsWith("sms://"))) {
            try {
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                LogUtil.error(logTag(), "no activity found for scheme url", e)
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        val midasResult = APMidasPayAPI.h5PayHookX5(getDecorated().activity, view, url, message, result)
        // A Midas result of 0 means the payment hook took the alert, so the alert is cancelled and
        // consumed; any other value uses the default handling.
        return if (midasResult == 0) {
            result?.cancel()
            true
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }

    override fun onConsoleMessage(message: ConsoleMessage?) {
        super.onConsoleMessage(message)
        message?.let {
            // Only console messages starting with "readMetaJsError" are logged and reported as
            // webOffline/readMeta, with the page URL or "" attached.
            if (message.message()?.startsWith("readMetaJsError") == true) {
                LogUtil.error(logTag(), it.message())
                ReportManager2.report("webOffline",
                        "readMeta",
                        this.getUrl() ?: "",
                        it.message())
            }
        }
    }
}
