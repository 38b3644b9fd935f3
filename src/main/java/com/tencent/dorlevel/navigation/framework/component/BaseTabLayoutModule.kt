/*
 * Links a tab data provider to a tab layout view built by a subclass and to the hosting page.
 * onCreate registers this module with the provider, initializes it and takes the first tab as
 * current. createView builds the view, and onPageCreateView then wires it to the ViewPager at the
 * initial index. Each selection updates the current tab and notifies the page and the provider.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.framework.component.extra.PriorityTabName
import com.tencent.dorlevel.navigation.framework.component.searchhotword.ITabDataManager
import com.tencent.dorlevel.navigation.framework.component.searchhotword.ITabDataUpdateCallback
import com.tencent.dorlevel.navigation.framework.component.view.BaseTabLayoutView
import com.tencent.dorlevel.navigation.framework.protocol.FeedsViewPagerModule
import com.tencent.dorlevel.navigation.framework.protocol.IFeedsTabLayout
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage
import com.tencent.dorlevel.view.FeedDataConverter

abstract class BaseTabLayoutModule<T : BaseTabLayoutView>(
        context: Context,
        protected val provider: ITabDataManager
) :
        AbstractViewModule(context),
        IFeedsTabLayout,
        ITabDataUpdateCallback,
        BaseTabLayoutView.TabLayoutCallback {

    /**
     * Null until createView runs, so earlier selections are skipped by the safe calls.
     */
    protected var tabLayout: T? = null
    /**
     * Null when the tab list is empty.
     */
    protected var currentTabData: TabData? = null
    /**
     * Replaced only by a candidate with a strictly smaller priority.
     */
    private var initTabName: PriorityTabName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        provider.registerCallback(pageId, this)
        provider.init()
        // The tab list is read only after init.
        currentTabData = getTabList().firstOrNull()
    }

    override fun createView(context: Context, parentView: ViewGroup?): View =
            createTabLayoutView(context).also {
                this.tabLayout = it
            }

    override fun onPageCreateView(view: View?) {
        tabLayout?.setCallback(this)
        // The ViewPager is null when manager is not a FeedsViewPagerModule.
        tabLayout?.initTabLayout((manager as? FeedsViewPagerModule)?.viewPager, getTabList(), getInitTabIndex())
    }

    override fun onPageShow() {
        provider.onPageShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        provider.onDestroy()
    }

    protected abstract fun createTabLayoutView(context: Context): T

    override fun onTabSelected(index: Int, isClickToChange: Boolean, isLight: Boolean) {
        val tabData = getTabData(index)
        currentTabData = tabData
        (manager as? IFrameworkPage)?.onTabChanged(tabData)
        // Passes true when the change did not come from a click.
        provider.onTabSelected(tabData, !isClickToChange)
    }

    override fun onTabReselected(index: Int) = Unit

    override fun onTabDataUpdated(tabType: Int) = Unit

    override fun onInitedTabNameUpdated(tabName: String) = Unit

    override fun selectTabByName(tabName: String) {
        val index = getIndexByTabName(tabName)
        if (index >= 0) tabLayout?.setSelectedTab(index)
    }

    override fun setInitTabName(tabName: PriorityTabName) {
        // A smaller priority value replaces the current initial tab name
        val tabData = initTabName
        // Example: with priority 2 stored, a priority-1 name replaces it and is selected, while a
        // name of priority 2 or 3 is ignored.
        if (tabData == null || tabName.priority < tabData.priority) {
            initTabName = tabName
            selectTabByName(tabName.tabName)
        }
    }

    override fun getTabList(): List<TabData> = provider.tabList

    override fun getCurrentChannel(): IChannelModel? = currentTabData

    override fun getCurrentTabName(): String = FeedDataConverter.convert(currentTabData?.displayName)

    override fun getInitTabIndex(): Int {
        val name = initTabName
        val index = if (name != null) getIndexByTabName(name.tabName) else -1
        // A missing name, or one not in the list (-1), falls back to provider.defaultIndex.
        return if (index < 0) provider.defaultIndex else index
    }

    protected fun getTabData(position: Int): TabData =
            getTabList().getOrNull(position) ?: TabData.create("")

    /**
     * With duplicate names, the first match wins; the result is -1 when nothing matches.
     */
    private fun getIndexByTabName(tabName: String): Int = getTabList().indexOfFirst { it.tabName == tabName }
}
