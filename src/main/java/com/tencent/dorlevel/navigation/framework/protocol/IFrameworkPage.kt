package com.tencent.dorlevel.navigation.framework.protocol

import com.tencent.dorlevel.navigation.feeds.data.TabData

/**
 * 框架中的页面
 */
interface IFrameworkPage {

    /**
     * 底部 tab 点击
     */
    fun onBottomTabClick() {
    }

    /**
     * 下拉刷新后的操作
     */
    fun onPullRefresh() {
    }

    /**
     * 顶部 tab 切换后的操作
     */
    fun onTabChanged(tabData: TabData) {
    }
}
