package com.tencent.dorlevel.recording.voicecontroller.view;

import com.tencent.dorlevel.recording.voicecontroller.data.CursorPositionInfo;


public interface VoiceControllerV2StateChangeListener {
    void onVoiceControllerScrollChanged(CursorPositionInfo cursorPositionInfo);
}
