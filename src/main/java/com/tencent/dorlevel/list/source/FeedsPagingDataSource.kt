/*
 * Paged-loading contract: loadInitial loads the first page, loadAfter loads later pages, and the
 * remaining methods report last-page and loading states.
 */
package com.tencent.dorlevel.list.source

interface FeedsPagingDataSource<P, D> : IDataSource<P, D> {
    /**
     * 加载第一页
     */
    fun loadInitial(param: P, callback: LoadDataCallback<P, D>?)

    /**
     * 加载下一页
     */
    fun loadAfter(param: P, callback: LoadMoreCallback<P, D>?)

    /**
     * 是否是最后一页
     */
    fun isLastPage(): Boolean

    /**
     * 是否正在加载下一页
     */
    fun isLoadingAfter(): Boolean

    /**
     * 是否正在加载首页
     */
    fun isLoadingInitial(): Boolean
}
