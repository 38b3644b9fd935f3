package com.tencent.qcloud.presentation.viewfeatures

import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.ext.message.TIMMessageDraft

/**
 * What the chat presenter tells its screen (ChatActivity.ChatViewImp).
 */
interface ChatView {
    fun showBlockedTip(show: Boolean)

    fun showDraft(draft: TIMMessageDraft)

    fun onReceiveMessage(message: TIMMessage)

    fun onSendMessage(message: TIMMessage)

    fun onMessageDataBack(success: Boolean, messages: List<TIMMessage>, isEnd: Boolean, isLoadMore: Boolean)

    fun onRemoveMessage(message: TIMMessage)

    fun onUserProfileUpdate(profile: TIMUserProfile, isSelf: Boolean)
}
