package com.tencent.dorlevel.reader.purification

import android.content.Context
import com.tencent.vas.component.webview.ui.QCWebView
import org.json.JSONObject

/**
 * The web view a purification page runs in: what the page's external plug-in reports (the images
 * it extracted, the reader's feedback) goes to the callback, for the page's url. Written from its
 * callers (Extractor, the external plug-in).
 */
class ExtractWebView(context: Context) : QCWebView(context) {
    private var callback: ExtractCallback? = null

    fun setCallback(callback: ExtractCallback?) {
        this.callback = callback
    }

    fun onExtractResult(success: Boolean, data: JSONObject) {
        callback?.onExtractData(webUrl ?: "", success, data)
    }

    fun onFeedback(readException: Int, cleanLevel: Int, reportParam: JSONObject?) {
        callback?.onExtractResult(webUrl ?: "", readException, cleanLevel, reportParam)
    }
}
