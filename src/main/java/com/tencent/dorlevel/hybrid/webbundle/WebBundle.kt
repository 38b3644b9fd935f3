package com.tencent.dorlevel.hybrid.webbundle

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.vas.component.webview.ui.QCWebView
import org.json.JSONObject

/**
 * A web view loaded ahead of time with the bundle page (preloadUrl), so that a page opened later
 * only hands its request to the already running bundle instead of loading from scratch.
 *
 * The bundle page talks to it through the "webbundle" JS object: it reports itself ready with
 * preloadViewSuccess() and reads the data of the page it must show with getData(). Requests reach
 * the page as the "vashybrid_bundle_message" JS event.
 */
class WebBundle(context: Context) {

    // The web view is created on this wrapper, so the bundle can move to the activity that hosts it.
    private val contextWrapper = MutableContextWrapper(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: PreloadStateListener? = null
    // The "data" part of the last request, read by the page through getData().
    @Volatile
    private var data = ""
    // Set when the page reports ready before its load has finished; main thread only.
    private var successPending = false

    var preloadUrl: String = ""
        private set
    var realUrl: String? = null
        private set
    var webView: QCWebView? = null
        private set
    var state: WebBundlePreloadState = WebBundlePreloadState.INIT
        private set
    val reportUtils = WebBundleReportUtils()

    /**
     * Creates the web view and loads preloadUrl. Once the page has loaded, params are sent to it;
     * the listener then hears SUCCESS when the page calls preloadViewSuccess(), or FAILED.
     */
    fun startPreload(preloadUrl: String, params: JSONObject, listener: PreloadStateListener) {
        this.preloadUrl = preloadUrl
        this.listener = listener
        changeState(WebBundlePreloadState.CREATE_WEBVIEW)
        val view = try {
            QCWebView(contextWrapper)
        } catch (e: Throwable) {
            LogUtil.e(TAG, "create webbundle webview failed.", e)
            changeState(WebBundlePreloadState.FAILED)
            return
        }
        view.settings.javaScriptEnabled = true
        view.addJavascriptInterface(JsInterface(), JS_OBJECT_NAME)
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                if (state == WebBundlePreloadState.LOAD_PAGE) {
                    changeState(WebBundlePreloadState.ANALYSIS_JS_BUNDLE)
                    view.sendJsonEvent(JS_EVENT_BUNDLE_MESSAGE, params)
                    if (successPending) {
                        changeState(WebBundlePreloadState.SUCCESS)
                    }
                }
            }

            override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                // Only a failure of the bundle page itself fails the preload, not one of its resources.
                if (failingUrl == preloadUrl && state != WebBundlePreloadState.SUCCESS) {
                    LogUtil.e(TAG, "webbundle page load failed. code = $errorCode, desc = $description.")
                    changeState(WebBundlePreloadState.FAILED)
                }
            }
        }
        webView = view
        changeState(WebBundlePreloadState.LOAD_PAGE)
        view.loadUrl(preloadUrl)
    }

    /**
     * Moves the bundle to another context, normally the activity that will show it.
     */
    fun resetContext(context: Context) {
        contextWrapper.baseContext = context
    }

    /**
     * Hands a page request ({"data", "type", "url"}) to the bundle page: "data" is kept for the
     * page's getData() call, the rest is sent as the bundle message event.
     */
    fun use(request: JSONObject) {
        realUrl = request.optString("url")
        data = request.optJSONObject("data")?.toString() ?: ""
        request.remove("data")
        LogUtil.d(TAG, "use webbundle with url = $realUrl.")
        webView?.sendJsonEvent(JS_EVENT_BUNDLE_MESSAGE, request)
    }

    private fun changeState(newState: WebBundlePreloadState) {
        // A failed bundle stays failed; a late page callback does not revive it.
        if (state == WebBundlePreloadState.FAILED) {
            return
        }
        state = newState
        reportUtils.onStateChange(this, newState)
        listener?.onStateChange(this, newState)
    }

    private inner class JsInterface {
        @JavascriptInterface
        fun getData(): String = data

        @JavascriptInterface
        fun preloadViewSuccess() {
            // Called on the JS thread; states change on the main thread only.
            mainHandler.post {
                if (state == WebBundlePreloadState.ANALYSIS_JS_BUNDLE) {
                    changeState(WebBundlePreloadState.SUCCESS)
                } else if (state == WebBundlePreloadState.LOAD_PAGE) {
                    successPending = true
                }
            }
        }
    }

    companion object {
        private const val TAG = "WebBundle.WebBundle"
        private const val JS_OBJECT_NAME = "webbundle"
        private const val JS_EVENT_BUNDLE_MESSAGE = "vashybrid_bundle_message"
    }
}
