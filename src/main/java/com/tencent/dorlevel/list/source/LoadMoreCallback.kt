package com.tencent.dorlevel.list.source

/**
 * Told of the loading of a next page: start, the page with whether it is the last one, failure
 * and completion. Start and completion do nothing by default.
 */
interface LoadMoreCallback<P, T> : LoadCallback<P, T> {
    fun onLoadMoreStart(param: P) {}

    fun onLoadMoreSuccess(param: P, data: T, isLastPage: Boolean)

    fun onLoadMoreFailed(param: P, errorCode: Int, errorMsg: String?)

    fun onLoadMoreComplete(param: P) {}
}
