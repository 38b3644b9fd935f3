/*
 * Fills a caller's TipsData in place with the icon, title, hint, tip type and merge flag for the
 * login, merge or merging header tip picked by a click type.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.data.TipsData

object HistoryUiUtil {

    /**
     * A clickType other than the three handled ones leaves mTipsData unchanged; the caller sees
     * every change directly on its own object.
     */
    fun showHeaderTips(clickType: Int, mTipsData: TipsData) {
        if (clickType == TipsData.TipType.TYPE_LOGIN) {
            mTipsData.iconRes = R.drawable.base_guide_tip_wait_icon
            mTipsData.titleRes = R.string.foot_print_login
            mTipsData.hintRes = R.string.foot_print_login_hint
            mTipsData.tipType = TipsData.TipType.TYPE_LOGIN
            mTipsData.isMergeTip = false
        } else if (clickType == TipsData.TipType.TYPE_MERGE) {
            mTipsData.iconRes = R.drawable.base_guide_tip_merge_icon
            mTipsData.titleRes = R.string.foot_print_merge
            mTipsData.hintRes = R.string.foot_print_merge_hint
            mTipsData.tipType = TipsData.TipType.TYPE_MERGE
            mTipsData.isMergeTip = true
        } else if (clickType == TipsData.TipType.TYPE_MERGING) {
            mTipsData.iconRes = R.drawable.base_guide_tip_merge_icon
            mTipsData.titleRes = R.string.foot_print_merging
            mTipsData.hintRes = R.string.foot_print_merging_hint
            mTipsData.tipType = TipsData.TipType.TYPE_MERGING
            mTipsData.isMergeTip = true
        }
    }

}
