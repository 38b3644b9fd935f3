/*
 * Serves a fixed list of fragments to a pager: each position indexes the list directly, and the
 * list's size is the page count.
 */
package com.tencent.dorlevel.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SplashPagerAdapter(manager: FragmentManager, var list: List<Fragment>) : FragmentPagerAdapter(manager) {
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }
}
