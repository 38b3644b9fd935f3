package com.tencent.dorlevel.navigation.mine.history.adapter

import com.tencent.dorlevel.navigation.feeds.epoch.list.ItemTypeTransition

/**
 * The history list's row types: a post (types 1000 to 1003) shows as its history row (1040 to 1043, the rows of
 * HistoryListItemRegister); other types pass unchanged. Written from its caller ProfileHistoryAdapter (in neither
 * version), in the form of SinglerowBaseRecommendTypeTransition.
 */
class ProfileHistoryItemTypeTransition : ItemTypeTransition {
    override fun transitionItemType(oldType: Int): Int = if (oldType in 1000..1003) oldType + 40 else oldType
}
