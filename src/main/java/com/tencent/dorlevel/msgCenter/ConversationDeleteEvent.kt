package com.tencent.dorlevel.msgCenter

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * A conversation was deleted from a chat list.
 *
 * @param type the badge event type it raises
 * @param unReadNum unread messages the conversation still had
 * @param deleteSource where it was deleted from
 */
class ConversationDeleteEvent(
    val type: Int = defaultType(),
    val unReadNum: Long = 0L,
    val deleteSource: Int = defaultSource()
) : RxBaseEvent() {

    companion object {
        /** Badge event type of a deleted (or newly read) conversation. */
        const val type = 1

        /** Deleted from a conversation list. */
        const val SOURCE_CHAT_LIST = 0

        fun defaultType(): Int = type

        fun defaultSource(): Int = SOURCE_CHAT_LIST

        fun create(): ConversationDeleteEvent = ConversationDeleteEvent()
    }
}
