/*
 * Maps a type code to a title bar: 1 gives the drop-list bar, and 0 or any other code gives the
 * default bar.
 */
package com.tencent.dorlevel.hybrid.titlebar

import com.tencent.hybrid.ui.IHybridTitleBar
import com.tencent.hybrid.ui.IHybridTitleBarBuilder

/**
 * 用于创建不同类型的标题栏
 * */
object HybridTitleBarBuilder : IHybridTitleBarBuilder {

    override fun createTitleBar(type: Int): IHybridTitleBar = when (type) {
        0 -> HybridDefaultTitleBar()

        1 -> HybridDropListTitleBar()

        else -> HybridDefaultTitleBar()
    }
}
