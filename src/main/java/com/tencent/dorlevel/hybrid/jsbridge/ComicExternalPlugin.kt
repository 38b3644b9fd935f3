/*
 * Handles JavaScript bridge calls from a hybrid web page under the "external" business name,
 * covering three jobs: sending an HTTP request for the page, and passing image-extraction and
 * feedback results to an ExtractWebView. Each handler answers through transferData, which wraps a
 * result code and a data object into JSON and calls back into the page on the main thread, using
 * the callback id read from the request arguments. A request is refused with code -1 when its host
 * is blank or matches an entry in CookieRefreshHelper's domain list. Otherwise the WebView cookies
 * for the URL are attached and the request is queued on PurificationHttp.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Response
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.tencent.hybrid.HybridManager
import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper
import com.tencent.dorlevel.reader.purification.ExtractWebView
import com.tencent.dorlevel.reader.purification.PurificationHttp
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toStringMap
import java.io.IOException
import org.json.JSONObject

/**
 * Usage:
 *
 * 1. call other web service
 *
 * 2. webview purification
 */
class ComicExternalPlugin : UiApiPlugin() {
  override fun getBusinessName() = "external"
  override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
    super.doHandleJsBridgeRequest(view, result)

    val requestContent = result.argsJson
    val callback = requestContent.optString("callback")

    // An unrecognised method name falls through here and sends nothing back to the page, so the
    // page's callback is never called.
    when (result.methodName) {
      "extractImages" -> {
        extractImages(view, requestContent, callback)
      }
      "feedback" -> {
        feedback(view, requestContent, callback)
      }
      "request" -> {
        fetchUrl(view, requestContent, callback)
      }
      else -> {
      }
    }
  }

  private fun fetchUrl(view: HybridWebView, token: JSONObject, callbackId: String) {
    val url = token.optString("url", "")
    val header = token.optJSONObject("headers") ?: JSONObject()

    // Checked before any cookies are read, so a refused URL never has its cookies looked up or
    // sent.
    if (shouldIntercept(url)) {
      LogUtil.instance.warn(TAG, "intercept request. url = $url.")
      transferData(view, callbackId, -1)
      return
    }

    val headerMap = header.toStringMap()
    // This replaces any Cookie header the page supplied with the WebView's cookies for this URL.
    headerMap["Cookie"] = getCookiesWithoutLoginInfo(url)
    // cookies are left out of the log
    LogUtil.instance.debug(TAG, "request. url = $url, header = ${headerMap.filterKeys { it != "Cookie" }}")
    PurificationHttp.enqueue(url, Headers.of(headerMap), object : Callback {
      override fun onResponse(call: Call, response: Response?) {
        response?.let {
          val responseBody = response.body()?.let {
            // The body is always decoded as UTF-8, whatever charset the response declares, and a
            // missing body becomes an empty string.
            String(it.bytes(), Charsets.UTF_8)
          } ?: ""

          val data = JSONObject().apply {
            put("status", response.code())
            put("body", responseBody)
            put("url", response.request()?.url() ?: "")
          }

          LogUtil.instance.debug(TAG, "on respond success. responseCode = ${response.code()}, url = ${response.request()?.url()}")
          // Only this path passes reportCost as true, so the delivery cost is reported only for
          // responses that arrive.
          transferData(view, callbackId, 0, data, true)
        } ?: run {
          LogUtil.instance.error(TAG, "no respond. url = $url.")
          transferData(view, callbackId, -1)
        }
      }

      override fun onFailure(call: Call, e: IOException?) {
        LogUtil.instance.error(TAG, "on respond error. url = $url, msg = ${e?.message}")
        transferData(view, callbackId, -1)
      }
    })
  }

  private fun extractImages(view: HybridWebView, token: JSONObject, callback: String) {
    val code = token.optInt("result", 0)
    val imgArr = token.optJSONArray("imgArr")
    val header = token.optJSONObject("header")
    LogUtil.instance.debug(TAG, "extractImages. code = $code, imgArr = ${imgArr?.length()}, header = $header")
    // The page still gets a code 0 answer when the view is not an ExtractWebView; in that case the
    // result is only logged.
    if (view is ExtractWebView) {
      view.onExtractResult(code == 0, token)
    }

    transferData(view, callback, 0)
  }

  private fun feedback(view: HybridWebView, token: JSONObject, callback: String) {
    val readException = token.optInt("readException", 0)
    val cleanLevel = token.optInt("cleanLevel", 0)
    val reportParam = token.optJSONObject("reportParam")
    LogUtil.instance.debug(TAG, "feedback. readException = $readException, cleanLevel = $cleanLevel, reportParam = $reportParam")

    if (view is ExtractWebView) {
      view.onFeedback(readException, cleanLevel, reportParam)
    }

    transferData(view, callback, 0)
  }

  private fun shouldIntercept(url: String): Boolean {
    val host = Uri.parse(url.trim().replace('\\', '/')).host
    if (host.isNullOrEmpty()) {
      return true
    }
    for (v in CookieRefreshHelper.getDomainList()) {
      // The match is by substring, so a list entry "a.com" also matches the host "img.a.com.cn".
      if (host.contains(v, ignoreCase = true)) {
        return true
      }
    }

    return false
  }

  private fun getCookiesWithoutLoginInfo(url: String): String {
    val hybridManager = HybridManager.getInstance()
    // The CookieSyncManager is created before CookieManager is used.
    CookieSyncManager.createInstance(hybridManager.application)
    val cookieManager = CookieManager.getInstance()
    return cookieManager.getCookie(url) ?: ""
  }

  private fun transferData(view: HybridWebView, callbackId: String, code: Int = 0, data: JSONObject = JSONObject(), reportCost: Boolean = false) {
    val result = JSONObject().apply {
      put("result", code)
      put("data", data)
    }

    // The JSON is turned into a string before posting, and the timing measures only the callJs
    // step on the main thread.
    val resultStr = result.toString()
    ThreadManager2.runOnMainThread {
      val start = System.currentTimeMillis()
      callJs(view, callbackId, resultStr)
      val cost = System.currentTimeMillis() - start
      if (reportCost) {
        // Reports the payload length in characters and the elapsed milliseconds.
        ReportManager2.instance.reportEvent("reader", "transferData", resultStr.length.toString(), cost.toString())
      }
    }
  }

  companion object {
    const val TAG = "ComicExternalPlugin"
  }
}
