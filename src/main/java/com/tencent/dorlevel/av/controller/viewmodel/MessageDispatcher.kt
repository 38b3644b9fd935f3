/*
 * Keeps an ordered list of handlers and gives each dispatched message to all of them in the order
 * they were added, then recycles it. The overloads wrap an event code and optional arguments in a
 * pooled Message.
 */
package com.tencent.dorlevel.av.controller.viewmodel

class MessageDispatcher {

    /**
     * 控制器列表
     */
    private val handlers = ArrayList<MessageHandler>()

    /**
     * 添加控制器
     */
    fun addHandler(handler: MessageHandler) {
        // Duplicates are ignored, so a handler gets each message once.
        if (handler !in handlers) handlers.add(handler)
    }

    /**
     * 移除控制器
     */
    fun removeHandler(handler: MessageHandler) {
        handlers.remove(handler)
    }

    /**
     * 移除所有控制器
     */
    fun removeAll() {
        handlers.clear()
    }

    /**
     * 分发消息
     */
    fun dispatch(message: Message) {
        handlers.forEach { controller ->
            controller.handle(message)
        }
        // Recycled after every handler returns, so handlers must not keep the message.
        message.recycle()
    }

    fun dispatch(event: Int) {
        dispatch(Message.obtain(event))
    }

    fun dispatch(event: Int, vararg params: Any?) {
        // The vararg arrives as an Array<out Any?> and becomes the message's parameter array
        // directly.
        dispatch(Message.obtain(event, params))
    }
}
