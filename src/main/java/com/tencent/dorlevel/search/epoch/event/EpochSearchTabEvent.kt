/*
 * Event object, derived from RxBaseEvent, holding only an integer tab value.
 */
package com.tencent.dorlevel.search.epoch.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class EpochSearchTabEvent(val tab: Int) : RxBaseEvent() {
}
