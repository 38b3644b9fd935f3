package com.tencent.dorlevel.navigation.feeds.epoch.singlerow

import com.tencent.dorlevel.navigation.feeds.epoch.list.ItemTypeTransition

/** The covers of a ranking card's row: a work (77) shows as 2043, the closing "more" tile (66) as 2044. */
class RankingComicTypeTransition : ItemTypeTransition {
    override fun transitionItemType(oldType: Int): Int = when (oldType) {
        77 -> 2043
        66 -> 2044
        else -> oldType
    }
}
