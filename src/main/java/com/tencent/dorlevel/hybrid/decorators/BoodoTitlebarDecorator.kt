/*
 * Picks a hybrid fragment's title bar by type. Four types get their own bars and any other type
 * gets the bar without a title. Each new bar gets the hosting activity before it is returned. The
 * uiStyle flags are not read.
 */
package com.tencent.dorlevel.hybrid.decorators

import android.app.Activity
import com.tencent.hybrid.fragment.HybridViewFlags
import com.tencent.hybrid.fragment.decorator.TitleBarDecorator
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridCommentTitleBar
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridDebugTitleBar
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridNoTitleBar
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridVideoChooseSectionTitleBar

class BoodoTitlebarDecorator: TitleBarDecorator() {
    /**
     * Type 0 passes 3, not the type, to the extensible bar; any unlisted type gets the bar without
     * a title.
     */
    override fun buildTitleBar(type: Int, activity: Activity, uiStyle: HybridViewFlags): TitleBar = when (type) {
        0 -> BoodoHybirdExtensibleTitlebar(3)
        // Types 4, 5 and 1000 pass their own type value to the bar's constructor.
        4 -> BoodoHybridVideoChooseSectionTitleBar(type)
        5 -> BoodoHybridCommentTitleBar(type)
        1000 -> BoodoHybridDebugTitleBar(type)
        else -> BoodoHybridNoTitleBar(type)
    }.apply { setActivity(activity) }
}
