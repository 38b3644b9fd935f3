package com.tencent.dorlevel

import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.framework.ITabSelectable
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView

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

}
