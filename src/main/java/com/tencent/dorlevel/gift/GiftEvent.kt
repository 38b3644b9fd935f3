/*
 * RxBus event type whose only payload is its name string.
 */
package com.tencent.dorlevel.gift

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class GiftEvent(val eventName: String) : RxBaseEvent() {
    companion object

}
