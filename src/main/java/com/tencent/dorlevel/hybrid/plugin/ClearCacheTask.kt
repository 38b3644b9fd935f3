/*
 * When run as a task, clears the app's cached data: the database session, the H5 data table, the
 * comic data and app cache directories, and the URL, reader and image caches. Afterwards it calls
 * back the page on the UI thread with no payload.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.downloader.image.ImageDownloader
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.reader.decoder.MangaImageLoader
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.FileUtil
import java.io.File
import org.json.JSONObject

class ClearCacheTask(val plugin: ComicAppJsPlugin, val args: JSONObject, val view: HybridWebView) : () -> Unit {

    override fun invoke() {
        plugin.daoSession.clear()
        plugin.daoSession.h5DataDao.deleteAll()
        FileUtil.deleteSubFile(File(ComicDataPlugin.COMIC_DATA_PATH))
        FileUtil.deleteSubFile(plugin.mRuntime.activity.cacheDir)
        // the web view caches and url configs (the built UrlHelper's clearCache2), the reader's bitmap pool
        UrlHelper.clearCache2()
        MangaImageLoader.clearCache()
        ImageDownloader.clearAllCache()

        val callbackId = args.optString("callback")

        // The callback is posted only after every clear above has returned, so the page is told
        // after the work is done.
        ThreadManager.postOnUiThread(Runnable { plugin.callJs(view, callbackId) })
    }

}
