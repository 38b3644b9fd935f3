package com.tencent.dorlevel.recording.sourcepage

import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp

/**
 * The dub home page's first response (its tabs and the first tab's materials), kept under the first tab's id so
 * that the first tab's list shows it without asking again.
 */
object RecordingFirstScreenSourceCache {
    var recordingFirstTabId = -1
        private set
    var recordingFirstScreenData: SGetDubMaterialListRsp? = null
        private set

    fun updateRecordFirstScreenData(tabId: Int, rsp: SGetDubMaterialListRsp) {
        recordingFirstTabId = tabId
        recordingFirstScreenData = rsp
    }
}
