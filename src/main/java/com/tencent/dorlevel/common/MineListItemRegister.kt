/*
 * Builds the mine tab's list view holders from integer view-type codes. create first asks
 * getItemView to inflate the layout for a code through GlobalViewHolderCreator, then wraps that
 * view in the holder class for the same code. The two when blocks must list the same codes. The
 * class keeps no state, so each call stands alone.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.navigation.mine.tabviews.MineTabConfigurationItemViewHolder
import com.tencent.dorlevel.navigation.mine.tabviews.MineTabConfigurationViewHolder
import com.tencent.dorlevel.navigation.mine.tabviews.MineTabItemViewHolder
import com.tencent.dorlevel.navigation.mine.tabviews.MineTabListItemViewHolder
import com.tencent.dorlevel.navigation.mine.tabviews.MineTabListViewHolder
import com.tencent.dorlevel.navigation.mine.tabviews.MineTabProfileInfoViewHolder
import com.tencent.dorlevel.navigation.mine.tabviews.WelfareCenterViewHolder

class MineListItemRegister : ViewHolderCreator {

    /**
     * Returns null when getItemView has no layout for viewType, so every code listed here needs a
     * matching layout below, and the reverse.
     */
    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder: BaseViewHolder<*>? = null
        // The view is built before the holder is chosen, so an unknown code inflates nothing and
        // skips the when below.
        val view = getItemView(parent, viewType)
        if (view != null) {
            // For example, viewType 2066 inflates item_mine_tab_configuration_module and yields a
            // MineTabConfigurationItemViewHolder.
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
     * Cases match by value, not position, so their order here differing from create has
     * no effect. Each code maps to exactly one layout.
     */
    private fun getItemView(parent: ViewGroup, viewType: Int): View? = when (viewType) {
        // Code 85 pairs item_mine_tab_list with MineTabListItemViewHolder, while 84 pairs
        // mine_tab_item_list with MineTabListViewHolder; the similar names are matched only by
        // code.
        85 -> GlobalViewHolderCreator.createView(parent, R.layout.item_mine_tab_list)
        // In create, code 2065 wraps this welfare configuration layout in MineTabItemViewHolder.
        2065 -> GlobalViewHolderCreator.createView(parent, R.layout.item_welfare_configuration_item)
        2067 -> GlobalViewHolderCreator.createView(parent, R.layout.item_mine_tab_configuration)
        2066 -> GlobalViewHolderCreator.createView(parent, R.layout.item_mine_tab_configuration_module)
        84 -> GlobalViewHolderCreator.createView(parent, R.layout.mine_tab_item_list)
        83 -> GlobalViewHolderCreator.createView(parent, R.layout.mine_tab_personal_information)
        2064 -> GlobalViewHolderCreator.createView(parent, R.layout.item_welfare_center)
        else -> null
    }

}
