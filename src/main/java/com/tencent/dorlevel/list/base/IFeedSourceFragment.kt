package com.tencent.dorlevel.list.base

import com.tencent.dorlevel.list.source.FeedsPagingDataSource
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.list.source.LoadMoreCallback

/**
 * A list page fed by a paging data source: it gives the source and the request of a page, and is
 * told of the first-page and next-page loads.
 */
interface IFeedSourceFragment<PARAM, RESULT> : LoadDataCallback<PARAM, RESULT>, LoadMoreCallback<PARAM, RESULT> {

    fun getDataSource(): FeedsPagingDataSource<PARAM, RESULT>

    /** The request of the first page (isRefresh) or of the next one. */
    fun createRequestParam(isLoadInitial: Boolean): PARAM

    /** The name the list base calls it by. */
    fun createParam(isRefresh: Boolean): PARAM = createRequestParam(isRefresh)
}
