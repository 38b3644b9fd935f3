package com.tencent.dorlevel.msgCenter

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Tells the main screen that its message badge may have changed; [type] says why
 * (ConversationDeleteEvent.type: conversations were deleted or read).
 */
open class NavigationMsgBadgeEvent(val type: Int) : RxBaseEvent()
