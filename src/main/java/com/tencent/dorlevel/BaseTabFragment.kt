package com.tencent.dorlevel

import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.framework.ITabSelectable
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView
import com.yan.pullrefreshlayout.PullRefreshLayout

abstract class BaseTabFragment : BaseFragmentWithErrorView(), ITabSelectable {

    protected var isFirstCreate = true
    protected var pullRefreshHeader: PullRefreshAnimationView? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so the next creation of this instance counts as first again.
        isFirstCreate = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Buffered exposure reports are flushed whenever the tab becomes hidden.
        if(hidden){
            ExposureReportUtils.sendBufferReport()
        }
    }

    override fun selectTabByName(tabName: String) {

    }

    /** Whether the tab loads its first page as soon as its view is created. */
    protected open val isNeedRequestData: Boolean = true

    /** Lets the user pull the tab's list (its R.id.refreshLayout) down to refresh, or not. */
    fun setPullRefreshEnabled(enabled: Boolean) {
        view?.findViewById<PullRefreshLayout>(R.id.refreshLayout)?.setRefreshEnable(enabled)
    }

    /** The status bar of the hosting screen: dark font when [dark]. */
    fun updateStatusBar(dark: Boolean) {
        (activity as? BaseActivity)?.setSystemUiStyle(dark)
    }

    /** Reloads the tab's content (the error view's retry); tabs with a list override it. */
    open fun refreshFeeds() {
    }

}
