/*
 * Runs one page extraction: it decrypts a password with RSAUtil, loads rule data with that
 * password through RuleDataLoader, then opens the target URL in an ExtractWebView whose request
 * for that exact URL is answered with the rule data as HTML. Results go back through onExtractData
 * and onExtractResult to the caller's callback. Every failure, including the 30-second timeout, is
 * turned into an onExtractData call with a JSON result code, so the timeout is cancelled and a
 * report is sent along one path. execute sets mUrl, ruleData and mCallback before the page loads.
 */
package com.tencent.dorlevel.reader.purification

import android.app.Activity
import android.content.Intent
import com.tencent.hybrid.plugin.JsPluginEngine
import com.tencent.hybrid.plugin.PluginContext
import com.tencent.hybrid.jsbridge.parse.DefaultHandlerRegistry
import com.tencent.hybrid.trace.TracerImpl
import com.tencent.dorlevel.hybrid.author.BDHybridJsPluginFactory
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.vas.component.webview.client.WebViewWrapper
import org.json.JSONObject
import java.io.ByteArrayInputStream

class Extractor : BaseWebViewCallback(), ExtractCallback {

    companion object {

        private const val TAG = "Extract.Extractor"
        /**
         * Base64 X.509 public key that RSAUtil uses to decrypt the encrypted password carried in
         * ExtractArguments.
         */
        const val RSA_PUBLIC_KEY_OF_PASSWORD = "MIIBIjANBgkqhkiG9w0GMFAFRHAYTB4OYHIWUnOHOBLKrHkfF9Im/wFYR+uF1DPkGxIrxAUNTNU/oZi8HvlyKyKZX5BhGm3GKXkcCPsMgl/tKox4lJYV8ZThNCufKFw4t2Sckq7F1ZjEg4z1sW4dya1sxRVcBzYdvjYxwMH6CBmBLajwQSDiAu2xyqi8sSXQju4EQDjTst83n1WP1c9vPSgA2KR6NZgcUWC/iGlV7rmTk3zM+njP5UZ07PacupXA4OdvYju0aOq9VeF+IriEGXU/tbNKbFRGygYjtFGetY/qCNtqcz6rQDo97X2tBoc5R9EjQLFJilQnSQ8dXVLTVfFPnylxNA/YnRVvCeMls+keOBfggyhegD8mjv3KKQWUYFXJTOHB"
    }

    private var mCallback: ExtractCallback? = null

    private var mUrl = ""
    private var ruleData = ""

    private var webViewWrapper: WebViewWrapper? = null

    /**
     * Posted by execute with a 30000 ms delay and cancelled in onExtractData and destroy; if
     * neither runs first, the caller receives failure code -1005.
     */
    private val mTimeoutRunnable = Runnable {
        notifyFailed(-1005, "extract time out.")
    }

    fun execute(activity: Activity, extractArgs: ExtractArguments, callback: ExtractCallback) {
        mUrl = extractArgs.url
        this.mCallback = callback
        ThreadManager2.getUiHandler().postDelayed(mTimeoutRunnable, 30000L)

        // 1.解密密码
        val password = RSAUtil.decryptByPublicKey(extractArgs.encryptedPassword, RSA_PUBLIC_KEY_OF_PASSWORD)
        // RSAUtil returns an empty string on any error, so a blank result is treated as a failed
        // decrypt; notifyFailed also cancels the timeout posted above.
        if (password.isBlank()) {
            notifyFailed(-1000, "decrypt password failed.")
            return
        }
        LogUtil.debug(TAG, "decrypt password success.")

        // 2.加载规则数据
        RuleDataLoader.loadRuleData(extractArgs.sourceId, extractArgs.sourceType, password,
                object : RuleDataCallback {
                    override fun onRuleDataLoaded(sourceId: String, data: String) {
                        LogUtil.debug(TAG, "loaded rule data success.")
                        // Stored before the page loads because beforeShouldInterceptRequest serves
                        // it when the WebView asks for the target URL.
                        ruleData = data

                        // 3.加载网页
                        val webView = createWebView(activity)
                        webView.setCallback(this@Extractor)
                        webView.setWebUrl(extractArgs.url)
                        webView.loadUrl(extractArgs.url)
                    }

                    override fun onRuleDataFailed(sourceId: String, errCode: Int, errMsg: String) {
                        notifyFailed(errCode, errMsg)
                    }
                })
    }

    override fun onExtractData(sourceUrl: String, result: Boolean, data: JSONObject) {
        ThreadManager2.getUiHandler().removeCallbacks(mTimeoutRunnable)
        mCallback?.onExtractData(sourceUrl, result, data)

        // Success data without a "result" key is reported as code 0, because optInt returns 0 when
        // the key is missing.
        val errCode = data.optInt("result")
        val errMsg = data.optString("errMsg")
        ReportManager2.send("reader", "extract",
                errCode.toString(), errMsg, mUrl)
    }

    override fun onExtractResult(sourceUrl: String, result: Int, cleanLevel: Int, param: JSONObject?) {
        mCallback?.onExtractResult(sourceUrl, result, cleanLevel, param)
    }

    private fun notifyFailed(errCode: Int, errMsg: String) {
        LogUtil.debug(TAG, "on extract failed. errCode = $errCode, errMsg = $errMsg.")
        val data = JSONObject()
        data.put("result", errCode)
        data.put("errMsg", errMsg)
        // Routing failures through onExtractData cancels the timeout, delivers result false to the
        // callback and sends the same report as a normal result.
        onExtractData(mUrl, false, data)
    }

    private fun createWebView(activity: Activity): ExtractWebView {
        val webView = ExtractWebView(activity)
        // The user agent is read before wrapping and written back afterwards, so the WebView keeps
        // its own default whatever the wrapper or plugin setup changed.
        val originUA = webView.settings.userAgentString

        webViewWrapper = WebViewWrapper(activity, this, Intent(), TracerImpl(), webView)
        webViewWrapper?.webView?.apply {
            setPluginEngine(JsPluginEngine(PluginContext(activity), DefaultHandlerRegistry(), BDHybridJsPluginFactory))
            val webSettings = settings
            webSettings.userAgentString = originUA
        }
        return webView
    }

    override fun beforeShouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // 命中目标页面时，以规则数据作为页面内容返回
        if (mUrl == url) {
            LogUtil.debug(TAG, "intercept request $url.")
            // Kotlin's toByteArray encodes as UTF-8, which matches the charset declared in the
            // response.
            val inputStream = ByteArrayInputStream(ruleData.toByteArray())
            return WebResourceResponse("text/html", "utf-8", inputStream)
        }
        return super.beforeShouldInterceptRequest(view, url)
    }

    fun destroy() {
        ThreadManager2.getUiHandler().removeCallbacks(mTimeoutRunnable)
        // webViewWrapper stays null until rule data has loaded, so calling destroy before then
        // only cancels the timeout.
        webViewWrapper?.destroy()
    }
}
