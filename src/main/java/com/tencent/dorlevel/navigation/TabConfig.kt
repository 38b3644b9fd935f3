package com.tencent.dorlevel.navigation

import android.net.Uri
import com.tencent.dorlevel.helper.NavigationConfigHelper

/**
 * The bottom tabs of the main screen, built from the fixed tab table in NavigationConfigHelper.
 */
object TabConfig {

    /**
     * @param tabName shown under the icon; empty for the publish button
     * @param iconNormal icon of an unselected tab
     * @param iconSelected icon of the selected tab
     * @param iconUrl an animated icon played once when the tab is selected, when one is set
     */
    class TabInfo(
        val tabName: String?,
        val iconNormal: Uri?,
        val iconSelected: Uri?,
        val iconUrl: String? = null
    )

    val tabInfo = ArrayList<TabInfo>()

    /**
     * Rebuilds [tabInfo] in tab order (feeds, follow, publish, category, profile).
     */
    fun initTabInfo() {
        tabInfo.clear()
        NavigationConfigHelper.tabs.forEach {
            val icon = Uri.parse("res:///" + it.getIconRes())
            tabInfo.add(TabInfo(it.getName(), icon, icon))
        }
    }
}
