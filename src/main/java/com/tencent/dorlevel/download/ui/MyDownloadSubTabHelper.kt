/*
 * Keeps a row of three text tabs and a paging view in step: bindView gathers the tabs, listens for
 * their clicks and for page changes, and stores a callback. A tab click moves the pager to that
 * tab's index and then tells the callback, while any page change highlights the matching tab.
 * Until bindView runs, clicks and page moves do nothing.
 */
package com.tencent.dorlevel.download.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.R

class MyDownloadSubTabHelper : View.OnClickListener, MyDownloadSubTabClickCallback {

    private val subTabs = ArrayList<TextView>()
    private var viewPager: CustomViewPager? = null
    private var callback: MyDownloadSubTabClickCallback? = null

    companion object {

    }

    fun bindView(groupView: LinearLayout, viewPager: CustomViewPager, callback: MyDownloadSubTabClickCallback) {
        // Clearing first keeps a repeated bind from stacking duplicate tabs; each list index
        // equals the pager page it controls.
        subTabs.clear()
        subTabs.add(0, groupView.findViewById(R.id.my_download_sub_tab_all))
        subTabs.add(1, groupView.findViewById(R.id.my_download_sub_tab_comics))
        subTabs.add(2, groupView.findViewById(R.id.my_download_sub_tab_action))
        for (it in subTabs) {
            it.setOnClickListener(this)
        }
        this.viewPager = viewPager
        this.viewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting page 2 marks only the third tab selected and clears the other two.
                subTabs.forEachIndexed { index, view -> view?.isSelected = index == position }
            }

        })

        this.callback = callback
        // The first tab is highlighted at bind time because the page listener only reacts to later
        // changes.
        subTabs[0]?.isSelected = true
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.my_download_sub_tab_all -> onTabClick(0)
            R.id.my_download_sub_tab_comics -> onTabClick(1)
            R.id.my_download_sub_tab_action -> onTabClick(2)
        }
    }

    override fun onTabClick(index: Int) {
        // Page selection runs the listener above, which updates the tab highlights, so this method
        // doesn't set them itself.
        viewPager?.setCurrentItem(index, true)
        callback?.onTabClick(index)
    }

    /**
     * Affects only the tabs gathered by the latest bindView.
     */
    fun enableTabClickable(clickable: Boolean) {
        for (it in subTabs) {
            it?.isClickable = clickable
        }
    }
}
