/*
 * Tab bar view that creates a TabLayoutEx, registers it with the base class and adds it as its
 * only child. Selected and unselected tabs share one text size, so selecting a tab never changes
 * its size.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx

open class NormalTabLayoutView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) :
    BaseTabLayoutView(context = context, attrs = attributeSet, defStyleAttr = style) {

    companion object {
        private const val TAB_TEXT_SIZE = 17F
    }

    init {
        val tabLayoutEx = TabLayoutEx(context)
        setTabLayout(tabLayoutEx)
        addView(tabLayoutEx)
    }

    override fun getUnselectedTabTextSize(): Float = TAB_TEXT_SIZE

    override fun getSelectedTabTextSize(): Float = TAB_TEXT_SIZE

    override fun initTabLayout(
        viewPager: ViewPager2?,
        tabList: List<TabData>,
        initTabIndex: Int
    ) {
        // The mode and gravity are set after the base setup, and only when getTabLayout returns a
        // non-null layout.
        super.initTabLayout(viewPager, tabList, initTabIndex)
        getTabLayout()?.apply {
            tabMode = 1
            tabGravity = 1
        }
    }

}
