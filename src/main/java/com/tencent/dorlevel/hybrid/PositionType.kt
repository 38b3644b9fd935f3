package com.tencent.dorlevel.hybrid

import com.tencent.dorlevel.danmaku.DanmakuType

/**
 * The danmaku position picked in the editor: its type and the entry's place in the editor's
 * picker. Sent with DanmakuEditEvent type 1, so a reopened editor keeps the last position.
 */
class PositionType(val type: DanmakuType, val index: Int) {
    val value: DanmakuType
        get() = type
}
