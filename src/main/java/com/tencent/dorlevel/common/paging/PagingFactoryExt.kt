package com.tencent.dorlevel.common.paging

import androidx.paging.PagedList

/**
 * Removes [data] from the pages shown: the current data source restarts with what [list] holds
 * minus [data] as its initial list, keeping its next key (as [BasePagingDataSource.Factory.clear]
 * does with an empty list).
 */
fun <Key, Value, Param> BasePagingDataSource.Factory<Key, Value, Param>.remove(data: Value, list: PagedList<Value>) {
    liveDataSource.value?.apply {
        this@remove.initDataList = list.snapshot().filter { it != data }.toMutableList()
        this@remove.initNextKey = this.initNextKey
        invalidate()
    }
}
