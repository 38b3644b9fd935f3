/*
 * Events a tab-data provider raises when its tabs or initial tab name change.
 */
package com.tencent.dorlevel.navigation.framework.component.searchhotword

interface ITabDataUpdateCallback {
    fun onTabDataUpdated(tabType: Int)
    fun onInitedTabNameUpdated(tabName: String)
}
