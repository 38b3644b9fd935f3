package com.tencent.chat.message.event

import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMRefreshListener
import java.util.Observable

/**
 * Tells its observers (conversation lists) that the IM conversations must be reloaded: after a
 * full refresh, or when some conversations changed (those are passed along).
 */
object MessageRefreshListener : Observable(), TIMRefreshListener {

    val instance: MessageRefreshListener
        get() = this

    @Synchronized
    override fun onRefresh() {
        setChanged()
        notifyObservers()
    }

    @Synchronized
    override fun onRefreshConversation(conversations: MutableList<TIMConversation>?) {
        setChanged()
        notifyObservers(conversations)
    }
}
