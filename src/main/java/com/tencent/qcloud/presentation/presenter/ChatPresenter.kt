/*
 * Drives one IM chat screen: it binds to a single conversation, loads pages of history, sends,
 * resends and deletes messages, tracks whether the peer is blacklisted, keeps the draft, and
 * reports results to ChatView. Call start() before anything else, because it registers for
 * MessageEvent and ChatEvent, loads both profiles, the first page, the blacklist and the draft,
 * and marks messages read; stop() undoes those registrations. Sent and received messages both
 * travel through MessageEvent into update(), which filters them to this conversation before they
 * reach the view. isInBlackList is shared by the blacklist query, both send paths and the add and
 * remove calls, while isGetingMessage keeps history requests from overlapping.
 */
package com.tencent.qcloud.presentation.presenter

import android.util.Log

import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.message.TIMConversationExt
import com.tencent.imsdk.ext.message.TIMMessageDraft
import com.tencent.imsdk.ext.message.TIMMessageExt
import com.tencent.imsdk.ext.sns.TIMFriendResult
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.im.chat.event.ChatEvent
import com.tencent.dorlevel.im.utils.ChatAttentionUtil
import com.tencent.dorlevel.im.utils.ChatUtils
import com.tencent.dorlevel.msgCenter.SetChatNumEvent
import com.tencent.dorlevel.navigation.attentiontab.FollowTabConfig
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.widget.ChatConfirmAgainDialog
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.wns.protocols.community.SRegisterUserReq
import com.tencent.dorlevel.wns.protocols.community.SRegisterUserRsp
import com.tencent.qcloud.presentation.event.MessageEvent
import com.tencent.qcloud.presentation.viewfeatures.ChatView
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.Observable
import java.util.Observer

/**
 * 聊天界面逻辑类
 */
class ChatPresenter(private val view: ChatView, val identify: String, type: TIMConversationType, val source: Int): Observer {

    companion object {

        private const val TAG = "chat.ChatPresenter"

        /**
         * Page size for history requests, and also the threshold in getMessage: a page with fewer
         * than 20 messages means there are no older ones.
         */
        private const val GET_MESSAGE_NUM = 20 //获取消息数量
    }

    /**
     * Fetched once at construction from type and identify; sending, reading and draft handling all
     * go through this object or the conversationExt that wraps it.
     */
    private val conversation = TIMManager.getInstance().getConversation(type, identify) //会话
    private val conversationExt = TIMConversationExt(conversation)

    /**
     * Set before a history request and cleared in both callbacks; a request made while one is
     * running is dropped, not queued.
     */
    private var isGetingMessage = false //标记是否正在获取消息

    private val compositeDisposable = CompositeDisposable()

    /**
     * Mirrors whether the peer is in the user's blacklist; set by the query in start and by the
     * add and delete callbacks, and checked before sending so the peer is unblocked first.
     */
    var isInBlackList = false

    /**
     * 开启聊天，初始化数据
     */
    fun start() {
        // Registering lets update() receive every message passed to MessageEvent.onNewMessage,
        // including this presenter's own send results; stop() must remove it again.
        MessageEvent.addObserver(this)
        // Events are handled on the main thread because the handlers open dialogs and call the
        // view.
        compositeDisposable.add(RxBus.toFlowable(ChatEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> handleChatEvent(event)})

        getUserProfile()
        // A null anchor asks for the newest page, and getMessage then reports isReverse as false.
        getMessage(null)
        // Only a successful list that contains identify changes state; an error leaves
        // isInBlackList false.
        TIMFriendshipManagerExt.getInstance().getBlackList(object: TIMValueCallBack<MutableList<String>> {
            override fun onSuccess(list: MutableList<String>?) {
                if (list != null && list.contains(identify)) {
                    isInBlackList = true
                    view.showBlockedTip(true)
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
        if (conversationExt.hasDraft()) {
            view.showDraft(conversationExt.draft)
        }

        //设置已读消息
        val oldUnReadMsgNum = conversationExt.unreadMessageNum
        // The unread count is read before readMessages clears it, so the value subtracted and
        // posted is the count at opening: with 5 unread, deleteUnReadChat(5) runs and
        // SetChatNumEvent carries 5.
        FollowTabConfig.deleteUnReadChat(oldUnReadMsgNum)
        LogUtil.d(TAG, "CHAT_UNREAD_CHANGE : ${FollowTabConfig.getUnReadChat()}")
        readMessages()
        RxBus.post(SetChatNumEvent(2, identify, oldUnReadMsgNum))

        // Marks this conversation as the one being viewed; stop resets it to null.
        ChatUtils.setChattingConversation(conversation)
    }

    /**
     * 停止聊天
     */
    fun stop() {
        MessageEvent.deleteObserver(this)
        // clear disposes the ChatEvent subscription but keeps the container usable, so start can
        // subscribe again later.
        compositeDisposable.clear()

        ChatUtils.setChattingConversation(null)
    }

    /**
     * Type 1 resends, type 2 deletes, and type 3 loads an older page anchored at event.message;
     * any other type is ignored.
     */
    private fun handleChatEvent(event: ChatEvent) {
        when (event.type) {
            1 -> {
                LogUtil.i(TAG, "receive resend message event.")
                resendMessage(event.message)
            }
            2 -> {
                LogUtil.i(TAG, "receive resend message event.")
                deleteMessage(event.message)
            }
            3 -> {
                LogUtil.i(TAG, "receive load more message event.")
                getMessage(event.message)
            }
        }
    }

    /**
     * 获取用户资料
     */
    private fun getUserProfile() {
        // Two independent requests: the user's own profile goes to the view with the flag true,
        // the peer's with false.
        TIMFriendshipManager.getInstance().getSelfProfile(object : TIMValueCallBack<TIMUserProfile> {
            //成功
            override fun onSuccess(result: TIMUserProfile) {
                LogUtil.d(TAG, "get user profile success. identifier = ${result.identifier}, nickName = ${result.nickName}, faceUrl = ${result.faceUrl}")
                view.onUserProfileUpdate(result, true)
            }

            //失败
            override fun onError(code: Int, desc: String) {
                LogUtil.e(TAG, "get user profile failed. code = $code, desc = $desc")
            }
        })

        // Only the first profile whose identifier equals identify is used; it updates the view and
        // is stored in ChatUserProfileCache.userMap.
        TIMFriendshipManager.getInstance().getUsersProfile(listOf(identify), object : TIMValueCallBack<List<TIMUserProfile>> {
            override fun onSuccess(result: List<TIMUserProfile>) {
                LogUtil.d(TAG, "get user profile success. result.size = ${result.size}")
                for (userProfile in result) {
                    if (userProfile.identifier == identify) {
                        view.onUserProfileUpdate(userProfile, false)
                        ChatUserProfileCache.userMap[userProfile.identifier] = userProfile
                        break
                    }
                }
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.e(TAG, "get user profile failed. code = $code, desc = $desc")
                //40002用户未注册,自动提交资料
                if (code == 40002) {
                    LogUtil.w(TAG, "get user profile failed. because user hasn't register.")
                    // On code 40002 the peer is registered through a WNS request, and on success
                    // getUserProfile runs again, which repeats both profile requests; a failed
                    // registration is only logged.
                    val msg = ToServiceMsg.build {
                        cmd = "community.IMCloudMtServer.IMCloudMtObj/registerUser"

                        val request = SRegisterUserReq().apply {
                            registerUid = identify.toLongOrDefault()
                        }

                        requestPacket = request
                    }

                    WnsClient.INSTANCE.sendWnsRequest(msg, SRegisterUserRsp::class.java)
                    .subscribe(Consumer {
                        LogUtil.d(TAG, "register im user success")
                        getUserProfile()
                    }, Consumer {
                        LogUtil.e(TAG, "register im user failed , errorMsg:" + it.message)
                    })
                }
            }
        })
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: TIMMessage) {
        //检查im登录态
        if (!IMManager.isLogin()) {
            // Without a login the message is held until login succeeds, then sendMessage is called
            // again; if login fails the message is not sent and only a toast is shown.
            IMManager.login(object : TIMCallBack {
                override fun onSuccess() {
                    sendMessage(message)
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.w(TAG, "send message failed. because im login failed.")
                    ToastUtil.show(BaseApplicationLike.getBaseApplication().application, "登录态失效，请稍后重试")
                }
            })
        } else {
            // The unblock request is asynchronous and is not awaited, so the message is sent
            // whatever its outcome.
            if (isInBlackList) {
                delFromBlackList()
            }
            conversation.sendMessage(message, object : TIMValueCallBack<TIMMessage> {
                //发送消息回调
                override fun onError(code: Int, desc: String) {
                    LogUtil.d(TAG, "send message failed. code=$code, errMsg=" + desc + ".")
                    // A failed message is still posted to MessageEvent, so it reaches the view
                    // through update() like a sent one.
                    MessageEvent.onNewMessage(message)
                    // Only codes from 120001 to 130000, bounds included, show the SDK description
                    // as a toast; other failures are silent to the user.
                    if (code in 120001..130000) {
                        ToastUtil.show(BaseApplicationLike.gApplicationLike.application, desc)
                    }

                    val isAttention = ChatAttentionUtil.isAttention(identify)
                    // Failures report subType 40050 and successes 40049; s_titleid3 is "1" when
                    // the first element is an image and "2" otherwise, and s_fnum is "1" only when
                    // identify is followed.
                    ReportManager.reportBizData("169", operType = "4", subType = "40050",
                        s_source = source.toString(),
                        s_titleid3 = if (message.getElement(0).type == TIMElemType.Image) "1" else "2",
                        s_userid = identify,
                        s_errcode = code.toString(),
                        s_fnum = if (isAttention) "1" else "")
                }

                //发送消息成功
                override fun onSuccess(msg: TIMMessage) {
                    LogUtil.d(TAG, "send message success.")
                    MessageEvent.onNewMessage(msg)

                    val isAttention = ChatAttentionUtil.isAttention(identify)
                    ReportManager.reportBizData("169", operType = "4", subType = "40049",
                        s_source = source.toString(), s_titleid2 = "37",
                        s_userid = identify,
                        s_titleid3 = if (message.getElement(0).type == TIMElemType.Image) "1" else "2",
                        s_fnum = if (isAttention) "1" else "")

                }
            })
        }
    }

    /**
     * Sends through sendOnlineMessage on the same conversation; success needs no handling here,
     * and a failure posts the original message to MessageEvent.
     */
    fun sendOnlineMessage(message: TIMMessage) {
        if (isInBlackList) {
            delFromBlackList()
        }
        conversation.sendOnlineMessage(message, object : TIMValueCallBack<TIMMessage> {
            override fun onSuccess(msg: TIMMessage?) {
            }

            override fun onError(code: Int, errMsg: String) {
                MessageEvent.onNewMessage(message)
            }
        })
    }

    /**
     * 重新发送消息
     */
    private fun resendMessage(message: TIMMessage) {
        // The dialog needs the top activity; if there is none or its reference has been cleared,
        // nothing happens.
        GlobalEventManager.getTopActivity()?.get()?.let {
            ChatConfirmAgainDialog(it).apply {
                setText(R.string.chat_resend_ensure, R.string.chat_confirm_negative_answer)
                setFirstButtonColor(R.color.chat_send_btn_text_color)
                setListener(object: ChatConfirmAgainDialog.OnConfirmItemClickListener {

                    //确定对话框
                    override fun onConfirmClick() {
                        // The old copy leaves the view first; the send callbacks bring the message
                        // back through MessageEvent and update().
                        view.onRemoveMessage(message)
                        sendMessage(message)
                    }

                    //取消对话框
                    override fun onCancelClick() {

                    }
                })
                show()
            }
        }
    }

    /**
     * 删除消息
     */
    private fun deleteMessage(message: TIMMessage) {
        GlobalEventManager.getTopActivity()?.get()?.let {
            ChatConfirmAgainDialog(it).apply {
                setText(R.string.chat_delete_msg_confirm_title, R.string.chat_delete_msg_confirm_positive_answer, R.string.chat_confirm_negative_answer)
                setListener(object: ChatConfirmAgainDialog.OnConfirmItemClickListener {

                    //确定对话框
                    override fun onConfirmClick() {
                        // The message is removed from the view, then through TIMMessageExt.remove.
                        view.onRemoveMessage(message)
                        TIMMessageExt(message).remove()
                    }

                    //取消对话框
                    override fun onCancelClick() {

                    }
                })
                show()
            }
        }
    }

    /**
     * On success the flag and the tip are cleared and s_titleid "2" is reported; errors are
     * ignored, so the flag stays true and the next send tries again.
     */
    fun delFromBlackList() {
        TIMFriendshipManagerExt.getInstance().delBlackList(arrayListOf(identify), object : TIMValueCallBack<MutableList<TIMFriendResult>> {
            override fun onSuccess(results: MutableList<TIMFriendResult>?) {
                isInBlackList = false
                view.showBlockedTip(false)

                val isAttention = ChatAttentionUtil.isAttention(identify)
                ReportManager.reportBizData("169", operType = "2", subType = "29578", s_titleid = "2",
                    s_userid = identify,
                    s_fnum = if (isAttention) "1" else "")
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * Asks for confirmation before blocking; s_titleid "1" in the same report as delFromBlackList
     * separates blocking from unblocking.
     */
    fun addToBlackList() {
        GlobalEventManager.getTopActivity()?.get()?.let {
            ChatConfirmAgainDialog(it).apply {
                setText(R.string.chat_block_confirm_title, R.string.chat_block_confirm_positive_answer, R.string.chat_confirm_negative_answer)
                setListener(object: ChatConfirmAgainDialog.OnConfirmItemClickListener {

                    //确定对话框
                    override fun onConfirmClick() {
                        TIMFriendshipManagerExt.getInstance().addBlackList(arrayListOf(identify), object : TIMValueCallBack<MutableList<TIMFriendResult>> {
                            override fun onSuccess(results: MutableList<TIMFriendResult>?) {
                                isInBlackList = true
                                view.showBlockedTip(true)

                                val isAttention = ChatAttentionUtil.isAttention(identify)
                                ReportManager.reportBizData("169", operType = "2", subType = "29578", s_titleid = "1",
                                    s_userid = identify,
                                    s_fnum = if (isAttention) "1" else "")
                            }

                            override fun onError(code: Int, desc: String?) {
                            }
                        })
                    }

                    //取消对话框
                    override fun onCancelClick() {

                    }
                })
                show()
            }
        }
    }

    /**
     * Passes on only a TIMMessage from MessageEvent whose peer and conversation type both match;
     * isSelf chooses between onSendMessage and onReceiveMessage, and each shown message marks the
     * conversation read again.
     */
    override fun update(observable: Observable, data: Any?) {
        if (observable is MessageEvent && data is TIMMessage) {
            //如果是当前会话的消息刷新显示
            if (data.conversation.peer == conversation.peer) {
                if (data.conversation.type == conversation.type) {
                    if (data.isSelf) {
                        view.onSendMessage(data)
                    } else {
                        view.onReceiveMessage(data)
                    }
                    readMessages()
                }
            }
        }
    }

    /**
     * 获取消息
     */
    private fun getMessage(message: TIMMessage?) {
        if (!isGetingMessage) {
            isGetingMessage = true
            // A null message asks for the newest messages; otherwise the anchor sets where the
            // page starts.
            conversationExt.getMessage(GET_MESSAGE_NUM, message,
                    object : TIMValueCallBack<MutableList<TIMMessage>> {
                        override fun onSuccess(msgList: MutableList<TIMMessage>) {
                            Log.d(TAG, "get message success. list.size = ${msgList.size}")

                            isGetingMessage = false
                            // isReverse is true only for pages loaded through ChatEvent type 3,
                            // which pass an anchor.
                            val isReverse = message != null

                            //如果拉取到的消息数量小于请求数量，说明更前面已经没有消息，不再拉取
                            val isFinished = msgList.size < GET_MESSAGE_NUM
                            view.onMessageDataBack(true, msgList, isFinished, isReverse)
                        }

                        override fun onError(code: Int, desc: String?) {
                            Log.e(TAG, "get message error. errCode = $code, errMsg = $desc")

                            isGetingMessage = false
                            val isReverse = message != null
                            // On error the view gets an empty list with isFinished false, so more
                            // loading is not blocked.
                            view.onMessageDataBack(false, ArrayList<TIMMessage>(), false, isReverse)
                        }
                    })
        }
    }

    /**
     * 设置消息已读
     */
    private fun readMessages() {
        // The count is captured before setReadMessage(null, null) clears it, so the report carries
        // the number just read; since this runs for every shown message, the count is often 0.
        val unReadMsgNum = conversationExt.unreadMessageNum
        conversationExt.setReadMessage(null, null)

        val isAttention = ChatAttentionUtil.isAttention(identify)
        ReportManager.reportBizData("169", operType = "4", subType = "40056", s_userid = identify,
            count = unReadMsgNum.toInt(),
            s_fnum = if (isAttention) "1" else "")
    }

    fun saveDraft(context: String?) {
        // The old draft is always cleared first; a null argument leaves no draft, and a non-null
        // one is stored as a draft holding a single text element.
        conversationExt.draft = null
        context?.let {
            val newDraft = TIMMessageDraft()
            val elem = TIMTextElem()
            elem.text = it
            newDraft.addElem(elem)
            conversationExt.draft = newDraft
        }
    }
}
