/*
 * Combines several tab-data providers into one manager by forwarding each lifecycle and tab event
 * to every provider in order. The tab list it reports is every provider's list joined in provider
 * order, so the first provider's tabs come first. During init each provider gets a Callback that
 * notifies this manager and then the caller's callback. The merged list starts empty and is filled
 * only by initTabDataList or a provider's onTabDataUpdated.
 */
package com.tencent.dorlevel.navigation.framework.component.searchhotword

import com.tencent.dorlevel.navigation.feeds.data.TabData

class FacadeTabDataManager(vararg providers: ITabDataManager) : ITabDataManager, ITabDataUpdateCallback {

    // Forwards every update to all wrapped callbacks
    class Callback(vararg callbacks: ITabDataUpdateCallback) : ITabDataUpdateCallback {

        private val callbackList = callbacks

        override fun onTabDataUpdated(tabType: Int) {
            callbackList.forEach {
                it.onTabDataUpdated(tabType)
            }
        }

        override fun onInitedTabNameUpdated(tabName: String) {
            callbackList.forEach {
                it.onInitedTabNameUpdated(tabName)
            }
        }
    }

    private val providers = providers

    private val tabList = arrayListOf<TabData>()

    override fun init(pageId: String, callback: ITabDataUpdateCallback) {
        // This manager is listed before the caller's callback, so the merged list is rebuilt
        // before the caller hears of an update.
        val callbackWrapper = Callback(this, callback)
        providers.forEach {
            it.init(pageId, callbackWrapper)
        }
    }

    override fun initTabDataList() {
        providers.forEach { it.initTabDataList() }
        updateTabListData()
    }

    override fun getInitTabIndex(): Int {
        // First provider with a positive index wins, offset by earlier providers' tabs; otherwise tab 0.
        var offset = 0
        providers.forEach {
            val index = it.getInitTabIndex()
            if (index > 0) {
                // With providers holding 3 and 2 tabs, where only the second returns index 1, the
                // result is 3 + 1 = 4.
                return offset + index
            }
            offset += it.getTabDataList().size
        }
        return 0
    }

    override fun getTabDataList(): List<TabData> {
        // Returns the backing list itself, so a later rebuild changes what callers already hold.
        return tabList
    }

    override fun onExposureReport() {
        providers.forEach {
            it.onExposureReport()
        }
    }

    override fun onTabSelected(data: TabData, isSlide: Boolean) {
        providers.forEach {
            it.onTabSelected(data, isSlide)
        }
    }

    override fun updateTabDataList() {
        // The merged list is not rebuilt here; it changes only when onTabDataUpdated or
        // initTabDataList runs.
        providers.forEach { it.updateTabDataList() }
    }

    override fun onDestroy() {
        providers.forEach { it.onDestroy() }
    }

    override fun onTabDataUpdated(tabType: Int) {
        // tabType is ignored; every provider's tabs are gathered again.
        updateTabListData()
    }

    /**
     * Name updates already reach the caller through the Callback wrapper.
     */
    override fun onInitedTabNameUpdated(tabName: String) {
    }

    private fun updateTabListData() {
        // Clearing first stops repeated rebuilds from duplicating tabs.
        tabList.clear()
        providers.forEach {
            tabList.addAll(it.getTabDataList())
        }
    }
}
