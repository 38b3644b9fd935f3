/*
 * Passes page events out to a set of modules and answers queries from them, grouped by capability.
 * addModule registers each module with the base manager and also puts it in every capability list
 * whose interface it implements, so one module can sit in several lists. Commands go to every
 * module in the matching list, in the order they were added. Getters ask only the most recently
 * added module and fall back to null, empty, zero or false when that list is empty. Modules must
 * be added before the calls meant to reach them.
 */
package com.tencent.dorlevel.navigation.framework

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.framework.component.AbstractViewModule
import com.tencent.dorlevel.navigation.framework.component.extra.PriorityTabName
import com.tencent.dorlevel.navigation.framework.protocol.IEpochFeedsFramework
import com.tencent.dorlevel.navigation.framework.protocol.IEpochTitleBar
import com.tencent.dorlevel.navigation.framework.protocol.IEpochTitleBg
import com.tencent.dorlevel.navigation.framework.protocol.IFeedsTabLayout
import com.tencent.dorlevel.navigation.framework.protocol.IFeedsViewPager
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage
import com.tencent.dorlevel.navigation.framework.protocol.IFunctionEntry
import com.tencent.dorlevel.navigation.framework.protocol.IPageScrolled
import com.tencent.dorlevel.navigation.framework.protocol.ISlideContainer
import com.tencent.dorlevel.page.BasePageModuleManager
import com.tencent.dorlevel.page.IAndroidPage
import com.tencent.dorlevel.page.IPageModule
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.widget.viewpager2.SlideLinearLayout
import com.yan.pullrefreshlayout.PullRefreshLayout

class HomeModuleManager : BasePageModuleManager(), IHomeModuleManager {

    /**
     * Capability lists are filled only by addModule and keep insertion order. That order sets the
     * broadcast order and decides which module answers getters: the last one added.
     */
    private val frameworkPageModules = mutableListOf<IFrameworkPage>()
    private val titleBarModules = mutableListOf<IEpochTitleBar>()
    private val feedsViewPagerModules = mutableListOf<IFeedsViewPager>()
    private val refreshModules = mutableListOf<IEpochFeedsFramework>()
    private val slideContainerModules = mutableListOf<ISlideContainer>()
    private val tabModules = mutableListOf<IFeedsTabLayout>()
    private val titleBgModules = mutableListOf<IEpochTitleBg>()
    private val functionEntryModules = mutableListOf<IFunctionEntry>()
    private val pageModules = mutableListOf<IAndroidPage>()
    private val topScrollableModules = mutableListOf<ITopScrollable>()
    private val pageScrolledModules = mutableListOf<IPageScrolled>()
    private val appBarExpandableModules = mutableListOf<IAppBarExpandable>()


    /**
     * The checks are separate ifs, not else-ifs, so a module that implements both IFeedsViewPager
     * and ITopScrollable lands in both lists. Adding the same module twice lists it twice, so
     * broadcasts then reach it twice.
     */
    override fun addModule(module: IPageModule) {
        super.addModule(module)
        if (module is IFrameworkPage) {
            frameworkPageModules.add(module)
        }
        if (module is IEpochTitleBar) {
            titleBarModules.add(module)
        }
        if (module is IFeedsViewPager) {
            feedsViewPagerModules.add(module)
        }
        if (module is IEpochFeedsFramework) {
            refreshModules.add(module)
        }
        if (module is ISlideContainer) {
            slideContainerModules.add(module)
        }
        if (module is IFeedsTabLayout) {
            tabModules.add(module)
        }
        if (module is IEpochTitleBg) {
            titleBgModules.add(module)
        }
        if (module is IFunctionEntry) {
            functionEntryModules.add(module)
        }
        if (module is IAndroidPage) {
            pageModules.add(module)
        }
        if (module is ITopScrollable) {
            topScrollableModules.add(module)
        }
        if (module is IPageScrolled) {
            pageScrolledModules.add(module)
        }
        if (module is IAppBarExpandable) {
            appBarExpandableModules.add(module)
        }
    }

    /** The page's views are built: each view module gets the page's root. */
    fun onPageCreateView(view: View?) {
        // Walks the base manager's full module list, not a capability list. The safe cast skips
        // modules that are not AbstractViewModule, and a null view is passed on unchanged.
        modules.forEach { (it as? AbstractViewModule)?.onPageCreateView(view) }
    }

    /**
     * Bottom-tab clicks, pull-to-refresh and tab changes go to every IFrameworkPage in the order
     * they were added.
     */
    override fun onBottomTabClick() {
        frameworkPageModules.forEach { it.onBottomTabClick() }
    }

    override fun onPullRefresh() {
        frameworkPageModules.forEach { it.onPullRefresh() }
    }

    override fun onTabChanged(tabData: TabData) {
        frameworkPageModules.forEach { it.onTabChanged(tabData) }
    }

    override fun getRecyclerView(): RecyclerView? {
        // If view-pager modules A and then B were added, B's RecyclerView is returned. With none
        // added, the result is null.
        return feedsViewPagerModules.lastOrNull()?.getRecyclerView()
    }

    override fun getViewPager(): ViewPager2? {
        return feedsViewPagerModules.lastOrNull()?.getViewPager()
    }

    override fun setSelectedPage(index: Int) {
        // Unlike the getters, this reaches every view-pager module, so each one is told the same
        // index.
        feedsViewPagerModules.forEach { it.setSelectedPage(index) }
    }

    override fun refreshViewPager() {
        feedsViewPagerModules.forEach { it.refreshViewPager() }
    }

    override fun getFragment(position: Int): Fragment? {
        return feedsViewPagerModules.lastOrNull()?.getFragment(position)
    }

    override fun getRefreshLayout(): PullRefreshLayout? {
        return refreshModules.lastOrNull()?.getRefreshLayout()
    }

    /**
     * Every refresh module updates its state, while getRefreshLayout returns only the last
     * module's layout.
     */
    override fun updateRefreshLayoutState() {
        refreshModules.forEach { it.updateRefreshLayoutState() }
    }

    override fun getSlideContainer(): SlideLinearLayout? {
        return slideContainerModules.lastOrNull()?.getSlideContainer()
    }

    override fun selectTabByName(tabName: String) {
        // Every tab module is asked to select the name, while the tab getters below read only the
        // last one.
        tabModules.forEach { it.selectTabByName(tabName) }
    }

    override fun getTabList(): List<TabData> {
        // Falls back to an empty list when no tab module is registered, so callers can iterate
        // without a null check.
        return tabModules.lastOrNull()?.getTabList() ?: emptyList()
    }

    override fun getCurrentTabName(): String {
        return tabModules.lastOrNull()?.getCurrentTabName() ?: ""
    }

    override fun getCurrentChannel(): IChannelModel? {
        return tabModules.lastOrNull()?.getCurrentChannel()
    }

    override fun setInitTabName(tabName: PriorityTabName) {
        tabModules.forEach { it.setInitTabName(tabName) }
    }

    override fun getInitTabIndex(): Int {
        // Falls back to 0, the first index, when no tab module is registered.
        return tabModules.lastOrNull()?.getInitTabIndex() ?: 0
    }

    override fun getPageId(): String {
        // Falls back to an empty string when no IAndroidPage module is registered.
        return pageModules.lastOrNull()?.getPageId() ?: ""
    }

    override fun getPvParam(): PvExposureParam? {
        return pageModules.lastOrNull()?.getPvParam()
    }

    override fun scrollToTop() {
        // Every ITopScrollable module scrolls, in the order it was added.
        topScrollableModules.forEach { it.scrollToTop() }
    }

    override fun isPageScrolled(): Boolean {
        // Falls back to false when no IPageScrolled module is registered.
        return pageScrolledModules.lastOrNull()?.isPageScrolled() ?: false
    }
}
