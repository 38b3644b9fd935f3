/*
 * Contract for a fragment hosting a list: it exposes the RecyclerView and refresh layout, triggers
 * refreshes, and optionally reacts to selection.
 */
package com.tencent.dorlevel.list.base

import androidx.recyclerview.widget.RecyclerView
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * 列表所在的fragment必须继承这个接口
 */

interface IListFragment {

    fun getRecyclerView(): RecyclerView?

    fun getPullRefreshLayout(): PullRefreshLayout?

    /**
     * 触发下拉刷新
     * 双击切换下， 需要判断当前列表是否需要执行 通用列表的刷新流程
     */
    @SuppressWarnings("PMD")
    fun doRefreshAction(): Boolean

    /**
     * The default does nothing.
     */
    fun onSelected(isRedLight: Boolean) {}
}
