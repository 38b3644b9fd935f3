/*
 * Event object, derived from RxBaseEvent, holding only an integer show type.
 */
package com.tencent.dorlevel.search.epoch.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class EpochSearchShowTypeChangedEvent(val type: Int) : RxBaseEvent() {
    companion object
}
