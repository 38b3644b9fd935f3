/*
 * Separator entry in the voice trace, tagged with a type and sized to VoiceSeperatorView's fixed
 * width.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.dorlevel.recording.voicecontroller.view.VoiceSeperatorView

/**
 * 声音轨迹中的分隔项
 */
class VoiceSeperatorItem(val type: Int = TYPE_NORMAL, pictureIndex: Int) :
    BaseVoiceItem(pictureIndex) {
    /**
     * Types are consecutive: EMPTY 0, START 1, END 2, NORMAL 3.
     */
    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_START = TYPE_EMPTY + 1
        const val TYPE_END = TYPE_START + 1
        const val TYPE_NORMAL = TYPE_END + 1
    }

    override fun getWidthPx(): Int {
        return VoiceSeperatorView.getDefaultWidth()
    }
}
