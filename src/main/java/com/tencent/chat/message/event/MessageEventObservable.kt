package com.tencent.chat.message.event

import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import java.util.Observable

/**
 * Hands every new IM message to its observers (chat screens and conversation lists), one
 * notification per message.
 */
object MessageEventObservable : Observable(), TIMMessageListener {

    val instance: MessageEventObservable
        get() = this

    override fun onNewMessages(list: MutableList<TIMMessage>?): Boolean {
        list?.forEach { dispatchMessage(it) }
        // false lets other listeners see the messages too
        return false
    }

    @Synchronized
    fun dispatchMessage(message: TIMMessage) {
        setChanged()
        notifyObservers(message)
    }
}
