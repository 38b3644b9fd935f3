package com.tencent.dorlevel.navigation.profile

import android.view.View
import com.tencent.dorlevel.widget.ViewPagerEx

class ViewPagerOverScrollListener(
    private val adapter: ProfileHistoryFragment.ViewPagerAdapter,
    private val fragment: ProfileHistoryFragment,
    private val view: View
) : ViewPagerEx.OnOverScrollListener {
    override fun onOverScroll(direction: Int) {
        // over-scrolling in direction 1 switches the host activity to its favourites tab
        if (1 == direction) {
            (fragment.activity as? FootPrintActivity)?.selectFavTab()
        }
    }
}
