/*
 * Bus event carrying a name and type string for subscribers.
 */
package com.tencent.dorlevel.navigation.attention

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class RefreshMsgEvent(val eventName: String, val eventType: String): RxBaseEvent() {
  companion object
}
