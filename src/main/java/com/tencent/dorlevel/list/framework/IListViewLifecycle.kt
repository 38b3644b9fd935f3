package com.tencent.dorlevel.list.framework

import androidx.recyclerview.widget.RecyclerView

/**
 * The lifecycle of a list view as its page drives it: shown, fully shown, hidden, refreshed,
 * destroyed, scrolled. Each hook does nothing by default.
 */
interface IListViewLifecycle {

    fun onListShow(list: RecyclerView?, channel: String?) {}

    fun onListAllShow(list: RecyclerView?, channel: String?) {}

    fun onListHide(list: RecyclerView?, channel: String?) {}

    fun onListRefresh(list: RecyclerView?, channel: String?) {}

    fun onListDestroy(list: RecyclerView?, channel: String?) {}

    fun onListScrolled(list: RecyclerView?, channel: String?, dx: Int, dy: Int) {}

    fun onListScrollStateChanged(list: RecyclerView?, channel: String?, newState: Int) {}
}
