/*
 * Links two history sub-tab TextViews to a ViewPager in both directions: tapping a tab moves the
 * pager and passes the index to a callback, and each selected page marks the matching tab
 * selected. bindView must run first, since it fills the tab list, sets click handling and
 * registers the page listener. Tab indexes double as pager positions.
 */
package com.tencent.dorlevel.navigation.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.tencent.dorlevel.R

import java.util.ArrayList

class ProfileHistorySubTabHelper : View.OnClickListener, ProfileHistorySubTabClickCallback {

    companion object {
        const val TAB_INDEX_MANGA = 0
        const val TAB_INDEX_POST = 1
    }

    private var viewPager: ViewPager? = null
    private var mClickCallback: ProfileHistorySubTabClickCallback? = null
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    private var mSubTabs: ArrayList<TextView> = arrayListOf()


    fun bindView(groupView: LinearLayout, viewPager: ViewPager, callback: ProfileHistorySubTabClickCallback) {
        mSubTabs.clear()
        // Inserting by index only works because the list was just cleared, so manga lands at 0 and
        // post at 1.
        mSubTabs.add(TAB_INDEX_MANGA, groupView.findViewById(R.id.profile_history_sub_tab_manga))
        mSubTabs.add(TAB_INDEX_POST, groupView.findViewById(R.id.profile_history_sub_tab_post))

        mSubTabs.forEach {tabView ->
            tabView.setOnClickListener(this)
        }

        // Drops the listener from an earlier bind so rebinding does not leave an old listener
        // still updating tabs.
        mPageChangeListener?.let { this.viewPager?.removeOnPageChangeListener(it) }
        this.viewPager = viewPager
        this.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // keep the selected sub tab in sync with the current page
            override fun onPageSelected(position: Int) {
                // For example, position 1 selects the post tab and deselects the manga tab.
                mSubTabs.forEachIndexed { index, tabView ->
                    tabView?.isSelected = index == position
                }
            }

        }.also { mPageChangeListener = it })
        mClickCallback = callback

        // Marks the first tab selected right away, without moving the pager.
        mSubTabs[0]?.isSelected = true
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.profile_history_sub_tab_manga -> {
                onTabClick(TAB_INDEX_MANGA)
            }
            R.id.profile_history_sub_tab_post -> {
                onTabClick(TAB_INDEX_POST)
            }
        }
    }

    /**
     * Both tab clicks end here: the pager smooth-scrolls to the index, then the stored callback
     * gets the same index.
     */
    override fun onTabClick(index: Int) {
        viewPager?.setCurrentItem(index, true)
        mClickCallback?.onTabClick(index)
    }
}
