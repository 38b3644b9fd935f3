/*
 * Wraps a no-argument callback as a function object that forwards each call to it.
 */
package com.tencent.dorlevel.message.im

internal class ChatActivityCallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
