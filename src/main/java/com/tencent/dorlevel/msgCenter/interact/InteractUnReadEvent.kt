/*
 * Rx bus event with one isPush flag, false unless set.
 */
package com.tencent.dorlevel.msgCenter.interact

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class InteractUnReadEvent(val isPush: Boolean = false): RxBaseEvent()
