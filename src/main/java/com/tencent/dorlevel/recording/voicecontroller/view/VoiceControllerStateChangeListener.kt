/*
 * Callbacks for scroll state, cursor position and added or removed voice segments in the voice
 * controller view.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

interface VoiceControllerStateChangeListener {

    // 用户手动滚动时响应的回调
    fun onScrollStateChanged(newState: Int)

    fun onVoiceControllerScollChangeed(cursorPositionInfo: CursorPositionInfo)

    fun onVoiceSegmentChanged(isAdd: Boolean, adapterIndex: Int, pictureIndex: Int, isCover: Boolean)

}
