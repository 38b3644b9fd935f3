package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.BaseDataSource
import com.tencent.dorlevel.list.source.BaseFeedReq
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A recommend feed page kept on storage as a serialized [RecommendCachePostInfo] (one file per
 * name under the page cache directory). loadData reads it off the UI thread and hands null when
 * nothing is kept; save replaces it.
 */
class RecommendCacheDataSource(private val fileName: String) : BaseDataSource<BaseFeedReq, RecommendCachePostInfo?>() {

    companion object {
        private const val TAG = "RecommendCacheDataSource"
        private const val CACHE_DIR = "page_cache"
    }

    private fun getFile(): File = File(AppDirectories.getDirectory(CACHE_DIR), fileName)

    override fun loadData(param: BaseFeedReq, callback: LoadDataCallback<BaseFeedReq, RecommendCachePostInfo?>?) {
        callback?.onLoadDataStart(param)
        addDisposable(
            Maybe.fromCallable<RecommendCachePostInfo> {
                val file = getFile()
                if (file.exists()) {
                    file.inputStream().buffered().use { ObjectInputStream(it).readObject() as RecommendCachePostInfo }
                } else {
                    null
                }
            }
                .subscribeOn(ThreadManager2.Schedulers.storage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback?.onLoadDataSuccess(param, it)
                    callback?.onLoadDataComplete(param)
                }, {
                    LogUtil.error(TAG, "read cache $fileName failed: ${it.message}")
                    callback?.onLoadDataFailed(param, -1, it.message)
                    callback?.onLoadDataComplete(param)
                }, {
                    callback?.onLoadDataSuccess(param, null)
                    callback?.onLoadDataComplete(param)
                })
        )
    }

    /** Replaces the kept page; written on the file thread. */
    fun save(info: RecommendCachePostInfo) {
        ThreadManager2.fileHandler.post {
            try {
                ObjectOutputStream(getFile().outputStream().buffered()).use { it.writeObject(info) }
            } catch (e: Exception) {
                LogUtil.error(TAG, "save cache $fileName failed: ${e.message}")
                getFile().delete()
            }
        }
    }
}
