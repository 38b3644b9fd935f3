/*
 * Keeps a list of operation entries loaded through OpEntranceConfig and tells a listener when it
 * changes. updateOpEntranceData passes its refresh flag to the query, and on success refills the
 * list before calling onDataLoaded.
 */
package com.tencent.dorlevel.navigation.framework.component.banner

import com.tencent.dorlevel.navigation.feeds.data.OpEntryInfo
import com.tencent.dorlevel.navigation.feeds.epoch.entrance.OpEntranceConfig

class OperateEntryDataProvider {
    /**
     * Cleared and refilled in place, so anyone holding this list sees the new contents.
     */
    val opEntryList: ArrayList<OpEntryInfo> = arrayListOf()

    var callback: IDataCallback? = null

    fun updateOpEntranceData(isRefresh: Boolean = false) {
        OpEntranceConfig.queryConfig(isRefresh, object : OpEntranceConfig.LoadCallback {
            override fun onSuccess(list: ArrayList<OpEntryInfo>) {
                opEntryList.clear()
                // Falls back to the default entries when nothing was loaded
                opEntryList.addAll(if (list.isNotEmpty()) list else OpEntranceConfig.defaultEntries())
                callback?.onDataLoaded()
            }
        })
    }
}
