package com.tencent.dorlevel.navigation.dataProvider

import io.reactivex.Observable

/**
 * A store of one piece of page data kept as a string (BaseCacheProvider keeps it in a file).
 */
interface IDataProvider {
    fun saveData(data: String?)

    fun getData(): Observable<String?>?
}
