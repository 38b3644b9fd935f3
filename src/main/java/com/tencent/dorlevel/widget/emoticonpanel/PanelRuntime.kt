/*
 * Abstract source of emoticon tabs and the panel items for each tab, along with a Context;
 * subclasses supply the tab list and the tab-based item lookup.
 */
package com.tencent.dorlevel.widget.emoticonpanel

import android.content.Context
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

abstract class PanelRuntime {

    abstract fun getContext(): Context?

    abstract fun getEmoticonTabData(): List<EmoticonTabData>?

    open fun getEmoticonPanelData(emoId: Int): List<EmoticonPanelData>? {
        // Unless a subclass overrides this id-based lookup, it returns a fresh empty list, never
        // null.
        return arrayListOf()
    }

    abstract fun getEmoticonPanelData(emoTabData: EmoticonTabData): List<EmoticonPanelData>?
}
