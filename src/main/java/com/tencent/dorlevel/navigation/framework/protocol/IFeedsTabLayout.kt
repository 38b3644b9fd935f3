package com.tencent.dorlevel.navigation.framework.protocol

import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.framework.component.extra.PriorityTabName

/**
 * feeds 顶部的 tab
 */
interface IFeedsTabLayout {

    // 初始的 tab name
    fun setInitTabName(tabName: PriorityTabName)
    // 初始的 tab index
    fun getInitTabIndex(): Int
    // 当前的 tab name
    fun getCurrentTabName(): String
    // 通过 tab name 选定 tab
    fun selectTabByName(tabName: String)
    // 当前 channel
    fun getCurrentChannel(): IChannelModel?
    // 顶部的所有 tab
    fun getTabList(): List<TabData>

}
