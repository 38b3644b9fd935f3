/*
 * Runs one IM chat screen: it opens the conversation with the peer named by identify, loads
 * history, both user profiles and the peer's block state, and pushes each result into the
 * ChatView. start() registers this object with MessageEventObservable and subscribes to ChatEvent
 * on the RxBus; stop() undoes both and clears the chatting conversation in ChatUtils, so the two
 * calls must be paired. Sent and received messages come back through update(), which filters them
 * by peer and type, hands them to the view and marks the conversation read. Resend, delete and
 * block each ask for confirmation in a dialog on the current activity before calling the IM SDK,
 * and the isInBlackList flag links the blacklist calls to sendMessage.
 */
package com.tencent.dorlevel.im.chat.controller

import android.content.Context
import android.util.Log
import com.tencent.caster.lib.StringOptimizer
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.message.TIMMessageDraft
import com.tencent.imsdk.friendship.TIMFriend
import com.tencent.imsdk.friendship.TIMFriendResult
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.attention.ChatUtils
import com.tencent.dorlevel.im.chat.event.ChatEvent
import com.tencent.dorlevel.msgCenter.DeleteChatMessageEvent
import com.tencent.dorlevel.msgCenter.SetChatNumEvent
import com.tencent.dorlevel.navigation.attention.ImNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.widget.ChatConfirmAgainDialog
import com.tencent.dorlevel.wns.protocols.community.SRegisterUserReq
import com.tencent.dorlevel.wns.protocols.community.SRegisterUserRsp
import com.tencent.chat.message.event.MessageEventObservable
import com.tencent.qcloud.presentation.viewfeatures.ChatView
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so it can be registered with MessageEventObservable; source is
 * only passed on as the module field of the send reports.
 */
class ChatPresenter(private val view: ChatView, val identify: String, type: TIMConversationType, val source: Int) : Observer {

    companion object {
        private const val TAG = "chat.ChatPresenter"
    }

    /**
     * Fetched once in init for the given type and identify; loading, sending, drafts and read
     * marks all go through this one conversation.
     */
    private val conversation: TIMConversation

    /**
     * True while a getMessage request is in flight and reset in both of its callbacks; a
     * loadMessages call made meanwhile is dropped, not queued.
     */
    private var gettingMessage = false

    /**
     * Set true by the blacklist query in start() or by addToBlackList, and false only after
     * delFromBlackList succeeds; sendMessage reads it.
     */
    var isInBlackList = false

    /**
     * Read only inside start(), so setFromUnAttention has to be called before start() to have any
     * effect.
     */
    private var fromUnAttention = false

    /**
     * Holds the RxBus subscription made in start(); stop() uses clear() rather than dispose(), so
     * a later start() can add to it again.
     */
    private val compositeDisposable: CompositeDisposable

    init {
        conversation = TIMManager.getInstance().getConversation(type, identify)
        compositeDisposable = CompositeDisposable()
    }

    /**
     * 开始监听消息
     */
    fun start() {
        MessageEventObservable.addObserver(this)

        // Events are observed on the main thread because the handlers show dialogs and update the
        // view.
        compositeDisposable.add(RxBus.toFlowable(ChatEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ChatEvent> { this.handleChatEvent(it) }))

        loadUserProfile()
        // A null anchor asks for the newest page, which the callback reports with isLoadMore
        // false.
        loadMessages(null)

        // Builds the list of blocked identifiers and looks for the peer; a failed query is ignored
        // and leaves isInBlackList false.
        TIMFriendshipManager.getInstance().getBlackList(object : TIMValueCallBack<List<TIMFriend>> {
            override fun onSuccess(timFriends: List<TIMFriend>?) {
                if (timFriends != null) {
                    val blackList = ArrayList<String>(timFriends.size)
                    for (friend in timFriends) {
                        blackList.add(friend.identifier)
                    }
                    if (blackList.contains(identify)) {
                        isInBlackList = true
                        view.showBlockedTip(true)
                    }
                }
            }

            override fun onError(i: Int, s: String?) {

            }
        })

        if (conversation.hasDraft()) {
            view.showDraft(conversation.draft)
        }

        // The unread count is taken before markMessagesRead below clears it, so both
        // ImNavigator.totalUnread and the event below carry the count from before the screen was
        // opened.
        val totalUnread = conversation.unreadMessageNum
        ImNavigator.totalUnread = totalUnread

        //当前总未读数量
        val strBuilder = StringOptimizer.obtainStringBuilder()
                .append("CHAT_UNREAD_CHANGE : ")
                .append(ImNavigator.totalUnread)
        StringOptimizer.recycleStringBuilder(strBuilder)
        LogUtil.debug(TAG, strBuilder.toString())

        markMessagesRead()

        //从未关注跳入
        if (fromUnAttention) {
            // Only when entered from the unfollowed list; for example, with 5 unread messages this
            // posts SetChatNumEvent(2, identify, 5).
            RxBus.post(SetChatNumEvent(2, identify, totalUnread))
        }

        // Here the newer code told the messages tab this conversation's unread count
        // (msgCenter.MessageTabFragment.setUnreadNumber(identify, unread)); that tab exists in neither tree.

        ChatUtils.setChattingConversation(conversation)
    }

    /**
     * 停止监听消息
     */
    fun stop() {
        MessageEventObservable.deleteObserver(this)
        // Clearing the disposable stops ChatEvent delivery, so resend, delete and load-more events
        // are ignored until the next start().
        compositeDisposable.clear()

        ChatUtils.setChattingConversation(null)
    }

    private fun handleChatEvent(chatEvent: ChatEvent) {
        // Type 1 resends, 2 deletes and 3 loads an older page using the event's message as the
        // anchor; any other type is ignored.
        when (chatEvent.type) {
            1 -> {
                //重新发送消息
                LogUtil.info(TAG, "receive resend message event.")
                confirmResend(chatEvent.message)
            }
            2 -> {
                //删除消息
                LogUtil.info(TAG, "receive resend message event.")
                confirmDelete(chatEvent.message)
            }
            3 -> {
                //加载更多消息
                LogUtil.info(TAG, "receive load more message event.")
                loadMessages(chatEvent.message)
            }
        }
    }

    /**
     * 获取自己和对方的Profile
     */
    private fun loadUserProfile() {
        //自己
        TIMFriendshipManager.getInstance().getSelfProfile(object : TIMValueCallBack<TIMUserProfile> {
            override fun onSuccess(result: TIMUserProfile) {
                val logBulider = StringOptimizer.obtainStringBuilder()
                        .append("get user profile success. identifier = ").append(result.identifier)
                        .append(", nickName = ").append(result.nickName)
                        .append(", faceUrl = ").append(result.faceUrl)
                StringOptimizer.recycleStringBuilder(logBulider)
                LogUtil.debug(TAG, logBulider.toString())

                // The second argument tells the view whether the profile is the user's own (true
                // here) or the peer's (false in the request below).
                view.onUserProfileUpdate(result, true)
            }

            override fun onError(code: Int, desc: String) {
                val logBulider = StringOptimizer.obtainStringBuilder()
                        .append("get user profile failed. code = ").append(code)
                        .append(", desc = ").append(desc)
                StringOptimizer.recycleStringBuilder(logBulider)
                LogUtil.error(TAG, logBulider.toString())
            }
        })

        //对方
        TIMFriendshipManager.getInstance().getUsersProfile(listOf(identify), false,
                object : TIMValueCallBack<List<TIMUserProfile>> {
            override fun onSuccess(result: List<TIMUserProfile>) {
                val logBulider = StringOptimizer.obtainStringBuilder()
                        .append("get user profile success. result.size = ").append(result.size)
                StringOptimizer.recycleStringBuilder(logBulider)
                LogUtil.debug(TAG, logBulider.toString())

                // Only the first profile whose identifier equals the peer's is shown and cached;
                // if none matches, the view gets no update.
                for (userProfile in result) {
                    if (userProfile.identifier == identify) {
                        view.onUserProfileUpdate(userProfile, false)
                        ChatUserProfileCache.add(userProfile.identifier, userProfile)
                        break
                    }
                }
            }

            override fun onError(code: Int, desc: String) {
                val logBulider = StringOptimizer.obtainStringBuilder()
                        .append("get user profile failed. code = ").append(code)
                        .append(", desc = ").append(desc)
                StringOptimizer.recycleStringBuilder(logBulider)
                LogUtil.error(TAG, logBulider.toString())
                // The code treats 40002 as an unregistered user: it sends a registerUser request
                // over Wns for the peer, with identify converted by toLongOrDefault, and on
                // success it calls loadUserProfile again, which fetches both profiles anew. A
                // failed registration is only logged.
                if (code == 40002) {
                    LogUtil.warn(TAG, "get user profile failed. because user hasn't register.")
                    // 注册IM用户
                    val registerUserReq = ToServiceMsg.build<SRegisterUserReq> {
                        setCmd("community.IMCloudMtServer.IMCloudMtObj/registerUser")
                        setRequestPacket(SRegisterUserReq().apply {
                            this.registerUid = identify.toLongOrDefault()
                        })
                    }
                    WnsClient.INSTANCE.sendWnsRequest(registerUserReq, SRegisterUserRsp::class.java)
                            .subscribe(Consumer<FromServiceMsg<SRegisterUserRsp>> {
                                LogUtil.debug(TAG, "register im user success")
                                loadUserProfile()
                            },
                                    Consumer<Throwable> {
                                        val errMsg = StringOptimizer.obtainStringBuilder()
                                                .append("register im user failed , errorMsg:")
                                                .append(it.message)
                                        StringOptimizer.recycleStringBuilder(errMsg)
                                        LogUtil.error(TAG, errMsg.toString())
                                    })
                }
            }
        })
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: TIMMessage) {

        // When not logged in, it calls login3 first and retries this same method on success; if
        // the login fails, a toast is shown and the message is not sent.
        if (!IMManager.isLogin()) {

            IMManager.login3(object:TIMCallBack{
                override fun onError(p0: Int, p1: String?) {
                    LogUtil.warn(TAG,"send message failed. because im login failed.")
                    ToastUtil2.show2(BaseApplicationLike.getBaseApplication().application,"")
                }

                override fun onSuccess() {
                    sendMessage(message)
                }
            })

        }else{

            //如果处于黑名单状态
            if (isInBlackList) {
                // The unblock request runs asynchronously and is not awaited, so the send below
                // starts before the blacklist change completes.
                delFromBlackList()
            }

            conversation.sendMessage(message, object : TIMValueCallBack<TIMMessage> {
                override fun onSuccess(msg: TIMMessage) {
                    LogUtil.debug(TAG, "send message success.")
                    // Dispatching lets all observers see the sent message, including this
                    // presenter's update(), which passes it to the view and marks the conversation
                    // read.
                    MessageEventObservable.dispatchMessage(msg)

                    // 上报数据
                    val isAttention = ChatAttentionUtil.isAttention(identify)
                    val photoType = if (message.getElement(0).type == TIMElemType.Image) "" else ""

                    ReportHelper.ReportSender.report(ReportManager2,"",function = "",dtEventId = "",module = source.toString(),dtPageId = "",photoAlbumType = photoType,
                            recommendReason = identify,cahceKey = if(isAttention)"" else "")
                }

                override fun onError(code: Int, errMsg: String) {
                    val logBuilder = StringOptimizer.obtainStringBuilder()
                            .append("send message failed. code=").append(code)
                            .append(", errMsg=").append(errMsg).append('.')
                    StringOptimizer.recycleStringBuilder(logBuilder)
                    LogUtil.debug(TAG, logBuilder.toString())

                    // The failed message is dispatched as well, so the view is notified of it
                    // through update() in the same way as a successful send.
                    MessageEventObservable.dispatchMessage(message)

                    // IM SDK 的错误码区间内才提示用户
                    if (120001 <= code && 130000 >= code) {
                        ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, errMsg)
                    }

                    //上报数据
                    val isAttention = ChatAttentionUtil.isAttention(identify)
                    val photoType = if (message.getElement(0).type == TIMElemType.Image) "" else ""

                    ReportHelper.ReportSender.report(ReportManager2,"",function = "",dtEventId = "",module = source.toString(),photoAlbumType = photoType,
                            recommendReason = identify,errorCode = code.toString(),cahceKey = if(isAttention)"" else "")
                }
            })

        }

    }

    /**
     * 确认重新发送
     */
    private fun confirmResend(message: TIMMessage) {
        // If there is no current activity reference, or the activity has been collected, no dialog
        // is shown and the request is dropped without any message.
        val activityCurrent = GlobalEventManager.currentActivityRef()
        if (activityCurrent != null) {
            val activity = activityCurrent.get()
            if (activity != null) {
                val dialog = ChatConfirmAgainDialog(activity as Context)
                dialog.setText(R.string.chat_resend_ensure, R.string.chat_confirm_negative_answer)
                dialog.setFirstButtonColor(R.color.chat_send_btn_text_color)
                dialog.listener = object : ChatConfirmAgainDialog.OnConfirmItemClickListener {
                    override fun onConfirmClick() {
                        // The old entry is taken out of the view first; sendMessage then
                        // dispatches the message again on success or failure, and it reaches the
                        // view through update().
                        view.onRemoveMessage(message)
                        sendMessage(message)
                    }

                    override fun onCancelClick() {

                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * 确认删除消息
     */
    private fun confirmDelete(message: TIMMessage) {
        val activityCurrent = GlobalEventManager.currentActivityRef()
        if (activityCurrent != null) {
            val activity = activityCurrent.get()
            if (activity != null) {
                val dialog = ChatConfirmAgainDialog(activity as Context)
                dialog.setText(R.string.chat_delete_msg_confirm_title,
                        R.string.chat_delete_msg_confirm_positive_answer,
                        R.string.chat_confirm_negative_answer)
                dialog.listener = object : ChatConfirmAgainDialog.OnConfirmItemClickListener {
                    override fun onConfirmClick() {
                        // The view entry is removed even if message.remove() then fails;
                        // DeleteChatMessageEvent is posted only when the local delete returns
                        // true.
                        view.onRemoveMessage(message)
                        if (message.remove()) {
                            val event = DeleteChatMessageEvent(identify)
                            RxBus.post(event)
                            LogUtil.debug(TAG, "delete msg success")
                        }
                    }

                    override fun onCancelClick() {

                    }
                }
                dialog.show()
            }
        }

    }

    /**
     * 从黑名单中去除
     */
    fun delFromBlackList() {
        // Errors are ignored, so isInBlackList stays true and the next sendMessage tries to
        // unblock the peer again.
        TIMFriendshipManager.getInstance().deleteBlackList(arrayListOf(identify), object : TIMValueCallBack<List<TIMFriendResult>> {
            override fun onSuccess(results: List<TIMFriendResult>?) {
                isInBlackList = false
                view.showBlockedTip(false)

                // 上报数据
                val isAttention = ChatAttentionUtil.isAttention(identify)
                val cacheKey = if(isAttention)"" else ""

                ReportHelper.ReportSender.report(ReportManager2,"",function = "",dtEventId = "",operation = "",recommendReason = identify,cahceKey = cacheKey)
            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    /**
     * 加入到黑名单中
     */
    fun addToBlackList() {
        val activityCurrent = GlobalEventManager.currentActivityRef()
        if (activityCurrent != null) {
            val activity = activityCurrent.get()
            if (activity != null) {
                val dialog = ChatConfirmAgainDialog(activity as Context)
                dialog.setText(R.string.chat_block_confirm_title,
                        R.string.chat_block_confirm_positive_answer,
                        R.string.chat_confirm_negative_answer)
                dialog.listener = object : ChatConfirmAgainDialog.OnConfirmItemClickListener {
                    override fun onConfirmClick() {
                        // The peer is blocked only after the user confirms; the flag and the tip
                        // change when the SDK call succeeds, and a failure leaves both unchanged.
                        TIMFriendshipManager.getInstance().addBlackList(arrayListOf(identify), object : TIMValueCallBack<List<TIMFriendResult>> {
                            override fun onSuccess(results: List<TIMFriendResult>?) {
                                isInBlackList = true
                                view.showBlockedTip(true)

                                // 上报数据
                                val isAttention = ChatAttentionUtil.isAttention(identify)
                                val cacheKey = if(isAttention)"" else ""

                                ReportHelper.ReportSender.report(ReportManager2,"",function = "",dtEventId = "",operation = "",recommendReason = identify,cahceKey = cacheKey)
                            }

                            override fun onError(code: Int, desc: String?) {

                            }
                        })
                    }

                    override fun onCancelClick() {

                    }
                }
                dialog.show()
            }
        }
    }

    override fun update(o: Observable, obj: Any?) {
        // A message is accepted only if both its peer and its conversation type match this
        // conversation, so a group and a C2C chat with the same peer id stay apart.
        if (o is MessageEventObservable && obj is TIMMessage) {
            val peer = obj.conversation.peer
            if (peer == conversation.peer) {
                val type = obj.conversation.type
                if (type == conversation.type) {
                    if (obj.isSelf) {
                        view.onSendMessage(obj)
                    } else {
                        view.onReceiveMessage(obj)
                    }
                    // Runs for every matching message, the user's own included, so an open chat
                    // never keeps an unread count.
                    markMessagesRead()
                }
            }
        }
    }

    /**
     * 获取消息
     */
    private fun loadMessages(message: TIMMessage?) {
        if (!gettingMessage) {
            gettingMessage = true

            // Pages hold 20 messages; passing an older message as the anchor fetches the page
            // before it.
            conversation.getMessage(20, message, object : TIMValueCallBack<List<TIMMessage>> {
                override fun onSuccess(list: List<TIMMessage>) {

                    val logBuilder = StringOptimizer.obtainStringBuilder()
                            .append("get message success. list.size = ").append(list.size)
                    StringOptimizer.recycleStringBuilder(logBuilder)
                    Log.d(TAG, logBuilder.toString())

                    gettingMessage = false

                    val isLoadMore = message!=null

                    // A short page means history is exhausted: 13 messages gives isNoMore true,
                    // while exactly 20 gives false even when nothing older exists, and the next
                    // request then returns an empty list.
                    val isNoMore = list.size < 20

                    view.onMessageDataBack(true, list, isNoMore, isLoadMore)
                }

                override fun onError(code: Int, s: String?) {

                    val logBuilder = StringOptimizer.obtainStringBuilder()
                            .append("get message error. errCode = ").append(code)
                            .append(", errMsg = ").append(s)
                    StringOptimizer.recycleStringBuilder(logBuilder)
                    Log.e(TAG, logBuilder.toString())

                    gettingMessage = false

                    val isLoadMore = message!=null

                    // On error the view gets an empty list with isNoMore false, so the user can
                    // try to load again.
                    view.onMessageDataBack(false, ArrayList(), false, isLoadMore)
                }
            })
        }
    }

    /**
     * 标记消息为已读
     */
    private fun markMessagesRead() {
        // The count is read before setReadMessage is called with a null anchor, so the report
        // below carries the number of messages that were unread before this call.
        val unreadMessageNum = conversation.unreadMessageNum
        conversation.setReadMessage(null, object : TIMCallBack {
            override fun onError(code: Int, s: String?) {

            }

            override fun onSuccess() {

            }
        })

        //IM消息未读清除上报
        val isAttention = ChatAttentionUtil.isAttention(identify)
        // unreadMessageNum is a Long and is narrowed with toInt() for the endTabNum field of the
        // report.
        ReportHelper.ReportSender.report(ReportManager2,"",function = "",dtEventId = "",endTabNum = unreadMessageNum.toInt(),recommendReason = identify, cahceKey = if(isAttention)"" else "")

    }

    /**
     * 设置是否从未关注列表进入
     */
    fun setFromUnAttention(b: Boolean) {
        this.fromUnAttention = b
    }

    /**
     * 保存草稿
     */
    fun saveDraft(draft: String?) {
        // The old draft is always cleared first, so passing null removes the draft; any non-null
        // text, even an empty string, is saved as a single text element.
        conversation.setDraft(null)

        if (draft != null) {
            val newDraft = TIMMessageDraft()
            val messageDraftElem = TIMTextElem()
            messageDraftElem.setText(draft)
            newDraft.addElem(messageDraftElem)
            conversation.setDraft(newDraft)
        }
    }

}
