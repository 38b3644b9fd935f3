package com.tencent.dorlevel.list.framework

import android.view.View

/**
 * The steps of a list page's view: created once, refreshed on creation and after a recycle, and
 * the moment every item of the first screen has been shown. Each step does nothing by default.
 */
interface IPageLifecycle {

    fun onPageViewCreate(view: View?) {}

    fun onPageViewRefresh() {}

    fun onPageViewRecycle() {}

    fun onPageAllShow() {}
}
