package com.tencent.dorlevel.msgCenter

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * A chat row was deleted: from the list of chats with users not followed ([unAttention] true,
 * [position] null) or from the message tab's list at [position].
 */
class ChatListEvent(val unAttention: Boolean, val position: Int?) : RxBaseEvent()
