package com.tencent.dorlevel.search.epoch.plugin

import com.tencent.dorlevel.page.BasePageModuleManager

/**
 * The search page's plug-ins: page events go to every module, and search events to those that
 * are search plug-ins, in the order they were added.
 */
class SearchModuleManager : BasePageModuleManager(), ISearchModuleManager {

    private fun searchPlugins() = modules.filterIsInstance<ISearchPlugin>()

    override fun onSetState(state: Int) {
        searchPlugins().forEach { it.onSetState(state) }
    }

    override fun onSearch(keyword: String, force: Boolean, isManualClick: Boolean) {
        searchPlugins().forEach { it.onSearch(keyword, force, isManualClick) }
    }

    override fun onDataLoaded(isLoadInitial: Boolean, isEmpty: Boolean) {
        searchPlugins().forEach { it.onDataLoaded(isLoadInitial, isEmpty) }
    }
}
