/*
 * Holds the string ids of mine-tab items and maps them to default drawables. getDefaultIconById
 * resolves a single id through one branch per known id, ten in all, while getDefaultIcon hands
 * back a fixed array of the same ten drawables. Most ids are a "TabUserCenter." prefix plus a
 * number. The coupon id instead reuses the "tabProfile.myCoupon" string, which MineTabCommonUtil
 * also uses as its red-point key.
 */
package com.tencent.dorlevel.navigation.mine.common

import com.tencent.dorlevel.R

object MineTabConst {
    const val ITEM_COLLECT_ID = "TabUserCenter.1"
    const val ITEM_DOWNLOAD_ID = "TabUserCenter.2"
    const val ITEM_FOOTPRINT_ID = "TabUserCenter.3"
    const val ITEM_HAS_BUY_ID = "TabUserCenter.4"
    const val ITEM_MY_DRAFT_ID = "TabUserCenter.5"
    const val ITEM_TENCENT_VIDEO_VIP_ID = "TabUserCenter.11"
    const val ITEM_WANGKA_ID = "TabUserCenter.12"
    const val ITEM_FEEDBACK_ID = "TabUserCenter.101"
    const val ITEM_SETTING_ID = "TabUserCenter.102"
    const val ITEM_MY_COUPON_ID = "tabProfile.myCoupon"

    /**
     * The order follows the when branches below rather than the numeric ids: the coupon icon sits
     * fourth, between footprint and has-buy, and the help icon fills the feedback slot.
     */
    private var defaultIcon = arrayOf(
            R.drawable.icon_mine_tab_collect,
            R.drawable.icon_mine_tab_download,
            R.drawable.icon_mine_tab_foot_print,
            R.drawable.icon_mine_tab_coupon,
            R.drawable.icon_mine_tab_has_buy,
            R.drawable.icon_mine_tab_draft,
            R.drawable.icon_mine_tab_tencent_video_vip,
            R.drawable.icon_mine_tab_wangka,
            R.drawable.icon_mine_tab_help,
            R.drawable.icon_mine_tab_setting
    )

    private val itemReportMap = hashMapOf<String, Any>()


    // Unknown ids fall back to the collect icon.
    fun getDefaultIconById(id: String): Int {
        // Starting from collect lets an id with no matching branch, such as a mistyped one, return
        // this value without needing an else branch.
        var iconId = R.drawable.icon_mine_tab_collect

        when (id) {
            MineTabConst.ITEM_COLLECT_ID -> {
                iconId = R.drawable.icon_mine_tab_collect
            }
            MineTabConst.ITEM_DOWNLOAD_ID -> {
                iconId = R.drawable.icon_mine_tab_download
            }
            MineTabConst.ITEM_FOOTPRINT_ID -> {
                iconId = R.drawable.icon_mine_tab_foot_print
            }
            MineTabConst.ITEM_MY_COUPON_ID -> {
                iconId = R.drawable.icon_mine_tab_coupon
            }
            MineTabConst.ITEM_HAS_BUY_ID -> {
                iconId = R.drawable.icon_mine_tab_has_buy
            }
            MineTabConst.ITEM_MY_DRAFT_ID -> {
                iconId = R.drawable.icon_mine_tab_draft
            }
            MineTabConst.ITEM_TENCENT_VIDEO_VIP_ID -> {
                iconId = R.drawable.icon_mine_tab_tencent_video_vip
            }
            MineTabConst.ITEM_WANGKA_ID -> {
                iconId = R.drawable.icon_mine_tab_wangka
            }
            MineTabConst.ITEM_FEEDBACK_ID -> {
                iconId = R.drawable.icon_mine_tab_help
            }
            MineTabConst.ITEM_SETTING_ID -> {
                iconId = R.drawable.icon_mine_tab_setting
            }
        }

        return iconId
    }

    fun getDefaultIcon(): Array<Int> {
        // Returns the array itself, not a copy, so writing into it changes what later callers
        // receive.
        return defaultIcon
    }
}
