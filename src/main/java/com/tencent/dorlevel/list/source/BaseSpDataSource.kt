/*
 * Loads D from a JSON string stored in preferences under getSpKey() and getSpName(), with "{}"
 * used when nothing is stored. The read and parse run on the storage scheduler, and
 * getDataListFromRsp converts the result. Callbacks then arrive on the main thread.
 * onLoadDataStart fires synchronously first. Success or failure follows, and each is followed by
 * onLoadDataComplete.
 */
package com.tencent.dorlevel.list.source

import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import org.json.JSONObject

abstract class BaseSpDataSource<P, D> : BaseDataSource<P, D>() {

    override fun loadData(param: P, callback: LoadDataCallback<P, D>?) {
        readPreferences(param, callback)
    }

    private fun readPreferences(param: P, callback: LoadDataCallback<P, D>?) {
        callback?.onLoadDataStart(param)

        addDisposable(
            Single.create<JSONObject> {
                try {
                    // Both a non-String stored value (the cast fails) and malformed JSON are
                    // routed to onError instead of escaping create.
                    it.onSuccess(JSONObject(SpConfigManager.getValue(getSpKey(), getSpName(), "{}", false) as String))
                } catch (e: Throwable) {
                    it.onError(e)
                }
            }
                .subscribeOn(ThreadManager.Schedulers.storage)
                .map { getDataListFromRsp(param, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        callback?.onLoadDataSuccess(param, it)
                        callback?.onLoadDataComplete(param)
                    },
                    {
                        LogUtil.error(TAG,
                            "read preferences failed: " + it.message)
                        // Failures report code -1 with the exception message, which may be null.
                        callback?.onLoadDataFailed(param, -1, it.message)
                        callback?.onLoadDataComplete(param)
                    }
                )
        )
    }

    abstract fun getSpName(): String
    abstract fun getSpKey(): String
    abstract fun getDataListFromRsp(param: P, rsp: JSONObject): D

    companion object {
        private const val TAG = "BaseSpDataSource"
    }
}
