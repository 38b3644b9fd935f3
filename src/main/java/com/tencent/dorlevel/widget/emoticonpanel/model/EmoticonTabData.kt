package com.tencent.dorlevel.widget.emoticonpanel.model

import android.graphics.drawable.Drawable
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.event.rxbus.RxBus

/**
 * One tab of the emoticon panel: its id (also its type), the grid's column count, the optional
 * cell height and paddings, and the tab icon.
 */
abstract class EmoticonTabData(
        val id: Int,
        val columnNum: Int,
        private val tabIcon: Drawable?,
        val height: Int?,
        val paddingLR: Int?,
        val paddingTB: Int?
) {
    val type: Int
        get() = id

    val icon: Drawable?
        get() = getTabIcon()

    open fun getTabIcon(): Drawable? = tabIcon

    /** An emoticon of this tab was clicked: event 100 + tab type, carrying its text. */
    open fun onEmoticonClick(emoticonDesc: String) {
        RxBus.instance.post(EmotionPanelEvent(100 + type, emoticonDesc))
    }
}
