/*
 * Maps incoming item types to this list's own type numbers through a fixed table, where several
 * source types can share one result.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.list

class EpochRecommendTypeTransition : ItemTypeTransition {
    override fun transitionItemType(oldType: Int): Int {
        var newType = oldType
        // For example, 1004 becomes 2019 and 1024 becomes 2020, while any unlisted type such as 5
        // comes back unchanged.
        when (newType) {
            42 -> newType = 2023
            64 -> newType = 2063
            70 -> newType = 2042
            76 -> newType = 2041
            1000,
            1003,
            1004,
            1005 -> newType = 2019
            1001 -> newType = 2022
            1002 -> newType = 2021
            1022,
            1024 -> newType = 2020
        }
        return newType
    }
}
