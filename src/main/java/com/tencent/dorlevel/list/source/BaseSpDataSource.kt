package com.tencent.dorlevel.list.source

import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import O00000o0.O00000Oo.O000000o.O00000Oo.O000000o_2
import O00000o0.O00000Oo.O0000o00
import org.json.JSONObject

/**
 * Reads one JSON object stored in preferences under getSpName()/getSpKey() and maps it to D with
 * getDataListFromRsp.
 */
abstract class BaseSpDataSource<P, D> : BaseDataSource<P, D>() {

    override fun loadData(param: P, callback: LoadDataCallback<P, D>?) {
        readPreferences(param, callback)
    }

    private fun readPreferences(param: P, callback: LoadDataCallback<P, D>?) {
        // Called synchronously on the caller's thread, before the preference read starts.
        callback?.onLoadDataStart(param)

        addDisposable(
            O0000o00.O000000o<JSONObject> {
                try {
                    // The "{}" default makes a missing key parse to an empty JSONObject. Malformed
                    // stored text throws and goes to the catch below.
                    it.O000000o(JSONObject(SpConfigManager.getValue(getSpKey(), getSpName(), "{}", false) as String))
                } catch (e: Throwable) {
                    it.O000000o(e)
                }
            }
                .O00000Oo(ThreadManager.Schedulers.storage)
                .O00000Oo { getDataListFromRsp(param, it) }
                .O000000o(O000000o_2.O000000o())
                .O000000o(
                    {
                        callback?.onLoadDataSuccess(param, it)
                        callback?.onLoadDataComplete(param)
                    },
                    {
                        // Every failure is reported with code -1. onLoadDataComplete follows both
                        // success and failure.
                        LogUtil.error(TAG,
                            "read preferences failed: " + it.message)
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
