/*
 * Keeps the style of a top tab layout in step with the selected tab, and handles a tab being
 * tapped again. The current tab's style is applied at creation and on each selection, but only
 * when it differs from the last style handled. applyTheme reapplies the style every time it is
 * called. When a tab is reselected, a hybrid fragment handles it, or the page's list scrolls to
 * the top, or a tab click event is posted.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.os.Bundle
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.framework.component.searchhotword.ITabDataManager
import com.tencent.dorlevel.navigation.framework.component.view.BaseTabLayoutView
import com.tencent.dorlevel.navigation.framework.component.view.StyleableTabLayoutView
import com.tencent.dorlevel.navigation.framework.protocol.FeedsViewPagerModule
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage
import com.tencent.dorlevel.page.BasePageModule
import com.tencent.dorlevel.utils.LogUtil

/**
 * 支持 style 设置的 top tab 布局
 */
abstract class StyleableTabLayoutModule<T : BaseTabLayoutView>(context: Context, provider: ITabDataManager) :
        BaseTabLayoutModule<T>(context, provider), IFrameworkPage {

    /**
     * Style of the last tab handled. It is null until a tab is handled, and again after a tab
     * without a style.
     */
    private var lastTabStyle: TabData.TabStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStyle(currentTabData)
    }

    override fun onTabReselected(index: Int) {
        super.onTabReselected(index)

        // If the list is already at the top, or no list is returned, canScroll stays false and the
        // event is posted.
        var canScroll = false
        (BasePageModule.getManager(this) as? FeedsViewPagerModule)?.let {
            (it.getFragment(index) as? BoodoHybridFragment)?.run {
                doPageToTopOrRefresh()
            } ?: run {
                it.getRecyclerView()?.run {
                    if (canScrollVertically(-1)) {
                        scrollToPosition(0)
                        canScroll = true
                    }
                }

                // If the list can't scroll up any further, post a tab click event instead
                if (!canScroll) {
                    RxBus.post(StateSyncEvent("event_tab_click"))
                }
            }
        }
    }

    override fun onTabSelected(index: Int, isClickToChange: Boolean, isLight: Boolean) {
        super.onTabSelected(index, isClickToChange, isLight)
        updateStyle(getTabData(index))
    }

    override fun applyTheme() {
        applyStyleToView(currentTabData)
    }

    private fun updateStyle(tabData: TabData?) {
        val currentTabStyle = tabData?.style
        // Moving between two tabs with equal styles skips the update. Moving to a tab with no
        // style stores null here, and applyStyleToView then returns early, so the previous look
        // stays on screen.
        if (currentTabStyle != lastTabStyle) { // 仅当 style 变化时才进行处理
            lastTabStyle = currentTabStyle
            // 更新控件
            applyStyleToView(tabData)
            LogUtil.debug(TAG, "tabType: ${tabData?.tabType}")
        }
    }

    private fun applyStyleToView(tabData: TabData?) {
        val style = tabData?.style ?: return
        (tabLayout as? StyleableTabLayoutView)?.applyStyle(style, tabData)
    }

    companion object {
        private const val TAG = "StyleableTabLayoutModule"
    }
}
