/*
 * Handles a sub-tab click by making the page at that position current, re-checking the clear
 * dialog, and then sending a report whose part data depends on the position.
 */
package com.tencent.dorlevel.navigation.profile

import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.report.ReportManager2

class ProfileTabClickCallback(
    private val adapter: ProfileHistoryFragment.ViewPagerAdapter,
    private val fragment: ProfileHistoryFragment,
    private val view: View
) : ProfileHistorySubTabClickCallback {
    override fun onTabClick(pos: Int) {
        val fragments: MutableList<Fragment> = fragment.fragmentList

        // pos must be a valid index into fragmentList, or this throws IndexOutOfBoundsException.
        fragment.currentFragment = fragments[pos]
        fragment.isShowClearDialog()
        val partData = when (pos) {
            0 -> {
                ""
            }
            1 -> {
                ""
            }
            else -> {
                ""
            }
        }
        ReportManager2.report(
            operId = "",
            pageId = "",
            partData = partData,
            extra = ""
        )
    }
}
