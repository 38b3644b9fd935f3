package com.tencent.dorlevel.recording.record.data

/**
 * One classify answer of the music panel: the tabs, the first tab's items and its paging cursor.
 */
class MusicTabItemInfo(
    val soundClassifyDataList: MutableList<PanelItemInfo> = ArrayList(),
    val dataList: ArrayList<PanelItemInfo> = ArrayList(),
    var lastRequestId: Long = 0,
    var isEnd: Boolean = false,
    var totalSize: Int = 0
)
