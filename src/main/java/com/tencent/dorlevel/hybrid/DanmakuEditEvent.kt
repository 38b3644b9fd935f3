/*
 * Event carrying danmaku edit flags and an untyped payload through the Rx event base.
 */
package com.tencent.dorlevel.hybrid

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class DanmakuEditEvent(
    val type: Int = 0,
    val isShowComment: Boolean = false,
    val isPauseNow: Boolean = false,
    data: Any? = null,
    val finishEdit: Boolean = false
) : RxBaseEvent() {
    /**
     * Constructor's data is kept here unchanged.
     */
    val extra: Any? = data

    companion object
}
