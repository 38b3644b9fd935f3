package com.tencent.dorlevel.navigation.feeds.epoch.list

/**
 * Maps a data item's type to the view type a list shows it with (auto-play video rows, single-row
 * or double-row recommend layouts...).
 */
interface ItemTypeTransition {
    fun transitionItemType(oldType: Int): Int
}
