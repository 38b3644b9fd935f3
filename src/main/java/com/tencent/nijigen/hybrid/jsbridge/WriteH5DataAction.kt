/*
 * Writes an H5 content string to a file in `dir` and reports the result to JavaScript through
 * `callJs` on the UI thread. The file name is the hex form of `contentInfo.content`, and any
 * existing file of that name is deleted first. Success sends `ret:0`; an `IOException` sends
 * `ComicDataPlugin.retCode` and is logged. Both replies echo `args` as the response.
 */
package com.tencent.nijigen.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.nijigen.data.ContentInfo
import com.tencent.nijigen.thread.AnkoAsyncContext
import com.tencent.nijigen.thread.uiThread
import com.tencent.dorlevel.utils.HexUtil
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.io.FileWriter
import java.io.IOException
import org.json.JSONObject

internal class WriteH5DataAction(private val dir: File, private val contentInfo: ContentInfo,
                                 private val content: String, private val plugin: ComicDataPlugin,
                                 private val callbackName: String, private val hybridWebView: HybridWebView,
                                 private val callbackId: String, private val args: JSONObject) : (AnkoAsyncContext<ComicDataPlugin>)->Unit{
    override fun invoke(ctx: AnkoAsyncContext<ComicDataPlugin>) {
        writeH5File(ctx);
    }

    fun writeH5File(ctx: AnkoAsyncContext<ComicDataPlugin>) {
        var fileWriter: FileWriter? = null
        try {
            // The same `content` value always maps to the same file name, so a rewrite replaces
            // the earlier file.
            val file = File(dir, HexUtil.toHexString(contentInfo.content))
            if (file.exists()) {
                file.delete()
            }
            fileWriter= FileWriter(file)
            fileWriter.write(content)
            // Closing here flushes the data before success is reported.
            fileWriter.close()
            // Success and failure are both reported on the UI thread.
            ctx.uiThread { plugin.callJs(hybridWebView, callbackId, "{ret:0, response:${args.toString()}}") }
        } catch (e: IOException) {
            // Reached when opening, writing or closing the file throws, so JavaScript still gets a
            // reply.
            ctx.uiThread { plugin.callJs(hybridWebView, callbackId,
                   "{ret:${ComicDataPlugin.retCode}, response:${args.toString()}}") }

            LogUtil.error(plugin.name,"write h5 exception", e)
        } finally {
            try {
                // Close failures here are only logged; the writer was already closed before the
                // success callback was queued.
                fileWriter?.close()
            } catch (e: IOException) {
                LogUtil.debug(plugin.name,"e.message:${e.message}", e)
            }
        }
    }

}
