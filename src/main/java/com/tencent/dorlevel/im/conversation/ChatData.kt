/*
 * Holds one conversation-list row filled once from an IM conversation: peer, type, unread count,
 * profile, last message and attention flag. Rows are equal when peer and type match, and they sort
 * with the newest last message first.
 */
package com.tencent.dorlevel.im.conversation

import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.attention.ChatInfoUpdater
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.view.data.BaseData

open class ChatData(open var conversation: TIMConversation?) : BaseData(43), Comparable<Any> {

    companion object

    var attention = false

    var conversationExt: TIMConversation? = null
    var avatar: String = ""
    var lastMessageSummary: String = ""
    var lastUserIdentify: String = ""
    var lastUserName: String = ""
    var lastUserSummary: String = ""
    var lastMessageTime: Long = 0
    var unreadNum: Long = 0

    var needLastMsg = false
    var needRefresh = false
    var totalConversationNum = 0L
    var totalUnReadConversationNum = 0L

    /**
     * Defaults to the logged-in uid, and is overwritten by the conversation's peer when a
     * conversation is given.
     */
    var identify: String = AccountUtil.LoginState.getUid().toString()

    var type: TIMConversationType = TIMConversationType.C2C

    var state: TIMMessageStatus = TIMMessageStatus.SendSucc

    var publicFlag = true
    var talentFlag = true
    var medalDetailUrl: String = ""
    var medalIconUrl: String = ""
    var medalId: String = ""
    var name: String? = null

    init {
        refreshFromConversation()
    }


    /**
     * With a null conversation nothing runs and the defaults stay; otherwise the peer is the key
     * for the cached profile lookup.
     */
    private fun refreshFromConversation() {
        conversation?.let {
            identify = it.peer
            type = it.type
            conversationExt = it
            unreadNum = conversationExt?.unreadMessageNum ?: 0L
            ChatInfoUpdater.updateProfile(this, ChatUserProfileCache.userMap[identify])
            val lastMsg = conversationExt?.lastMsg
            ChatInfoUpdater.updateLastMsg(this, lastMsg)
            attention = checkAttention(identify)
        }
    }


    /**
     * The argument feeds only the first test; needLastMsg is read as it stands at call time.
     */
    private fun checkAttention(s: String): Boolean {
        return ChatAttentionUtil.isAttention(s) || needLastMsg
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals a plain ChatData.
        if (javaClass != other?.javaClass) return false

        other as ChatData

        if (identify != other.identify) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only the fields equals compares, so other fields can change without moving a row's
        // hash.
        var result = identify.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * 按最后一条消息时间降序
     */
    override fun compareTo(another: Any): Int {
        return if (another is ChatData) {
            // Reversed operands give descending order: this=100 and other=200 gives delta 100 and
            // returns 1, so the older row sorts after.
            val delta = another.lastMessageTime - lastMessageTime
            when {
                delta > 0 -> 1
                delta < 0 -> -1
                else -> 0
            }
        } else {
            // Non-ChatData values compare equal to any row.
            0
        }
    }

    /**
     * All three report hooks return fixed blank values for this row.
     */
    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    override fun getReportObjType(): String {
        return ""
    }
}
