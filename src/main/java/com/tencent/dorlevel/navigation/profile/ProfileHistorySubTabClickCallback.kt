/*
 * Single-method callback that receives the index of the clicked sub-tab.
 */
package com.tencent.dorlevel.navigation.profile

interface ProfileHistorySubTabClickCallback {
    fun onTabClick(index: Int)
}
