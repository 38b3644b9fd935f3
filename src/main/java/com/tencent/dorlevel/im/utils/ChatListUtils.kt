package com.tencent.dorlevel.im.utils

import android.text.TextUtils
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.ext.message.TIMConversationExt
import com.tencent.imsdk.ext.message.TIMManagerExt
import com.tencent.dorlevel.im.ChatListFragment
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.im.chat.ConversationAdapter
import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.dorlevel.im.conversation.ConversationUtils
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.toStringExt
import com.tencent.dorlevel.view.data.UserData
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.Charsets

/**
 * Helpers that keep the conversation list adapter in step with incoming messages and profile
 * lookups. A null adapter or a null data list turns every method into a no-op.
 */
public object ChatListUtils {
    private val TAG: String = "ChatListUtils"

    /**
     * Merges an incoming C2C message into the list. A conversation not yet listed is inserted at
     * index 0. A listed one takes the new time, summary, state and unread count, then moves to the
     * top.
     */
    public fun refreshC2CMsgAttention(adapter: ConversationAdapter<ChatData>?, chatData: ChatData): Unit {
        var result: ChatData? = null
        var list: List<ChatData>? = adapter?.mData
        if ((list != null)) {
            if (list.isEmpty()) {
                if ((adapter != null)) {
                    adapter.insertAdapterData(0, chatData)
                }
            } else {
                var iterator: Iterator<ChatData> = list.iterator()
                while (iterator.hasNext()) {
                    var it: ChatData = iterator.next()

                    // Equality, not identity: the argument may be a fresh object for a listed
                    // conversation. The listed instance is the one updated and kept.
                    if (it == chatData) {
                        result = it
                        break
                    }
                }
                if (((result) == null)) {
                    if ((adapter != null)) {
                        adapter.insertAdapterData(0, chatData)
                    }
                } else {
                    if (((result) != null)) {
                        result.lastMessageTime = chatData.lastMessageTime
                    }
                    if (((result) != null)) {
                        result.lastMessageSummary = chatData.lastMessageSummary
                    }
                    if (((result) != null)) {
                        result.state = chatData.state
                    }
                    if (((result) != null)) {
                        result.unreadNum = chatData.unreadNum
                    }
                    notifyExistData(adapter, result)
                }
            }
        }
    }

    /**
     * A row already at index 0 only needs a change notification. Any other row is removed and
     * reinserted at 0 so the list shows the move.
     */
    private fun notifyExistData(adapter: ConversationAdapter<ChatData>?, result: ChatData): Unit {
        if ((adapter != null)) {
            var mData: List<ChatData>? = adapter.mData
            if ((mData != null)) {
                var indexOf: Int = mData.indexOf(result)
                if ((indexOf == 0)) {
                    adapter.notifyItemChanged(0)
                } else {
                    adapter.removeAdapterDataItem(result)
                    adapter.insertAdapterData(0, result)
                }
            }
        }
    }

    /**
     * Looks up a profile only for rows that still have no avatar, and returns null when nothing
     * was requested. The unattention row looks up lastUserIdentify, because its identify holds the
     * marker string.
     */
    public fun refreshNewMsg(chatData: ChatData, adapter: ConversationAdapter<ChatData>?): Disposable? {
        var userProfile: Observable<List<TIMUserProfile>>? = null
        var disposable: Disposable? = null
        if (chatData.avatar.isEmpty()) {
            var userIdentifyList: ArrayList<String> = ArrayList()
            if (chatData.identify == "unAttentionIdentify") {
                userIdentifyList.add(chatData.lastUserIdentify)
            } else {
                userIdentifyList.add(chatData.identify)
            }
            userProfile = ChatListUtils.getUserProfile(userIdentifyList)
            if ((userProfile != null)) {
                disposable = userProfile.subscribe(object : Consumer<List<TIMUserProfile>> {

                    override fun accept(list: List<TIMUserProfile>) {
                        var profile: TIMUserProfile? = list.firstOrNull()
                        if (profile != null) {
                            // The cache key must match the identifier that was looked up, so
                            // refreshListUserInfo can find the profile.
                            var str: String = (if (chatData.identify == "unAttentionIdentify") chatData.lastUserIdentify else chatData.identify)
                            ChatUserProfileCache.add(str, profile)
                            ChatListUtils.refreshListUserInfo(arrayListOf(chatData), adapter)
                        }
                    }
                })
            }
        }
        return disposable
    }

    /**
     * Loads the newest local message for each row flagged needLastMsg. A conversation with no
     * local message, or whose read fails, is removed as empty.
     */
    public fun refreshLastMsg(data: ArrayList<ChatData>, adapter: ConversationAdapter<ChatData>?): Unit {
        var result: ArrayList<ChatData> = ArrayList()
        for (obj: ChatData in data) {
            if (obj.needLastMsg) {
                result.add(obj)
            }
        }
        for (it in result) {
            var conversationExt: TIMConversationExt? = it.conversationExt
            if ((conversationExt != null)) {
                // Only one message is requested, and the first of the result is taken as the last
                // message.
                conversationExt.getLocalMessage(1, null, object : TIMValueCallBack<List<TIMMessage>> {

                    override fun onSuccess(list: List<TIMMessage>?) {
                        if (((list?.firstOrNull()) == null)) {
                            ChatListUtils.removeUnEffectiveMsg(adapter, it)
                        } else {
                            ChatListUtils.setLastMsg(it, list)
                            ChatListUtils.notifyItem(adapter, it)
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        ChatListUtils.removeUnEffectiveMsg(adapter, it)
                    }
                })
            }
        }
    }

    private fun removeUnEffectiveMsg(adapter: ConversationAdapter<ChatData>?, data: ChatData): Unit {
        var it: List<ChatData>? = adapter?.mData
        var indexOfData: Int? = (it?.indexOf(data))
        // The shared unattention row is never removed here. Deleting it would pass the marker
        // string as a conversation identifier.
        if ((((adapter != null) && (indexOfData != null)) && (indexOfData != -1) && data.identify != "unAttentionIdentify")) {
            adapter.removeAdapterDataItem(indexOfData, data)
            // The row leaves the adapter at once. Deleting the stored conversation and its
            // messages is posted to the worker handler.
            ThreadManager.subThreadHandler.post(
                    object : Runnable {
                        override fun run(): Unit {
                            TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(data.type, data.identify)
                        }
                    })
        }
    }

    /**
     * Fills name and avatar from ChatUserProfileCache for rows still missing an avatar. On a cache
     * miss setProfile gets null and changes nothing, but the row is still notified.
     */
    public fun refreshListUserInfo(data: ArrayList<ChatData>, adapter: ConversationAdapter<ChatData>?): Unit {
        var unAttentionData: ChatData? = null
        var result: ArrayList<ChatData> = ArrayList()
        for (item: ChatData in data) {
            if (item.avatar.isEmpty()) {
                result.add(item)
            }
        }
        var iterator: Iterator<ChatData> = result.iterator()
        while (iterator.hasNext()) {
            var it: ChatData = iterator.next()

            if (it.identify == "unAttentionIdentify") {
                unAttentionData = it
                ChatListUtils.setProfile(unAttentionData, ChatUserProfileCache.userMap[unAttentionData.lastUserIdentify])
            } else {
                unAttentionData = it
                ChatListUtils.setProfile(unAttentionData, ChatUserProfileCache.userMap.get(unAttentionData.identify))
            }
            ChatListUtils.notifyItem(adapter, it)
        }
    }

    private fun notifyItem(adapter: ConversationAdapter<ChatData>?, data: ChatData) {
        var mData: List<ChatData>? = (adapter?.mData)
        if (mData != null) {
            var index: Int = mData.indexOf(data)
            if (index >= 0) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Folds a message from an unfollowed user into the single shared C2C row, building that row
     * from this message if none exists. An existing row adopts the sender's conversation and
     * latest message.
     */
    public fun refreshC2CMsgUnAttention(adapter: ConversationAdapter<ChatData>?, data: ChatData): Unit {
        var mData: List<ChatData>? = (adapter?.mData)
        if (mData != null) {
            var result: ChatData? = mData.firstOrNull { it.identify == "unAttentionIdentify" && (it.type == TIMConversationType.C2C) }

            if (((result) == null)) {
                if ((adapter != null)) {
                    adapter.insertAdapterData(0, ConversationUtils.buildUnAttentionChatData(data, data.unreadNum, 1, 1))
                }
            } else {
                if (((result) != null)) {
                    result.lastMessageTime = data.lastMessageTime
                }
                if (((result) != null)) {
                    // Adds one per message, not data.unreadNum. Example: a row at 3 becomes 4, or
                    // stays 3 while that user's chat is open.
                    result.unreadNum = result.unreadNum + (if (ChatUtils.isChatting(data.identify)) 0 else 1)
                }
                var profile: TIMUserProfile? = ChatUserProfileCache.userMap.get(data.identify)
                // The nickname comes only from the cache and is empty when uncached. needRefresh
                // below is set exactly when the name ends up empty.
                var str: String = profile?.getNickName() ?: ""
                if (((result) != null)) {
                    result.lastUserName = str
                }
                if (((result) != null)) {
                    result.lastUserIdentify = data.identify
                }
                if (((result) != null)) {
                    result.conversation = data.conversation
                }
                if (((result) != null)) {
                    result.conversationExt = data.conversationExt
                }
                if (((result) != null)) {
                    result.lastMessageSummary = data.lastMessageSummary
                }
                if (((result) != null)) {
                    result.lastUserSummary = data.lastMessageSummary
                }
                if (((result) != null)) {
                    result.state = data.state
                }
                if (((result) != null)) {
                    result.needRefresh = result.lastUserName.isEmpty()
                }
                if (((result) != null)) {
                    // Makes refreshLastMsg reload the summary from the newly adopted conversation.
                    result.needLastMsg = true
                }
                if (((result) != null)) {
                    result.totalUnReadConversationNum = result.totalUnReadConversationNum + (if (ChatUtils.isChatting(data.identify)) 0 else 1)
                }
                // These medal fields belonged to the previous sender, so they are cleared rather
                // than shown for the new one.
                if (((result) != null)) {
                    result.medalIconUrl = ""
                }
                if (((result) != null)) {
                    result.medalDetailUrl = ""
                }
                notifyExistData(adapter, result)
            }
        }
    }

    /**
     * Wraps the callback lookup as an Observable. The request runs on the network scheduler, and
     * results arrive on the main thread. It emits one list and never completes. Null input returns
     * null.
     */
    public fun getUserProfile(userIdentifyList: ArrayList<String>?): Observable<List<TIMUserProfile>>? {
        var observable: Observable<List<TIMUserProfile>>? = null
        if ((userIdentifyList != null)) {
            observable = Observable.create(
                    object : ObservableOnSubscribe<List<TIMUserProfile>> {

                        override fun subscribe(emitter: ObservableEmitter<List<TIMUserProfile>>): Unit {
                            var callback: TIMValueCallBack<List<TIMUserProfile>> = (object : TIMValueCallBack<List<TIMUserProfile>> {

                                override fun onSuccess(p1: List<TIMUserProfile>): Unit {
                                    emitter.onNext(p1)
                                }

                                override fun onError(i: Int, s: String?): Unit {
                                    emitter.onError(ChatListFragment.ChatThrowable(i, s, null))
                                }
                            })

                            TIMFriendshipManager.getInstance().getUsersProfile(userIdentifyList, callback)
                        }
                    }
            ).subscribeOn(ThreadManager.Schedulers.network).observeOn(AndroidSchedulers.mainThread())
        }
        return observable
    }

    /**
     * Copies a profile onto a row, with the nickname falling back to the identifier when empty.
     * The unattention row only gets lastUserName; its avatar and name stay as they are. A null
     * profile changes nothing.
     */
    public fun setProfile(chatData: ChatData, profile: TIMUserProfile?): Unit {
        if ((profile != null)) {
            var nickName = profile.getNickName()
            if (TextUtils.isEmpty(nickName)) {
                nickName = profile.getIdentifier()
            }
            if (chatData.identify != "unAttentionIdentify") {
                chatData.avatar = profile.getFaceUrl()
                chatData.name = nickName
            } else {
                chatData.lastUserName = nickName
            }
            // Missing custom fields default to "0" for the official and VIP flags and to empty for
            // the medal strings. An exception is logged, later fields keep their old values, and
            // needRefresh is still cleared.
            try {
                var Tag_Profile_Custom_Offcial: ByteArray? = profile.getCustomInfo().get("Tag_Profile_Custom_Offcial")
                if (((Tag_Profile_Custom_Offcial) == null)) {
                    Tag_Profile_Custom_Offcial = "0".toByteArray(Charsets.UTF_8)
                }
                // True only when the field's text is exactly "1".
                chatData.public = String(Tag_Profile_Custom_Offcial, Charsets.UTF_8) == "1"
                var Tag_Profile_Custom_VipDaren: ByteArray? = profile.getCustomInfo().get("Tag_Profile_Custom_VipDaren")
                if (((Tag_Profile_Custom_VipDaren) == null)) {
                    Tag_Profile_Custom_VipDaren = "0".toByteArray(Charsets.UTF_8)
                }
                var vip: Int = String(Tag_Profile_Custom_VipDaren, Charsets.UTF_8).toIntOrDefault()
                chatData.talent = ((UserData.TALENT and vip) == 1) && ((vip and UserData.CERTIFICATION) == 2)
                var Tag_Profile_Custom_MedalID: ByteArray? = profile.getCustomInfo().get("Tag_Profile_Custom_MedalID")
                if (((Tag_Profile_Custom_MedalID) == null)) {
                    Tag_Profile_Custom_MedalID = "".toByteArray(Charsets.UTF_8)
                }
                chatData.medalId = String(Tag_Profile_Custom_MedalID, Charsets.UTF_8)
                var Tag_Profile_Custom_Medal: ByteArray? = profile.getCustomInfo().get("Tag_Profile_Custom_Medal")
                if (((Tag_Profile_Custom_Medal) == null)) {
                    Tag_Profile_Custom_Medal = "".toByteArray(Charsets.UTF_8)
                }
                chatData.medalIconUrl = String(Tag_Profile_Custom_Medal, Charsets.UTF_8)
                var Tag_Profile_Custom_MedalUrl: ByteArray? = profile.getCustomInfo().get("Tag_Profile_Custom_MedalUrl")
                if (((Tag_Profile_Custom_MedalUrl) == null)) {
                    Tag_Profile_Custom_MedalUrl = "".toByteArray(Charsets.UTF_8)
                }
                chatData.medalDetailUrl = String(Tag_Profile_Custom_MedalUrl, Charsets.UTF_8)
            } catch (e: Exception) {
                LogUtil.e(TAG, e.message)
            }
            chatData.needRefresh = false
        }
    }

    /**
     * Sets time, state and summary from the first message. needLastMsg is cleared first, even for
     * a null or empty list, so the row is not requested again.
     */
    public fun setLastMsg(data: ChatData, list: List<TIMMessage>?): Unit {
        data.needLastMsg = false
        if ((list != null)) {
            var message: TIMMessage? = list.firstOrNull()
            if ((message != null)) {
                data.lastMessageTime = message.timestamp()
                var status: TIMMessageStatus? = message.status()
                if ((status != null)) {
                    status = status
                } else {
                    // A message without a status is treated as sent.
                    status = TIMMessageStatus.SendSucc
                }
                data.state = status
                // Revoked or deleted messages show an empty summary.
                if ((data.state != TIMMessageStatus.HasRevoked) && (data.state != TIMMessageStatus.HasDeleted)) {
                    // Only the first element decides the summary. Element types other than custom,
                    // text and image keep the previous summary.
                    val element = message.getElement(0)
                    if (element is TIMCustomElem) {
                        // A payload that is not JSON keeps the previous summary.
                        try {
                            var chatBusinessMsg = JSONObject(String(element.data, Charsets.UTF_8))
                            var chatBusinessMsgType: String? = chatBusinessMsg.optString("msgType")
                            var chatBusinessMsgDetail = JSONObject(chatBusinessMsg.optString("detail")).optString("title")
                            if ((chatBusinessMsgType != null)) {
                                // Only msgType "10000" replaces the summary, using detail.title. Other
                                // custom types keep the previous one.
                                when (chatBusinessMsgType) {
                                    "10000" -> data.lastMessageSummary = chatBusinessMsgDetail
                                }
                            }
                        } catch (e: JSONException) {
                            LogUtil.e(TAG, e.message)
                        }
                    } else {
                        when (element.type) {
                            TIMElemType.Text -> {
                                var textElem: TIMTextElem? = (element as? TIMTextElem)
                                data.lastMessageSummary = textElem?.getText().toStringExt()
                            }
                            TIMElemType.Image -> data.lastMessageSummary = "[图片]"
                        }
                    }
                } else {
                    data.lastMessageSummary = ""
                }
            }
        }
    }
}
