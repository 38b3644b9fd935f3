package com.tencent.dorlevel.msgCenter

/**
 * Conversation lists and the main screen's badge refresh on it; [event] is the conversation
 * change that caused it.
 */
class ConversationEvent(val event: ConversationDeleteEvent) : NavigationMsgBadgeEvent(event.type)
