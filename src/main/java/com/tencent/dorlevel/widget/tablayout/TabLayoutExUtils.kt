/*
 * Builds tabs for a TabLayoutEx whose custom text view grows when selected and shrinks when
 * deselected, and links the tab strip to a ViewPager or ViewPager2 in both directions. Both public
 * setChangeFontSizeTabLayout overloads go through onViewPagerSelected, which sets colors and
 * indicator size, adds a selection listener and then rebuilds the tabs through
 * refreshTabTextStyle. Each tab stores its two animators in a tag map that the listener reads back
 * on selection changes. Page movement returns to the tabs through TabLayoutOnPageChangeListener
 * for ViewPager or TabLayoutOnPager2Listener for ViewPager2.
 */
package com.tencent.dorlevel.widget.tablayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_SETTLING
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.widget.AppResources
import java.lang.ref.WeakReference

object TabLayoutExUtils {
    //状态集合;0为selected, 1为unselected
    private val selectedStateSets = arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf())
    /**
     * Computed once, when the object is first used, so the app context must be ready by then. It
     * relies on selectedStateSets being declared above it, because property initializers run in
     * order.
     */
    private val defaultTabTextColors = TabLayoutExUtils.getTabTextColors(
            AppResources.Color2.change_font_size_tab_text_unselected,
            AppResources.Color2.change_font_size_tab_text_selected)

    /**
     * Returns the shared private array itself, so a caller that changes it changes the state sets
     * used everywhere in this object.
     */
    fun getStateSet() = selectedStateSets

    fun getTabTextColors(normalColorResId: Int, selectedColorResId: Int): ColorStateList {
        // Colors are passed in the same order as selectedStateSets, so the selected color pairs
        // with state_selected and the normal color with the empty set, which matches any state and
        // so must come last.
        return ColorUtil.getColorStateList(selectedStateSets, intArrayOf(
                AppHolder.AppContextHolder.context.resources.getColor(selectedColorResId),
                AppHolder.AppContextHolder.context.resources.getColor(normalColorResId)))
    }

    //设置tablayout与viewpager 联动
    fun setChangeFontSizeTabLayout(tabLayout: TabLayoutEx,
                                   viewPager: ViewPager?,
                                   tabTexts: List<String>,
                                   selectedIndex: Int = 0,
                                   boldOnSelected: Boolean = false,
                                   selectedTabFontSize: Float = 16f,
                                   txtFontSize: Float = 13f,
                                   textColors: ColorStateList? = null,
                                   layoutId: Int? = null) {
        // Tab selection drives the pager; a null tab sends it to page 0, and a null pager makes
        // this a no-op.
        onViewPagerSelected(tabLayout, tabTexts, selectedIndex, boldOnSelected, selectedTabFontSize, txtFontSize, textColors, layoutId) {
            viewPager?.currentItem = it?.position ?: 0
        }
        // Links the other direction, so swiping the pager selects tabs.
        viewPager?.addOnPageChangeListener(object : TabLayoutEx.TabLayoutOnPageChangeListener(tabLayout) {})
    }

    //设置标签的文字样式
    fun refreshTabTextStyle(tabLayout: TabLayoutEx,
                            tabTexts: List<String>,
                            selectedIndex: Int,
                            boldOnSelected: Boolean,
                            selectedFontSize: Float,
                            txtFontSize: Float,
                            layoutId: Int? = null) {
        // Clearing first means a repeated call replaces the tabs rather than appending to them.
        tabLayout.removeAllTabs()
        for ((index, tabName) in tabTexts.withIndex()) {
            // If selectedIndex is outside the list, every tab is added unselected.
            val selected = (index == selectedIndex)
            val tab = tabLayout.newTab()
            // A custom layout must contain a view with the change_font_size_tab_name id; otherwise
            // the block below is skipped, the tag is never set and selection changes on that tab
            // do not animate.
            tab.setCustomView(layoutId ?: AppResources.layout.change_font_size_tab)
            tab.text = tabName
            (tab.customView
                    ?.findViewById<TextView>(AppResources.id.change_font_size_tab_name))?.let { tabText ->

                var normalFontSize = tabText.textSize
                // Applies the starting color, size and weight before the tab is added.
                setTabTextStyle(tabLayout, tabText, selected, boldOnSelected, selectedFontSize, txtFontSize)

                val selectedColor = tabLayout.tabTextColors?.getColorForState(selectedStateSets[0], Color.TRANSPARENT)
                val unSelectedColor = tabLayout.tabTextColors?.getColorForState(selectedStateSets[1], Color.TRANSPARENT)

                // Animates the TextView's textSize property by name, for example from 13 to 16
                // over 200 ms. Color and bold change only at the end, when setTabTextStyle applies
                // the final selected style.
                val toSelectedAnim = AnimatorSet().apply {
                    playTogether(
                            ObjectAnimator.ofFloat(tabText, "textSize", txtFontSize, selectedFontSize)
                    )
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            setTabTextStyle(tabLayout, tabText, true, boldOnSelected, selectedFontSize, txtFontSize)
                        }
                    })
                }

                // The reverse of toSelectedAnim, for example from 16 down to 13, ending in the
                // unselected style.
                val unselectedAnim = AnimatorSet().apply {
                    playTogether(
                            ObjectAnimator.ofFloat(tabText, "textSize", selectedFontSize, txtFontSize)
                    )
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            setTabTextStyle(tabLayout, tabText, false, boldOnSelected, selectedFontSize, txtFontSize)
                        }
                    })
                }

                // These keys must match the strings read in onTabUnselected and onTabSelected, or
                // the animators never start.
                tab.tag = mapOf("unselected_animator" to unselectedAnim, "selected_animator" to toSelectedAnim)
            }
            tabLayout.addTab(tab, selected)
        }
    }

    /**
     * Reads colors from the tab layout's current tabTextColors and falls back to transparent when
     * they are unset. The typeface is touched only when boldOnSelected is true, so otherwise the
     * layout's own typeface stays.
     */
    private fun setTabTextStyle(tabLayout: TabLayoutEx, tabText: TextView,
                                selected: Boolean, boldOnSelected: Boolean, selectedFontSize: Float, txtFontSize: Float) {
        if (selected){
            tabText.setTextColor(tabLayout.tabTextColors?.getColorForState(selectedStateSets[0], Color.TRANSPARENT)
                    ?: Color.TRANSPARENT)
            tabText.textSize = selectedFontSize
            if (boldOnSelected) tabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else {
            tabText.setTextColor(tabLayout.tabTextColors?.getColorForState(selectedStateSets[1], Color.TRANSPARENT)
                    ?: Color.TRANSPARENT)
            tabText.textSize = txtFontSize
            if (boldOnSelected) tabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    //设置tablayout与viewpager2 联动
    fun setChangeFontSizeTabLayout(tabLayout: TabLayoutEx,
                                   viewPager: ViewPager2,
                                   tabTexts: List<String>,
                                   selectedIndex: Int = 0,
                                   boldOnSelected: Boolean = false,
                                   selectedTabFontSize: Float = 16f,
                                   txtFontSize: Float = 13f,
                                   textColors: ColorStateList? = null,
                                   layoutId: Int? = null) {
        onViewPagerSelected(tabLayout, tabTexts, selectedIndex, boldOnSelected, selectedTabFontSize, txtFontSize, textColors, layoutId) {
            // Skips setCurrentItem when the pager is already on that page, for example when the
            // tab change itself came from a swipe; the jump is made without smooth scrolling.
            if ((it?.position ?: 0) != viewPager.currentItem){
                viewPager?.setCurrentItem(it?.position ?: 0, false)
            }
        }
        // Pager-to-tab direction for ViewPager2; the callback holds the tab layout only weakly.
        viewPager?.registerOnPageChangeCallback(TabLayoutOnPager2Listener(tabLayout))
    }

    private fun onViewPagerSelected(tabLayout: TabLayoutEx,
                                    tabTexts: List<String>,
                                    selectedIndex: Int,
                                    boldOnSelected: Boolean,
                                    selectedTabFontSize: Float,
                                    txtFontSize: Float,
                                    textColors: ColorStateList? = null,
                                    layoutId: Int? = null,
                                    fetchCallback: (tab: TabLayoutEx.Tab?) -> Unit) {
        // Must run before refreshTabTextStyle below, since setTabTextStyle reads these colors from
        // the tab layout.
        tabLayout.setTabTextColors(textColors ?: defaultTabTextColors)//文字颜色
        tabLayout.setSelectedTabIndicatorHeight(tabLayout.resources.getDimensionPixelSize(AppResources.dimen.change_font_size_indicator_height)) //下划线
        tabLayout.setSelectedTabIndicatorWidth(tabLayout.resources.getDimensionPixelSize(AppResources.dimen.change_font_size_indicator_width)) //下划线宽度

        // A new listener is added on each call of this method.
        tabLayout.addOnTabSelectedListener(object: TabLayoutEx.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayoutEx.Tab?) {
                tabLayout?.handleBusinessCallback?.onTabReselected(tab?.position ?: 0)
            }

            // Shrinks the old tab, then reports its position, or 0 for a null tab, to the business
            // callback.
            override fun onTabUnselected(tab: TabLayoutEx.Tab?) {
                (tab?.tag as? Map<*, *>)?.get("unselected_animator")
                        ?.let { anim -> (anim as? Animator)?.start() }
                tabLayout?.handleBusinessCallback?.onTabUnselected(tab?.position ?: 0)
            }

            // Order: move the pager first, then grow the new tab's text, then notify the business
            // callback.
            override fun onTabSelected(tab: TabLayoutEx.Tab?) {
                fetchCallback.invoke(tab)
                (tab?.tag as? Map<*, *>)?.get("selected_animator")
                        ?.let { anim -> (anim as? Animator)?.start() }
                tabLayout?.handleBusinessCallback?.onTabSelected(tab?.position ?: 0)
            }
        })
        // Tabs are built last, after colors, indicator size and the listener are in place.
        refreshTabTextStyle(tabLayout, tabTexts, selectedIndex, boldOnSelected, selectedTabFontSize, txtFontSize, layoutId)
    }

    /**
     * Tracks the last two scroll states so it can tell a user drag from a programmatic page
     * change. Both states start at 0, which equals SCROLL_STATE_IDLE.
     */
    class TabLayoutOnPager2Listener(tabLayout: TabLayoutEx) : ViewPager2.OnPageChangeCallback() {
        private val mTabLayoutRef = WeakReference(tabLayout)
        private var mPreviousScrollState = 0
        private var mScrollState = 0
        /**
         * Example: a drag followed by release leaves previous DRAGGING and current SETTLING.
         */
        override fun onPageScrollStateChanged(state: Int) {
            mPreviousScrollState = mScrollState
            mScrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val tabLayout = mTabLayoutRef.get()
            if (tabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                val updateText = (mScrollState != SCROLL_STATE_SETTLING
                        || mPreviousScrollState == SCROLL_STATE_DRAGGING)
                // Update the indicator if we're not settling after being idle. This is caused
                // from a setCurrentItem() call and will be handled by an animation from
                // onPageSelected() instead.
                val updateIndicator = !(mScrollState == SCROLL_STATE_SETTLING
                        && mPreviousScrollState == SCROLL_STATE_IDLE)
                // Drag then settle gives updateText true and updateIndicator true. IDLE then
                // SETTLING, from a setCurrentItem call, gives both false, leaving the change to
                // onPageSelected.
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
            }
        }

        override fun onPageSelected(position: Int) {
            val tabLayout = mTabLayoutRef.get()
            // The position check stops a loop with onTabSelected, which moves the pager; the
            // tabCount check ignores pages with no matching tab.
            if (tabLayout != null && tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                // (since onPageScrolled will handle that).
                val updateIndicator = (mScrollState == SCROLL_STATE_IDLE
                        || mScrollState == SCROLL_STATE_SETTLING && mPreviousScrollState == SCROLL_STATE_IDLE)
                // From IDLE, updateIndicator is true and the indicator moves at once; during a
                // drag it is false and onPageScrolled moves it.
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator)
            }
        }
    }
}
