/*
 * Supplies an emoticon panel with a single kaomoji tab, built once when the runtime is created.
 * The tab list and the kaomoji items are filled in init and then returned as the same list objects
 * on every request.
 */
package com.tencent.dorlevel.comment

import android.content.Context
import android.util.Log
import com.tencent.dorlevel.widget.emoticonpanel.PanelRuntime
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

class PublisherPanelRuntime(val mContext: Context) : PanelRuntime() {

    private val kaomojiData: MutableList<EmoticonPanelData>
    private val iconList: MutableList<EmoticonTabData>

    /**
     * Only the kaomoji tab exists here. Its last two numeric arguments are raw pixels, while
     * DorlevelPanelRuntime converts the matching values from dp.
     */
    init {

        kaomojiData = ArrayList()
        iconList = ArrayList()
        // tab type 0 = kaomoji
        iconList.add(DorlevelEmoticonTabData(0, 5, 45, 25, 16, mContext, "kaomoji/kaomoji.png"))
        PanelUtil.fitKaomojiData(mContext, kaomojiData)
    }

    override fun getContext(): Context? = mContext

    override fun getEmoticonTabData(): List<EmoticonTabData>? {
        Log.d("emoPanel", "getEmoticonTabData")
        return iconList
    }

    /**
     * Looks up by the tab's type; only 0 is served, so any other tab, including one with
     * DorlevelPanelRuntime's type 1 or 2, yields null.
     */
    override fun getEmoticonPanelData(emoTabData: EmoticonTabData): List<EmoticonPanelData>? {
        var panelData: List<EmoticonPanelData>? = null
        when (emoTabData.type) {
            0 -> panelData = kaomojiData
        }
        return panelData
    }

    /**
     * Same rule for a bare type number: 0 returns the kaomoji list, anything else null.
     */
    override fun getEmoticonPanelData(i: Int): List<EmoticonPanelData>? {
        var panelData: List<EmoticonPanelData>? = null
        when (i) {
            0 -> panelData = kaomojiData
        }
        return panelData
    }
}
