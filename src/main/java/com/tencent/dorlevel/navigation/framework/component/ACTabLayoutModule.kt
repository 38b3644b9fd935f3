/*
 * Sets up a channel tab layout with its open-channel image hidden. When the recommend fragment
 * posts a sub-tab select event, it selects the tab with that name. When the initial tab name is
 * updated, it passes the name to the hosting page as a priority-2 candidate.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.os.Bundle
import com.tencent.dorlevel.navigation.feeds.epoch.ACRecommendTabFragment
import com.tencent.dorlevel.navigation.framework.component.extra.PriorityTabName
import com.tencent.dorlevel.navigation.framework.component.searchhotword.ITabDataManager
import com.tencent.dorlevel.navigation.framework.component.view.ChannelTabLayoutView
import com.tencent.dorlevel.navigation.framework.protocol.IFeedsTabLayout
import com.tencent.dorlevel.utils.LogUtil

class ACTabLayoutModule(context: Context, provider: ITabDataManager) :
        StyleableTabLayoutModule<ChannelTabLayoutView>(context, provider) {

    companion object {
        private const val TAG = "ACTabLayoutModule"
    }

    override fun createTabLayoutView(context: Context): ChannelTabLayoutView =
            ChannelTabLayoutView(context).also {
                it.hideOpenChannelImg()
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription follows super.onCreate, so the provider is already initialized; a name
        // matching no tab selects nothing.
        subscribe(ACRecommendTabFragment.ACTabSubTabSelectEvent::class.java) { selectTabByName(it.tabName) }
    }

    /**
     * With priority 2, this name replaces a stored one of priority 3 or more, but not 1 or 2; it
     * is dropped when manager is not an IFeedsTabLayout.
     */
    override fun onInitedTabNameUpdated(tabName: String) {
        LogUtil.d(TAG, "onInitedTabNameUpdated, tanName=$tabName")
        (manager as? IFeedsTabLayout)?.setInitTabName(PriorityTabName(tabName, 2))
    }
}
