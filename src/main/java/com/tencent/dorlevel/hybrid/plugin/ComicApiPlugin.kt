package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.hybrid.plugin.JsBridgeUiPlugin
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.Login.AccountUtil
import com.tencent.dorlevel.data.db.DaoMaster
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.extensions.toJSONString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject

class ComicApiPlugin : JsBridgeUiPlugin() {
    companion object {
        private const val NAMESPACE = "comic"
        private const val METHOD_CACHE_SIZE = "getCacheSize"
        private const val METHOD_CLEAR_CACHE = "clearCache"
        private const val METHOD_LOGOUT = "logout"
    }

    override fun getBusinessName(): String {
        return NAMESPACE
    }

    /**
     * Opened only on first use, so only clearCache pays for opening the writable database.
     */
    private val daoSession: DaoSession by lazy {
        val helper = DaoMaster.DevOpenHelper(
            BaseApplicationLike.gApplicationLike.application, "Laputa_DB", null)
        val db = helper.getWritableDatabase()
        DaoMaster(db).newSession()
    }

    override fun doHandleJsBridgeRequest(view: IHybridView, result: JsBridgeParseResult) {
        val jsObject = result.jsonArguments()
        val callback = jsObject.optString("callback")
        // Unknown method names are ignored and no callback is invoked.
        when (result.methodName) {
            METHOD_CACHE_SIZE -> getCacheSize(view, jsObject)
            METHOD_CLEAR_CACHE -> clearCache(view, jsObject)
            METHOD_LOGOUT -> logout(view, callback)
        }
    }

    private fun logout(hybridView: IHybridView, callback: String) {
        AccountUtil.logout()
        callJs(hybridView, callback)
    }

    private fun clearCache(hybridView: IHybridView, jsObject: JSONObject) {
        // Empty the session's cached entities before deleting rows, so objects held in the session
        // are not served after their rows are gone.
        daoSession.clear()
        daoSession.h5DataDao.deleteAll()
        FileUtil.deleteSubFile(File(ComicDataPlugin.COMIC_DATA_PATH))
        val callback = jsObject.optString("callback")
        // Invoked only after the table and files are cleared, on the calling thread.
        callJs(hybridView, callback)
    }

    private fun getCacheSize(hybridView: IHybridView, jsObject: JSONObject) {
        // The size is computed on the io scheduler and the callback runs on the main thread, so
        // the bridge is never blocked by the file walk.
        Observable
            .create<Long> {
                it.onNext(FileUtil.calcFileSize(File(ComicDataPlugin.COMIC_DATA_PATH)))
                it.onComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val callback = jsObject.optString("callback")
                // JS receives an object with a single "size" key holding calcFileSize's result.
                val hashMap = mapOf("size" to it)
                callJs(hybridView, callback, hashMap.toJSONString())
            }
    }
}
