/*
 * Feeds a view pager with one search channel per tab, built once from the tab array in the same
 * order.
 */
package com.tencent.dorlevel.search.epoch

import androidx.fragment.app.FragmentManager
import com.tencent.dorlevel.feedlist.holder.ViewPagerFragmentStateAdapter
import com.tencent.dorlevel.list.data.IChannelModel

class SearchFragmentAdapter(fm: FragmentManager, tabList: Array<SearchTabInfo>) :
        ViewPagerFragmentStateAdapter(fm) {
    private val channels = tabList.map { SearchChannel(it.channelName, it) }

    override fun getChannelModel(position: Int): IChannelModel? {
        // A position outside the list yields null rather than throwing.
        return channels.getOrNull(position)
    }

    override fun getCount(): Int {
        return channels.size
    }
}
