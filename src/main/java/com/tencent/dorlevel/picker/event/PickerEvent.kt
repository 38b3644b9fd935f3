package com.tencent.dorlevel.picker.event

import android.os.Bundle
import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * @param type Event type.
 * @param data Event data. Can be null.
 * @param source Event source. Can be null.
 */
class PickerEvent(val type: Int, val data: Bundle? = null, val source: Any? = null) : RxBaseEvent() {
    /**
     * Empty companion gives extensions a receiver, called as PickerEvent.name.
     */
    companion object
}
