/*
 * Builds picture items with their data for a list of images within the given bounds, wraps them in
 * a status-0 result and calls back on the UI thread.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.thread.ThreadManager

internal class ProcessPicturesTask(val plugin: ComicMediaPlugin,
                                   private val imageList: List<String>,
                                   val maxWidth: Int,
                                   val maxHeight: Int,
                                   private val callback: String?): () -> Unit {
    override fun invoke() {
        val items = plugin.getPictureJsListWithData(imageList, maxWidth, maxHeight)
        val result = plugin.getPictureJsResult(0, items)
        ThreadManager.postOnUiThread(Runnable {
            // The view is read from the plugin's runtime when the callback runs, not captured at
            // construction.
            plugin.callJs(plugin.mRuntime.hybridView, callback, result)
        })
    }
}
