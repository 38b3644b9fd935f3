// The debug platform SDK's web view for a page's localStorage commands, missing from the tree; written from
// LocalStorage's calls: a web view that, once the page it loads has finished, reads (or clears) the page's
// localStorage by script and hands the result to the callback with its command.
package com.tencent.debugplatform.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewWrapper(context: Context, private val cmd: Int, private val callback: WebViewCallback) {

    interface WebViewCallback {
        fun callback(cmd: Int, resultStr: String?)
    }

    @SuppressLint("SetJavaScriptEnabled")
    val webView: WebView? = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val script = if (cmd == CMD_GET_LOCAL_STORAGE) "JSON.stringify(localStorage)" else "localStorage.clear()"
                view.evaluateJavascript(script) { callback.callback(cmd, it) }
            }
        }
    }

    companion object {
        val CMD_GET_LOCAL_STORAGE = 1
        val CMD_REMOVE_LOCAL_STORAGE = 2
    }
}
