/*
 * Adds notch-aware title padding on top of the base hybrid title bar and requires subclasses to
 * restyle themselves as the page scrolls.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import com.tencent.hybrid.fragment.HybridViewFlags
import com.tencent.hybrid.fragment.decorator.titlebar.HybridBaseTitleBar
import com.tencent.dorlevel.navigation.nativetitlebar.HeadData
import com.tencent.dorlevel.utils.NotchUtils

abstract class HybridTitleBar(type: Int, activity: Activity, uiStyle: HybridViewFlags) : HybridBaseTitleBar(type, activity, uiStyle) {
    override fun getTitlePadding(): Int {
        // Returns the notch height only on devices reported to have a notch, and 0 otherwise.
        return if (NotchUtils.hasNotch(activity)) NotchUtils.getNotchHeight(activity) else 0
    }

    abstract fun setTitleBarChangeByScrolling(head: HeadData, dividePosition: Int, leftButtonCallback: String,
                                              rightButtonCallback: String, showAction: Boolean?, isUp: Boolean)
}
