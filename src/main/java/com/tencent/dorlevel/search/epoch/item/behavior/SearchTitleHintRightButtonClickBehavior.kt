/*
 * Turns the title hint's right button into a dropdown selector for the search show type. The first
 * click builds a three-item menu with item 0 preselected, and later clicks reuse it. Each click
 * places the menu just below the button, dims the activity and swaps the button's arrow icon.
 * Dismissing the menu restores the icon and the activity's opacity. Picking an item puts its text
 * on the button, posts its position on RxBus as an EpochSearchShowTypeChangedEvent and sends a
 * report. Both listeners are reassigned on every click, so they always refer to the latest view
 * and activity.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportext.report
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.search.epoch.event.EpochSearchShowTypeChangedEvent
import com.tencent.dorlevel.search.epoch.view.DropdownSelectMenu
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.showAtLocationSafely
import com.tencent.dorlevel.view.data.TitleHintData

class SearchTitleHintRightButtonClickBehavior : BaseFeedBehavior<TitleHintData>() {

    /**
     * Null until the first right-button click, then kept for the life of this behavior so the
     * current selection survives reopening.
     */
    private var dropdownSelectMenu: DropdownSelectMenu? = null

    /**
     * Shown on the button while the menu is open; upDrawable replaces it on dismiss, and both are
     * loaded only on first use.
     */
    private val downDrawable: Drawable by lazy {
        BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.chasing_up_arrow)
    }
    private val upDrawable: Drawable by lazy {
        BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.chasing_down_arrow)
    }

    companion object {
        /**
         * Pixel offset from the window's right edge, because the menu is shown with Gravity.RIGHT;
         * it is converted from 13dp once, when the class is loaded.
         */
        private val RIGHT_MARGIN = ConvertUtil.dp2px(13f)
    }

    override fun onViewClick(view: View, data: TitleHintData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.right_button -> {
                if (dropdownSelectMenu == null) {
                    dropdownSelectMenu = DropdownSelectMenu(
                        context = view.context,
                        items = listOf(
                            DropdownSelectMenu.DropDownItem(""),
                            DropdownSelectMenu.DropDownItem(""),
                            DropdownSelectMenu.DropDownItem("")
                        )
                    ).apply {
                        selectItem(0)
                    }
                }
                // getLocationInWindow fills [x, y] with the button's top-left corner in window
                // coordinates. Adding the measured height gives the y of its bottom edge: top 200
                // px with height 48 px gives y = 248.
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                // Show the menu right below the button, aligned to the top-right corner
                val y = location[1] + view.measuredHeight
                dropdownSelectMenu?.showAtLocationSafely(view, Gravity.TOP or Gravity.RIGHT, RIGHT_MARGIN, y)
                (activity as? BaseActivity)?.setBackgroundAlpha(0.5f)
                (view as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null)
                // Dismissal undoes both the icon swap and the 0.5 dimming that were applied just
                // before the menu was shown.
                dropdownSelectMenu?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        (view as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null)
                        (activity as? BaseActivity)?.setBackgroundAlpha(1.0f)
                    }
                })
                dropdownSelectMenu?.selectedItemChangeListener = object : DropdownSelectMenu.SelectedItemChangeListner {
                    override fun onSelectedItemChanged(position: Int, dropdownItem: DropdownSelectMenu.DropDownItem) {
                        LogUtil.debug("SearchTitleHintRightButtonClickBehavior",
                            StringOptimizer.obtainStringBuilder().append("onSelectedItemChanged, position=")
                                .append(position)
                                .append(", dropdownItem=")
                                .append(dropdownItem.text)
                                .also {
                                    StringOptimizer.recycleStringBuilder(it)
                                }.toString())

                        (view as? TextView)?.text = dropdownItem.text
                        // Subscribers receive the chosen index, 0 to 2, in menu order.
                        RxBus.instance.post(EpochSearchShowTypeChangedEvent(position))
                        // Position 1 and 2 get their own report attribute, and any other position,
                        // including 0, falls to the else branch.
                        val eacttribute = when (position) {
                            1 -> ""
                            2 -> ""
                            else -> ""
                        }
                        ReportManager2.report(page = "", eaction = "", eacttribute = eacttribute)
                    }
                }
            }
        }
    }
}
