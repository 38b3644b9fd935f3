package com.tencent.dorlevel.search.epoch.plugin

import com.tencent.dorlevel.page.IPageModule

/**
 * 搜索模块插件
 */
interface ISearchPlugin : IPageModule {


    /**
     * 状态改变
     *
     * @param state
     */
    fun onSetState(state: Int) {

    }

    /**
     * 搜索回调
     *
     * @param keyword
     * @param force
     * @param isManualClick
     */
    fun onSearch(keyword: String, force: Boolean, isManualClick: Boolean) {

    }

    /**
     * 数据加载回调
     *
     * @param isLoadInitial 是否加载初始数据
     * @param isEmpty 是否为空
     */
    fun onDataLoaded(isLoadInitial: Boolean, isEmpty: Boolean) {

    }
}
