package com.tencent.dorlevel.im.attention

import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile

/**
 * Fills a conversation row (ChatData) from the peer's IM profile and from the conversation's last
 * message.
 */
object ChatInfoUpdater {

    /** Name, avatar and medal of the peer; a null profile (not fetched yet) changes nothing. */
    fun updateProfile(chat: ChatData, profile: TIMUserProfile?) {
        profile ?: return
        chat.name = profile.nickName?.takeIf { it.isNotEmpty() } ?: profile.identifier
        chat.avatar = profile.faceUrl ?: ""
        chat.medalId = profile.customString("MedalID")
        chat.medalIconUrl = profile.customString("Medal")
        chat.medalDetailUrl = profile.customString("MedalUrl")
    }

    /** Summary, time (s), sender and send state of the last message; null leaves the row as it is. */
    fun updateLastMsg(chat: ChatData, msg: TIMMessage?) {
        msg ?: return
        chat.lastMessageSummary = summaryOf(msg)
        chat.lastMessageTime = msg.timestamp()
        chat.lastUserIdentify = msg.sender ?: ""
        chat.state = msg.status()
    }

    private fun summaryOf(msg: TIMMessage): String {
        if (msg.elementCount <= 0) {
            return ""
        }
        return when (val elem = msg.getElement(0)) {
            is TIMTextElem -> elem.text ?: ""
            is TIMImageElem -> "[图片]"
            else -> "[消息]"
        }
    }

    private fun TIMUserProfile.customString(key: String): String =
            customInfo?.get(key)?.let { String(it) } ?: ""
}
