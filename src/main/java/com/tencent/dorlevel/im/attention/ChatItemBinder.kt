package com.tencent.dorlevel.im.attention

import android.view.View
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.im.UserProfileException
import com.tencent.dorlevel.im.chat.ConversationAdapter
import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.ConversationDeleteDialog
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.message.TIMManagerExt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Keeps the rows of a chat list in step with the IM service: profiles, new messages, deletes. */
class ChatItemBinder {

    object ChatInfoUpdater {

        /** Offers to delete the row's conversation; once deleted (with its messages), [onDeleted] runs. */
        fun bindDeleteAction(view: View, data: BaseData, onDeleted: () -> Unit) {
            val chat = data as? ChatData ?: return
            val dialog = ConversationDeleteDialog(view.context)
            dialog.setOnViewClickListener(object : ConversationDeleteDialog.OnViewClickListener {
                override fun onDelete() {
                    dialog.dismiss()
                    TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(chat.type, chat.identify)
                    onDeleted()
                }
            })
            dialog.show()
        }

        /** The IM profiles of [identifiers], on the main thread; a failure is a [UserProfileException]. */
        fun fetchUserProfiles(identifiers: List<String>): Observable<List<TIMUserProfile>>? {
            if (identifiers.isEmpty()) {
                return null
            }
            return Observable.create<List<TIMUserProfile>> { emitter ->
                TIMFriendshipManager.getInstance().getUsersProfile(identifiers, object : TIMValueCallBack<List<TIMUserProfile>> {
                    override fun onSuccess(profiles: List<TIMUserProfile>) {
                        emitter.onNext(profiles)
                        emitter.onComplete()
                    }

                    override fun onError(code: Int, desc: String?) {
                        emitter.onError(UserProfileException(code, desc))
                    }
                })
            }.subscribeOn(ThreadManager.Schedulers.network).observeOn(AndroidSchedulers.mainThread())
        }

        /** Names and avatars of [chats] from the profiles fetched so far; the rows shown are redrawn. */
        fun updateChatInfo(chats: List<ChatData>, adapter: ConversationAdapter<ChatData>?) {
            chats.forEach {
                com.tencent.dorlevel.im.attention.ChatInfoUpdater.updateProfile(it, ChatUserProfileCache.userMap[it.identify])
                val index = adapter?.getAdapterDataList()?.indexOf(it) ?: -1
                if (index >= 0) {
                    adapter?.notifyItemChanged(index)
                }
            }
        }

        /** A new message's conversation: its row takes the message and moves to the top, or a row is added there. */
        fun bindChatData(adapter: ConversationAdapter<ChatData>?, chat: ChatData) {
            adapter ?: return
            val listed = adapter.getAdapterDataList().firstOrNull { it == chat }
            if (listed == null) {
                adapter.insertAdapterData(0, chat)
                return
            }
            listed.lastMessageSummary = chat.lastMessageSummary
            listed.lastMessageTime = chat.lastMessageTime
            listed.lastUserIdentify = chat.lastUserIdentify
            listed.state = chat.state
            listed.unreadNum = chat.unreadNum
            adapter.removeAdapterDataItem(listed)
            adapter.insertAdapterData(0, listed)
        }

        /** Fetches the peer's profile when not known yet, then fills the row; null when known. */
        fun updateProfile(chat: ChatData, adapter: ConversationAdapter<ChatData>?): Disposable? {
            if (ChatUserProfileCache.userMap.containsKey(chat.identify)) {
                updateChatInfo(listOf(chat), adapter)
                return null
            }
            return fetchUserProfiles(listOf(chat.identify))?.subscribe({ profiles ->
                profiles.forEach { ChatUserProfileCache.add(it.identifier, it) }
                updateChatInfo(listOf(chat), adapter)
            }) {}
        }
    }
}
