/*
 * Callback contract for one load; start and complete have empty defaults, so implementers only
 * have to handle success and failure.
 */
package com.tencent.dorlevel.list.source

interface LoadDataCallback<P, T>: LoadCallback<P, T> {
    /**
     * 数据加载成功
     */
    fun onLoadDataSuccess(param: P, data: T)

    /**
     * 数据加载过程开始
     */
    fun onLoadDataStart(param: P) {}

    /**
     * 返回回调到处理完成
     */
    fun onLoadDataComplete(param: P) {}

    /**
     * 数据加载失败
     */
    fun onLoadDataFailed(param: P, errorCode: Int, errorMsg: String?)
}
