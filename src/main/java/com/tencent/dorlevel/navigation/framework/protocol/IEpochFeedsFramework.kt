/*
 * Extends the slide-container contract with refresh-header state updates and access to the
 * pull-refresh layout.
 */
package com.tencent.dorlevel.navigation.framework.protocol

import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * feeds 框架
 */
interface IEpochFeedsFramework : ISlideContainer {

    /**
     * 更新刷新头部的位置状态
     */
    fun updateRefreshLayoutState()

    fun getRefreshLayout(): PullRefreshLayout?
}
