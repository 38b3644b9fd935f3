package com.tencent.dorlevel.msgCenter

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * The unread count of one chat changed.
 *
 * @param type which list the chat belongs to (2: the list of people not followed)
 * @param identify the chat's peer id
 * @param unreadNum its unread messages
 */
class SetChatNumEvent(val type: Int, val identify: String, val unreadNum: Long) : RxBaseEvent()
