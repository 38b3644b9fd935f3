/*
 * Defines an RxBus event that carries an integer type and a Float process value, which defaults to
 * 0.
 */
package com.tencent.dorlevel.video

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class VideoDownloadEvent(val type: Int, val process: Float = 0f) : RxBaseEvent() {
    companion object
}
