/*
 * Decides whether a mine-tab item's red dot shows, using flag strings kept under the "redpoint"
 * preference group. For the settings, feedback and my-coupon ids, a click hides the dot and stores
 * an empty string under that item's key. A plain render shows the dot only when the stored string
 * is non-blank. Any other id always hides the dot.
 */
package com.tencent.dorlevel.navigation.mine.common

import android.view.View
import android.widget.ImageView
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.utils.view.SpConfigManager

object MineTabCommonUtil {

    fun isShowRedPoint(data: MineTabItemData, redPoint: ImageView, isClicked: Boolean) {
        when (data.id) {
            MineTabConst.ITEM_SETTING_ID -> {
                if (isClicked) {
                    redPoint.visibility = View.GONE
                    // Writing "" makes every later non-click render of this item see a blank value
                    // and keep the dot hidden, until other code stores a non-blank string.
                    SpConfigManager.setValue("redpoint", "tabProfile.settings", "")
                } else {
                    val setting by SpConfigManager.createPreference("redpoint", "tabProfile.settings", "")
                    // Whitespace counts as blank, so " " hides the dot while "1" shows it.
                    if (setting.isBlank()) {
                        redPoint.visibility = View.GONE
                    } else {
                        redPoint.visibility = View.VISIBLE
                    }
                }
            }
            MineTabConst.ITEM_FEEDBACK_ID -> {
                if (isClicked) {
                    redPoint.visibility = View.GONE
                    SpConfigManager.setValue("redpoint", "tabProfile.feedback", "")
                } else {
                    val feedback by SpConfigManager.createPreference("redpoint", "tabProfile.feedback", "")
                    if (feedback.isBlank()) {
                        redPoint.visibility = View.GONE
                    } else {
                        redPoint.visibility = View.VISIBLE
                    }
                }
            }
            MineTabConst.ITEM_MY_COUPON_ID -> {
                if (isClicked) {
                    redPoint.visibility = View.GONE
                    SpConfigManager.setValue("redpoint", "tabProfile.myCoupon", "")
                } else {
                    // Unlike the settings and feedback keys, this key is the same string as the
                    // item's id.
                    val myCoupon by SpConfigManager.createPreference("redpoint", "tabProfile.myCoupon", "")
                    if (myCoupon.isBlank()) {
                        redPoint.visibility = View.GONE
                    } else {
                        redPoint.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                redPoint.visibility = View.GONE
            }
        }
    }
}
