package com.tencent.dorlevel.av.controller.viewmodel

/**
 * Receives the controller's messages from MessageDispatcher. The message is recycled after every
 * handler has seen it, so a handler must not keep it.
 */
interface MessageHandler {
    fun handle(message: Message)
}
