/*
 * Callback through which the voice controller reports scroll changes as a CursorPositionInfo.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import com.tencent.dorlevel.recording.voicecontroller.view.CursorPositionInfo

interface VoiceControllerV2StateChangeListener {
    fun onVoiceControllerScrollChanged(cursorPositionInfo: CursorPositionInfo)
}
