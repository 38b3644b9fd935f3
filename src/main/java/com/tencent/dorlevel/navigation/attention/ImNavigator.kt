package com.tencent.dorlevel.navigation.attention

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Unread chat messages (IM) next to the message centre's unread total (UnreadStore); together they
 * make the badge of the message entrance.
 */
object ImNavigator {

    /** Unread messages of all chats, as the chat SDK last counted them. */
    @Volatile
    var totalUnread: Long = 0L

    private val pendingCallbacks = CopyOnWriteArrayList<() -> Unit>()

    init {
        com.tencent.dorlevel.navigation.attention.UnreadStore.subscribeUnread {
            // each waiting callback runs once, when the next unread answer arrives
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.removeAll(callbacks)
            callbacks.forEach { it.invoke() }
        }
    }

    /** Counts of single chats opened, deleted or receiving messages. */
    object UnreadStore {
        fun addUnreadNum(count: Long) {
            totalUnread += count
        }

        fun removeUnread(count: Long) {
            totalUnread = (totalUnread - count).coerceAtLeast(0L)
        }
    }

    /** Unread chat messages plus the message centre's unread total. */
    val unreadCount: Long
        @JvmName("unreadCountValue") get() = totalUnread + com.tencent.dorlevel.navigation.attention.UnreadStore.getMessageUnread()

    fun unreadCount(): Long = unreadCount

    fun getUnreadCount(): Long = unreadCount

    /** Drops the counted chat messages (a new sign-in counts them again); [tag] names the caller. */
    fun clear(tag: String) {
        totalUnread = 0L
        com.tencent.dorlevel.navigation.attention.UnreadStore.setUnread(tag)
    }

    /** Asks for the unread total again; [callback] runs once the answer has arrived. */
    fun subscribeUnread(callback: () -> Unit) {
        pendingCallbacks.add(callback)
        com.tencent.dorlevel.navigation.attention.UnreadStore.setUnread("ImNavigator")
    }

    fun addUnreadMsgTotalCallback(callback: () -> Unit) {
        subscribeUnread(callback)
    }
}
