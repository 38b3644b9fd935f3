/*
 * Load-and-cancel contract whose one-argument loadData forwards a null callback, so no callback
 * receives results.
 */
package com.tencent.dorlevel.list.source

interface IDataSource<P, D> {
    /**
     * 加载数据，不带回调
     */
    fun loadData(param: P) {
        loadData(param, null)
    }

    /**
     * 加载数据
     */
    fun loadData(param: P, callback: LoadDataCallback<P, D>?)
    /**
     * 取消加载
     */
    fun cancel()
}
