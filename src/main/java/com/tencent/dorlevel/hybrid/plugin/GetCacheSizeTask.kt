/*
 * Adds up the bytes in the activity's external and internal cache directories. It returns the sum
 * to the page callback as JSON with a size key, posted to the UI thread.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toJSONString
import org.json.JSONObject

class GetCacheSizeTask(val plugin: ComicAppJsPlugin, val args: JSONObject, val view: HybridWebView) : () -> Unit {

    override fun invoke() {
        // A missing external cache directory, or any error while reading it, counts as 0, so the
        // internal size is still reported.
        val externalSize = try {
            plugin.mRuntime.activity.externalCacheDir?.let {
                FileUtil.calcFileSize(it)
            } ?: 0L
        } catch (e: Throwable) {
            LogUtil.d(plugin.TAG, "cannot read external cache size.",  e)
            0L
        }
        val size = externalSize + FileUtil.calcFileSize(plugin.mRuntime.activity.cacheDir)
        val callbackId = args.optString("callback")

        ThreadManager.postOnUiThread(Runnable {
            plugin.callJs(view, callbackId, mapOf("size" to size).toJSONString())
        })
    }

}
