package com.tencent.dorlevel.recording.record.data

/**
 * A list item that tells its adapter which view type shows it (see PanelItemInfo).
 */
open class BaseItemInfo {
    var type: Int = 0
}
