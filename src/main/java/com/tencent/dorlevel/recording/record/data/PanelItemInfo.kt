/*
 * List item wrapping SoundAndBGMData; the constructor's viewType becomes the inherited type.
 */
package com.tencent.dorlevel.recording.record.data

class PanelItemInfo(var itemData: SoundAndBGMData, viewType: Int) : BaseItemInfo() {
    init {
        type = viewType
    }
}
