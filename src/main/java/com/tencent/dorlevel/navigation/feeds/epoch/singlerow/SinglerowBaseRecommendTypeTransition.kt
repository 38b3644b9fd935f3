/*
 * Open table that maps item types to single-row numbers, and subclasses may override
 * transitionItemType. Each of 1000 through 1005 gets its own result, so 1003 becomes 2033, and
 * unlisted types pass through unchanged.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow

import com.tencent.dorlevel.navigation.feeds.epoch.list.ItemTypeTransition

open class SinglerowBaseRecommendTypeTransition: ItemTypeTransition {
    override fun transitionItemType(oldType: Int): Int {
        var newType = oldType

        when (newType) {
            64 -> newType = 2045
            70 -> newType = 2042
            76 -> newType = 2041
            1000 -> newType = 2030
            1001 -> newType = 2031
            1002 -> newType = 2032
            1003 -> newType = 2033
            1004 -> newType = 2034
            1005 -> newType = 2035

        }
        return newType
    }
}
