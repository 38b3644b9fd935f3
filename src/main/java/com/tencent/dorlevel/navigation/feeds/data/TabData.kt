package com.tencent.dorlevel.navigation.feeds.data

import com.tencent.dorlevel.list.data.IChannelModel

/**
 * One tab at the top of a feeds page (a channel or an operator's tab).
 */
open class TabData : IChannelModel {

    /** Id of the tab as the server sends it. */
    var id: String = ""

    /** The name the tab is picked by (tabName extras, selectTabByName). */
    var tabName: String = ""

    /** The name shown on the tab. */
    var displayName: String = ""

    /** Kind of tab; 5 is an operator's tab (OpeTabData). */
    var tabType: Int = 0

    /** Key of the tab in the AC tab config. */
    var tabKey: String = ""

    /** Id sent with the tab's click report. */
    var reportId: String = ""

    /** Page id reported while the tab shows. */
    @get:JvmName("getPageIdValue") @set:JvmName("setPageIdValue")
    var pageId: String = ""

    fun getTabId(): String = id

    override fun getPageId(): String = pageId

    override fun getChannelName(): String = displayName

    override fun getChannelType(): Int = tabType

    override fun <T> getChannelData(): T? = null
}
