/*
 * Drives a ChannelTabLayoutView whose selection is linked to the pager obtained from getManager as
 * a FeedsViewPagerModule. A tab selection that is not caused by a click is reported, and the
 * pager's fragment at that index is told it was selected. When tab data changes, the pager is
 * refreshed and the previously current tab is selected again where it still exists. onCreate
 * subscribes to FeedsTabChangeEvent, which switches between the tabs of type 3 and 4.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.list.base.IListFragment
import com.tencent.dorlevel.navigation.feeds.FeedsTabChangeEvent
import com.tencent.dorlevel.navigation.feeds.data.ChannelTabData
import com.tencent.dorlevel.navigation.framework.component.searchhotword.ITabDataManager
import com.tencent.dorlevel.navigation.framework.component.view.ChannelTabLayoutView
import com.tencent.dorlevel.navigation.framework.protocol.FeedsViewPagerModule
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil

class OldChannelTabLayoutModule(context: Context, provider: ITabDataManager) : StyleableTabLayoutModule<ChannelTabLayoutView>(context, provider) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeFeedsEvent()
    }

    override fun createTabLayoutView(context: Context): ChannelTabLayoutView {
        return ChannelTabLayoutView(context)
    }

    companion object {
        private const val TAG = "ChannelTabLayoutModule"
    }

    /**
     * Only request code 101 with result code 1 reloads the provider; every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                if (resultCode == 1) {
                    provider.reload()
                }
            }
        }
    }

    override fun onTabSelected(index: Int, isClickToChange: Boolean, isLight: Boolean) {
        super.onTabSelected(index, isClickToChange, isLight)
        // Click selections are not reported here; other selections are reported with that tab's
        // reportId.
        if (!isClickToChange)
            ReportHelper.report(ReportManager2, getPageId(), null, null, null, "", "", reportId = getTabData(index).reportId)
        // Nothing is notified if the manager is not a FeedsViewPagerModule or the fragment is not
        // an IListFragment.
        val fragment = (getManager(this) as? FeedsViewPagerModule)?.getFragment(index)
        (fragment as? IListFragment)?.onSelected(isLight)
    }

    override fun onTabDataUpdated(tabType: Int) {
        (getManager(this) as? FeedsViewPagerModule)?.refresh()
        // Falls back to index 0 when the layout is not a ChannelTabLayoutView.
        val index = (tabLayout as? ChannelTabLayoutView)?.getSelectedTabIndex() ?: 0
        val newIndex = updateTabPosition(index)
        (getManager(this) as? FeedsViewPagerModule)?.selectTab(newIndex)
        val builder = StringOptimizer.obtainStringBuilder().append("onTabDataUpdated: set selected page: ").append(newIndex)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        (tabLayout as? ChannelTabLayoutView)?.initTabIndex(tabList)
    }

    private fun subscribeFeedsEvent() {
        // tab types 3 and 4 are the two switchable feeds tabs
        if (tabList.any { it.tabType == 3 || it.tabType == 4 }) {
            subscribe(FeedsTabChangeEvent::class.java) { event ->
                val index = if (event.isAnim) {
                    tabList.indexOfFirst { it.tabType == 4 }
                } else {
                    tabList.indexOfFirst { it.tabType == 3 }
                }
                if (index >= 0) {
                    tabLayout?.setSelectedTab(index)
                }
            }
        }
    }

    /**
     * Returns the index to select after a tab-list update. If the tab now at the old index has the
     * current tab's id, that index is kept. When both are ChannelTabData, the current tab's
     * position in the new list is used instead: for example, a tab that moved from 2 to 4 gives 4.
     * Any other case gives 0.
     */
    private fun updateTabPosition(index: Int): Int {
        val newTab = getTabData(index)
        val newId = newTab.tabId
        val currentId = currentTabData?.tabId

        /* If reselected tab exists, try to keep the same tab after tab list updated */
        if (newId == currentId) {
            var newIndex = index
            if (currentTabData is ChannelTabData && newTab is ChannelTabData) {
                // indexOf matches by equality; a result of -1 becomes 0, as does a null
                // currentTabData.
                newIndex = currentTabData?.let { tabList.indexOf(it).takeIf { idx -> idx != -1 } } ?: 0
            }
            return newIndex
        }
        return 0
    }

}
