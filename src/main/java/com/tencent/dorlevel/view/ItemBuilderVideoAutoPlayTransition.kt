/*
 * Maps an item type for auto-play: type 1000 becomes 2062 only when auto-play is on both globally
 * and for autoPlayKey, otherwise it stays 1000, and every other type passes through unchanged.
 */
package com.tencent.dorlevel.view

import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.feeds.epoch.list.ItemTypeTransition

/**
 * 处理自动播放item类型更改
 *
 * @param autoPlayKey 当前自动播放按钮的key
 */
class ItemBuilderVideoAutoPlayTransition(private val autoPlayKey: String) : ItemTypeTransition {

    override fun transitionItemType(oldType: Int): Int {
        val autoPlayKeyOn = AccountHelper.isAutoPlayKeyEnabled(autoPlayKey)

        return when (oldType) {
            1000 -> {
                if (AccountHelper.isAutoPlayOn() && autoPlayKeyOn) {
                    2062
                } else {
                    1000
                }
            }
            else -> {
                oldType
            }
        }
    }
}
