/*
 * Maps item types for the reader, overriding two cases of the parent's single-row recommend
 * mapping and passing every other type to it.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.SinglerowRecommendTypeTransition

class ReaderExtendsTypeTransition : SinglerowRecommendTypeTransition() {
    override fun transitionItemType(oldType: Int): Int {

        // Read on every call, even when oldType is not 1000.
        val autoPlaySwitch = AccountHelper.isSwitchOn("reader_auto_play_switch")

        return when (oldType) {
            64 -> {
                2045
            }
            // Type 1000 becomes 2068 only when the user is logged in and the switch is on; if the
            // user is logged out, for example, the parent's mapping applies.
            1000 -> {
                if (!AccountHelper.isLoggedIn() || !autoPlaySwitch) {
                    super.transitionItemType(oldType)
                } else {
                    2068
                }
            }
            else -> {
                super.transitionItemType(oldType)
            }
        }
    }
}
