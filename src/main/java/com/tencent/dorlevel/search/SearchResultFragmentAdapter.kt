package com.tencent.dorlevel.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** [SearchActivity]'s pages: one result fragment per title, in the same order (written from its caller). */
class SearchResultFragmentAdapter(
        fm: FragmentManager,
        private val fragments: List<SearchResultBaseFragment>,
        private val titles: Array<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
