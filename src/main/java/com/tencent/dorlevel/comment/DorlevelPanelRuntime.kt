/*
 * Supplies an emoticon panel with three tabs and their item lists, all built once in the
 * constructor from the given context. The panel asks for the tab list first, then for each tab's
 * items, which are matched by the tab's type number rather than by its position in the tab list.
 * Padding values are converted from dp with the system display density before the tabs are built.
 */
package com.tencent.dorlevel.comment

import android.content.Context
import android.util.Log
import com.tencent.dorlevel.widget.emoticonpanel.PanelRuntime
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

class DorlevelPanelRuntime(val mContext: Context) : PanelRuntime() {

    /**
     * Tabs are added boodomoji, kaomoji, qqmoji, so list index and type differ: index 0 holds type
     * 1.
     */
    private val iconList=ArrayList<EmoticonTabData>()
    private val qqmojiData=ArrayList<EmoticonPanelData>()
    private val kaomojiData=ArrayList<EmoticonPanelData>()
    private val boodomojiData = ArrayList<EmoticonPanelData>()

    init {

        // tab types: 0 = kaomoji, 1 = boodomoji, 2 = qqmoji
        iconList.add(DorlevelEmoticonTabData(1, COLUMN_8, null, Utility.dpToPx(PADDING_TEN_DP), Utility.dpToPx(PADDING_TEN_DP), mContext, "boodomoji/boodomoji.png"))
        iconList.add(DorlevelEmoticonTabData(0, COLUMN_5, HEIGHT_45, Utility.dpToPx(PADDING_TEN_DP),Utility.dpToPx(PADDING_EIGHT_DP), mContext, "kaomoji/kaomoji.png"))
        iconList.add(DorlevelEmoticonTabData(2, COLUMN_8, null, Utility.dpToPx(PADDING_TEN_DP),Utility.dpToPx(PADDING_TEN_DP), mContext, "qqmoji/emoji.png"))

        // Each call appends one entry per map pair; the lists start empty and are filled only
        // here, so each runtime holds one copy.
        PanelUtil.fitBoodomojiData(mContext, boodomojiData)
        PanelUtil.fitKaomojiData(mContext, kaomojiData);
        PanelUtil.fitQQmojiData(mContext, qqmojiData);
    }

    override fun getContext(): Context? = mContext

    override fun getEmoticonTabData(): List<EmoticonTabData>? {
        Log.d("emoPanel", "getEmoticonTabData");
        return iconList
    }

    override fun getEmoticonPanelData(emoTabData: EmoticonTabData): List<EmoticonPanelData>? {
        return getEmoticonPanelData(emoTabData.type)
    }

    /**
     * Unknown types such as 3 or -1 fall through the when and return null, not an empty list.
     */
    override fun getEmoticonPanelData(i: Int): List<EmoticonPanelData>? {
        var panelData:List<EmoticonPanelData>? = null
        when (i) {
            0 -> panelData = kaomojiData
            2 -> panelData = qqmojiData
            1 -> panelData = boodomojiData
        }
        return panelData
    }

    companion object {
        private const val COLUMN_5 = 5
        private const val COLUMN_8 = 8
        private const val HEIGHT_45 = 45
        private const val PADDING_EIGHT_DP = 8f
        private const val PADDING_TEN_DP = 10f
    }

}
