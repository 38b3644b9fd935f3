/*
 * Event type that carries one integer status value, built on RxBaseEvent.
 */
package com.tencent.dorlevel.reader.decoder

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class ChangeCollectStatusEvent(val status: Int) : RxBaseEvent()
