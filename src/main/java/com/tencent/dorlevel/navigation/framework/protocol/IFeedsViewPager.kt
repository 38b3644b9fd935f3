package com.tencent.dorlevel.navigation.framework.protocol

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A module holding the page's channel pager.
 */
interface IFeedsViewPager {

    /** The list of the channel now showing, if it has one. */
    fun getRecyclerView(): RecyclerView?

    fun getViewPager(): ViewPager2?

    fun setSelectedPage(index: Int)

    /** Rebuilds the pages after the channel list changed. */
    fun refreshViewPager()

    fun getFragment(position: Int): Fragment?
}
