package com.tencent.nijigen.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.nijigen.list.framework.IListItemCreator
import com.tencent.nijigen.list.framework.inflateAsViewHolderRootView
import com.tencent.nijigen.navigation.mine.tabviews.MineTabConfigurationItemViewHolder
import com.tencent.nijigen.navigation.mine.tabviews.MineTabConfigurationViewHolder
import com.tencent.nijigen.navigation.mine.tabviews.MineTabItemViewHolder
import com.tencent.nijigen.navigation.mine.tabviews.MineTabListItemViewHolder
import com.tencent.nijigen.navigation.mine.tabviews.MineTabListViewHolder
import com.tencent.nijigen.navigation.mine.tabviews.MineTabProfileInfoViewHolder
import com.tencent.nijigen.navigation.mine.tabviews.WelfareCenterViewHolder

class MineListItemRegister : IListItemCreator {

    /**
     * Returns null when getItemView has no layout for viewType, so every code listed here needs a
     * matching layout below, and the reverse.
     */
    override fun createViewHolder(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder: BaseViewHolder<*>? = null
        val view = getItemView(parent, viewType)
        if (view != null) {
            viewHolder = when(viewType) {
                83 -> MineTabProfileInfoViewHolder(view)
                84 -> MineTabListViewHolder(view)
                85 -> MineTabListItemViewHolder(view)
                2067 -> MineTabConfigurationViewHolder(view)
                2066 -> MineTabConfigurationItemViewHolder(view)
                2065 -> MineTabItemViewHolder(view)
                2064 -> WelfareCenterViewHolder(view)
                else -> null
            }
        }
        return viewHolder
    }

    /**
     * Cases match by value, not position, so their order here differing from createViewHolder has
     * no effect. Each code maps to exactly one layout.
     */
    private fun getItemView(parent: ViewGroup, viewType: Int): View? = when (viewType) {
        85 -> parent.inflateAsViewHolderRootView(R.layout.item_mine_tab_list)
        2065 -> parent.inflateAsViewHolderRootView(R.layout.item_welfare_configuration_item)
        2067 -> parent.inflateAsViewHolderRootView(R.layout.item_mine_tab_configuration)
        2066 -> parent.inflateAsViewHolderRootView(R.layout.item_mine_tab_configuration_module)
        84 -> parent.inflateAsViewHolderRootView(R.layout.mine_tab_item_list)
        83 -> parent.inflateAsViewHolderRootView(R.layout.mine_tab_personal_information)
        2064 -> parent.inflateAsViewHolderRootView(R.layout.item_welfare_center)
        else -> null
    }

}
