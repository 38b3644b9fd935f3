/*
 * Fetches function-entrance items from FunEntranceConfig, caches them in funEntryList and, once a
 * query succeeds, tells the registered IDataCallback that fresh data is ready.
 */
package com.tencent.dorlevel.navigation.framework.component.banner

import com.tencent.dorlevel.navigation.feeds.data.FunEntranceItem
import com.tencent.dorlevel.navigation.feeds.epoch.entrance.FunEntranceConfig
import com.tencent.dorlevel.utils.LogUtil

class FunctionEntryDataProvider {
    val funEntryList = arrayListOf<FunEntranceItem>()
    var callback: IDataCallback? = null

    fun updateFunEntranceData(isRefresh: Boolean = false) {
        FunEntranceConfig.queryConfig(isRefresh, object : FunEntranceConfig.LoadCallback {
            override fun onSuccess(list: ArrayList<FunEntranceItem>) {
                LogUtil.info(TAG, "updateFunEntranceData: onSuccess, totalSize: ${list.size}")
                // Clearing before adding makes each successful query replace the cached items
                // instead of appending to them.
                funEntryList.clear()
                funEntryList.addAll(list)

                // Fires only after the list is replaced; with no callback set, the update happens
                // silently.
                callback?.onDataLoaded()
            }
        })
    }

    companion object {
        private const val TAG = "FunctionEntryDataProvider"
    }
}
