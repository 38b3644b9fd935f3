package com.tencent.dorlevel.im.attention

import com.tencent.imsdk.TIMConversation

/**
 * Keeps the conversation whose chat screen is open: ChatPresenter sets it when the screen starts
 * and clears it (null) when it stops.
 */
object ChatUtils {
    @Volatile
    private var chattingConversation: TIMConversation? = null

    fun setChattingConversation(conversation: TIMConversation?) {
        chattingConversation = conversation
    }
}
