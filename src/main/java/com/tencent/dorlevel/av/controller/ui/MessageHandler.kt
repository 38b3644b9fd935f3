package com.tencent.dorlevel.av.controller.ui

interface MessageHandler {
    /**
     * Receives a pooled Message2; its fields are cleared once recycle is called.
     */
    fun handle(message: Message2)
}
