/*
 * Contract for title bars that take their style from tab data.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import com.tencent.dorlevel.navigation.feeds.data.TabData

interface StyleableTitleBarView {
    fun bindTitleBarStyle(tabData: TabData)
}
