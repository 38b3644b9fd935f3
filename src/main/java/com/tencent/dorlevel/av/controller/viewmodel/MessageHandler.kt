package com.tencent.dorlevel.av.controller.viewmodel

interface MessageHandler {
    /**
     * Receives a pooled Message; its fields are cleared once recycle is called.
     */
    fun handle(message: Message)
}
