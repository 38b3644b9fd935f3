/*
 * Supplies ViewPager pages from a private FragmentPoolManager using each position's channel model,
 * with only the current fragment resumed.
 */
package com.tencent.dorlevel.feedlist.holder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tencent.dorlevel.list.data.IChannelModel

abstract class ViewPagerFragmentStateAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentPoolManager: FragmentPoolManager = FragmentPoolManager()
    abstract fun getChannelModel(position: Int): IChannelModel?

    override fun getItem(position: Int): Fragment {
        val fragment = getChannelModel(position)?.let {
            fragmentPoolManager.getFragment(it)
        }
        // A missing channel model, or an empty pool with no registered fragment, yields a blank
        // Fragment, so getItem never returns null.
        return if (fragment != null) {
            fragment
        } else {
            Fragment()
        }
    }
}
