/*
 * Turns one local image path into a status-0 picture result bounded by maxWidth and maxHeight,
 * then calls the JS callback with it on the UI thread.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.thread.ThreadManager

internal class GetLocalPictureTask(val plugin: ComicMediaPlugin, val path: String, val maxWidth: Int, val maxHeight: Int,
                                   val view: HybridWebView, val callback: String?) : () -> Unit {
    override fun invoke() {
        val item = plugin.getPictureJsListItem(path, maxWidth,maxHeight)
        val result = plugin.getPictureJsResult(0, item)
        ThreadManager.postOnUiThread(Runnable {
            plugin.callJs(view, callback, result)
        })
    }
}
