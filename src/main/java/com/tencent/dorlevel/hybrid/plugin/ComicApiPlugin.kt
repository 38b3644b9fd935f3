/*
 * Exposes a JS bridge plugin under the "comic" namespace that lets web pages read the size of the
 * comic data directory, clear cached data and log the user out. doHandleJsBridgeRequest dispatches
 * on the request's method name, and each handler ends by calling back into the page with the
 * "callback" string taken from the request arguments. The cache size is computed on an IO thread
 * and returned on the main thread. Clearing and logout run on the calling thread.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.view.toJSONString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject

class ComicApiPlugin : MainThreadActionPlugin() {
    companion object {
        private const val NAMESPACE = "comic"
        private const val METHOD_CACHE_SIZE = "getCacheSize"
        private const val METHOD_CLEAR_CACHE = "clearCache"
        private const val METHOD_LOGOUT = "logout"
    }

    override fun getName(): String {
        return NAMESPACE
    }

    /**
     * Built on first access, so only a clearCache request creates the session.
     */
    private val daoSession: DaoSession by lazy {
        // the app's "Laputa_DB" through its database helper
        DaoSessionInitializer()
    }

    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        val jsObject = result.argsJson
        val callback = jsObject.optString("callback")
        // A method name that matches no constant is ignored, and the page gets no callback.
        when (result.methodName) {
            METHOD_CACHE_SIZE -> getCacheSize(view, jsObject)
            METHOD_CLEAR_CACHE -> clearCache(view, jsObject)
            METHOD_LOGOUT -> logout(view, callback)
        }
    }

    private fun logout(hybridView: HybridWebView, callback: String) {
        AccountUtil.logout()
        callJs(hybridView, callback)
    }

    private fun clearCache(hybridView: HybridWebView, jsObject: JSONObject) {
        // These deletions run on the calling thread, so the page's callback fires only after the
        // database rows and the directory contents are gone.
        daoSession.clear()
        daoSession.h5DataDao.deleteAll()
        FileUtil.deleteSubFile(File(ComicDataPlugin.COMIC_DATA_PATH))
        val callback = jsObject.optString("callback")
        callJs(hybridView, callback)
    }

    private fun getCacheSize(hybridView: HybridWebView, jsObject: JSONObject) {
        // Walking the directory can be slow, so it runs on Schedulers.io(). observeOn moves
        // delivery to the main thread before callJs is invoked.
        Observable
            .create<Long> {
                it.onNext(FileUtil.calcFileSize(File(ComicDataPlugin.COMIC_DATA_PATH)))
                it.onComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val callback = jsObject.optString("callback")
                // The page receives the computed value under the key "size". For example, a result
                // of 2048 arrives as size 2048.
                val hashMap = mapOf("size" to it)
                callJs(hybridView, callback, hashMap.toJSONString())
            }
    }
}
