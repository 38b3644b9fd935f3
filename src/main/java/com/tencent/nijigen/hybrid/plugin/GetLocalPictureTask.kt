package com.tencent.nijigen.hybrid.plugin

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.thread.ThreadManager

internal class GetLocalPictureTask(val plugin: ComicMediaPlugin, val path: String, val maxWidth: Int, val maxHeight: Int,
                                   val view: IHybridView, val callback: String?) : () -> Unit {
    override fun invoke() {
        // Building the picture item runs on the calling thread; only the JS callback is posted to
        // the UI thread.
        val item = plugin.getPictureJsListItem(path, maxWidth,maxHeight)
        val result = plugin.getPictureJsResult(0, item)
        ThreadManager.postOnUiThread(Runnable {
            plugin.callJs(view, callback, result)
        })
    }
}
