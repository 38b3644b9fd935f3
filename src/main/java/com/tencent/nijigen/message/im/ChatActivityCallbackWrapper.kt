package com.tencent.nijigen.message.im

internal class ChatActivityCallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
