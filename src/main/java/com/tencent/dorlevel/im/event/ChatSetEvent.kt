/*
 * An RxBus event whose only payload is the closeUnAttention flag.
 */
package com.tencent.dorlevel.im.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class ChatSetEvent(val closeUnAttention: Boolean) : RxBaseEvent()
