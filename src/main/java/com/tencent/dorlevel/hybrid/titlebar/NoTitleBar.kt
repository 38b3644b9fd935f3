/*
 * Provides a title bar that takes up no space, reporting zero height and handing back a new empty
 * view whenever one is asked for.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.view.View
import com.tencent.hybrid.fragment.HybridViewFlags
import com.tencent.hybrid.fragment.decorator.titlebar.HybridBaseTitleBar

class NoTitleBar(
        type: Int,
        activity: Activity,
        uiStyle: HybridViewFlags
) : HybridBaseTitleBar(type, activity, uiStyle) {
    override fun getTitleBarHeight() = 0
    override fun getTitleView(): View = View(activity)
}
