package com.tencent.dorlevel.im.conversation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The chats with users the user does not follow, newest first, as the list shows them. */
class UnAttentionChatViewModel : ViewModel(), LifecycleObserver {
    val conversations = MutableLiveData<ArrayList<ChatData>>()
}
