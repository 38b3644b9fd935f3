package com.tencent.dorlevel.recording.record.panel

import com.tencent.dorlevel.recording.record.data.PanelItemInfo

/**
 * What MusicRecyclerAdapter tells its page about a row: clicked, or bound (shown).
 */
interface IPanelItemClick {
    fun onItemClick(itemInfo: PanelItemInfo)
    fun onItemExposure(itemInfo: PanelItemInfo)
}
