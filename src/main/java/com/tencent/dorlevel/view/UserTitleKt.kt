/*
 * Sets the title text and, for showType 0 or 1, a fixed text color; any other showType leaves the
 * current color.
 */
package com.tencent.dorlevel.view

import android.widget.TextView
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo

fun TextView.setUserTitle(titleInfo: TitleInfo) {
    text = titleInfo.title
    when (titleInfo.showType) {
        0 -> ColorUtil.parseColor("#01A0FF")?.let(this::setTextColor)
        1 -> ColorUtil.parseColor("#FF2D55")?.let(this::setTextColor)
    }
}
