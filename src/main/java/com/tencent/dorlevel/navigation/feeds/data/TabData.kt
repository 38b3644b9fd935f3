package com.tencent.dorlevel.navigation.feeds.data

import android.graphics.Bitmap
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

    /** The text on the tab (its [displayName]), its page's address (an operator's tab) and its red mark's picture. */
    var tabText: String
        get() = displayName
        set(value) { displayName = value }
    var tabUrl: String = ""
    var redPointUrl: String = ""

    /** The colours the title bar takes while the tab is selected. */
    var style: TabStyle? = null

    fun getTabId(): String = id

    override fun getPageId(): String = pageId

    override fun getChannelName(): String = displayName

    override fun getChannelType(): Int = tabType

    override fun <T> getChannelData(): T? = null

    /**
     * The title bar's look for a tab: its background, the selected and other tabs' text, the
     * dividing line, the search box, the indicator and the icons' (footprint) colour, with the
     * theme's background picture and indicator picture.
     */
    class TabStyle(var titleBackgroundColor: Int, var titleForegroundColor: Int, var unSelectedTextColor: Int,
            var dividingLineColor: Int, var searchLayoutColor: Int, var indicatorColor: Int) {
        var footprintColor: Int = titleForegroundColor
        var backgroundDrawable: Bitmap? = null
        var indicatorImage: Bitmap? = null

        constructor(style: TabStyle) : this(0, 0, 0, 0, 0, 0) {
            copy(style)
        }

        /** Takes every value of [style]. */
        fun copy(style: TabStyle) {
            titleBackgroundColor = style.titleBackgroundColor
            titleForegroundColor = style.titleForegroundColor
            unSelectedTextColor = style.unSelectedTextColor
            dividingLineColor = style.dividingLineColor
            searchLayoutColor = style.searchLayoutColor
            indicatorColor = style.indicatorColor
            footprintColor = style.footprintColor
            backgroundDrawable = style.backgroundDrawable
            indicatorImage = style.indicatorImage
        }
    }
}
