package com.tencent.dorlevel.msgCenter

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * A message was deleted from the chat with [identify]; chat lists update that chat's summary.
 */
class DeleteChatMessageEvent(val identify: String) : RxBaseEvent()
