/*
 * Contract for tab bars that restyle themselves from tab data.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import com.tencent.dorlevel.navigation.feeds.data.TabData

interface StyleableTabLayoutView {
    fun updateTabLayoutStyle(style: TabData.TabStyle, data: TabData?)
}
