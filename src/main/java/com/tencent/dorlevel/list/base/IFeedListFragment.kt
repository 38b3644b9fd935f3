package com.tencent.dorlevel.list.base

/**
 * A list page showing feeds through an adapter of type ADAPTER.
 */
interface IFeedListFragment<ADAPTER> : IListFragment {

    /** The first page finished loading: whether it succeeded and how many items it brought. */
    fun onLoadFinished(success: Boolean, count: Int)
}
