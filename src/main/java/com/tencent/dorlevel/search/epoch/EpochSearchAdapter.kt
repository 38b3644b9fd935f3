/*
 * Builds the list adapter for search results. It attaches a position-marking plugin and an
 * item-type transition that can swap search video rows for an auto-play variant.
 */
package com.tencent.dorlevel.search.epoch

import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.navigation.feeds.epoch.list.ItemTypeTransition
import com.tencent.dorlevel.view.data.BaseData

class EpochSearchAdapter : BaseLifecycleAdapter<BaseData>() {

    init {
        addAdapterPlugin(FeedPositionMarkPlugin())
    }

    init {
        addItemTypeTransition(SearchVideoAutoPlayTransition())
    }

    // Turns search video items (1000) into their auto-play form (1006) when the switch is on.
    class SearchVideoAutoPlayTransition : ItemTypeTransition {
        override fun transitionItemType(oldType: Int): Int {
            val state = AccountHelper.isSwitchOn("search_auto_play_switch")
            return when (oldType) {
                1000 -> {
                    // Both checks must pass: with the switch on but no login, type 1000 stays
                    // 1000, and every other type passes through unchanged.
                    if (AccountHelper.isLoggedIn() && state) 1006 else oldType
                }
                else -> oldType
            }
        }
    }

    companion object

}
