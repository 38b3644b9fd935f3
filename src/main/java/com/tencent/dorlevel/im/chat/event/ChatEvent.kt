/*
 * Pairs an integer event type with an IM SDK message; its companion object is empty.
 */
package com.tencent.dorlevel.im.chat.event

import com.tencent.imsdk.TIMMessage

class ChatEvent(val type: Int, val message: TIMMessage) {
    companion object
}
