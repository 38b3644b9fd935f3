package com.tencent.dorlevel.recording.record.view

import com.tencent.dorlevel.recording.record.data.PanelItemInfo

/**
 * What a MusicChooseFragment page tells its MusicPanel: a pick, its page total and page, the save button's state.
 */
interface IStateChangeListener {
    fun onMusicItemSelected(itemInfo: PanelItemInfo?)
    fun onMusicTabPageSelect(tabId: Long, pageIndex: Int)
    fun onMusicTabPageSizeChanged(tabId: Long, pageSize: Int)
    fun onSetSelectImageViewEnable(isEnable: Boolean)
}
