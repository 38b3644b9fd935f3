package com.tencent.dorlevel.picker.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * @param type event type.
 * @param obj data. Can be null.
 */
class GalleryEvent(val type: Int, val obj: Map<String, Any>? = null) : RxBaseEvent() {
    /**
     * Empty companion so extensions can be declared on it and called as GalleryEvent.name.
     */
    companion object
}
