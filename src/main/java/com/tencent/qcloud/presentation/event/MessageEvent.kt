/*
 * Listens for incoming IM SDK messages and rebroadcasts each one to java.util.Observable
 * observers. For one-to-one (C2C) messages it also adds the message to ChatAdapter, sends a report
 * through ReportManager2, and may raise the unread counter. onNewMessage pushes a single message
 * to the same observers without the C2C handling or the reporting.
 */
package com.tencent.qcloud.presentation.event

import android.text.TextUtils
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.attention.ChatUtils
import com.tencent.dorlevel.message.im.ChatAdapter
import com.tencent.dorlevel.navigation.attention.ImNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.reporting.send
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.Observable

object MessageEvent : Observable(), TIMMessageListener {

    override fun onNewMessages(list: MutableList<TIMMessage>): Boolean {
        for (message in list) {
            // Observable only notifies after setChanged, so skipping this call would silently drop
            // the broadcast.
            setChanged()
            notifyObservers(message)
            when (message.conversation.type) {
                TIMConversationType.Invalid -> {
                    LogUtil.debug("chat.MessageEvent", "invalid")
                }
                TIMConversationType.Group -> {
                    LogUtil.debug("chat.MessageEvent", "group")
                }
                TIMConversationType.System -> {
                    LogUtil.debug("chat.MessageEvent", "system")
                }
                TIMConversationType.C2C -> {
                    LogUtil.debug("chat.MessageEvent", "")
                    // The type string returned here picks which reporting branch runs below.
                    val msgType = ChatAdapter.addMessage(message)
                    if (msgType == "10000") {
                        // the message id is nested as JSON inside the "detail" field of the custom payload
                        val messageId = (message.getElement(0) as? TIMCustomElem)?.let {
                            // Invalid JSON or a missing detail field yields an empty message id
                            // instead of an exception, so the report is still sent.
                            val detail = try { JSONObject(String(it.data)).optString("detail") } catch (e: JSONException) { "" }
                            if (TextUtils.isEmpty(detail)) {
                                ""
                            } else {
                                try { JSONObject(detail).optString("message_id") } catch (e: JSONException) { "" }
                            }
                        } ?: ""

                        ReportManager2.send(pageId = "", actionType = "", subType = "", item = message.msgId, param1 = messageId, uidTo = message.sender)
                        LogUtil.debug("chat.MessageEvent", "messageId = $messageId")
                    } else {
                        // Other C2C types are reported with a flag taken from
                        // ChatAttentionUtil.isAttention for the sender.
                        val isAttention = ChatAttentionUtil.isAttention(message.sender)
                        ReportManager2.send(pageId = "", actionType = "",
                            subType = "", uidTo = message.sender, param3 = 1,
                            param4 = if (isAttention) "" else "")
                    }
                    // The unread counter grows by one per message, and only when
                    // ChatUtils.needAddUnReadNum allows it.
                    if (ChatUtils.needAddUnReadNum(message)) {
                        ImNavigator.UnreadStore.addUnreadNum(1L)
                    }
                }
            }
        }
        // Returning true tells the SDK the messages are consumed, so they are not passed on to
        // further listeners.
        return true
    }

    fun onNewMessage(message: TIMMessage) {
        setChanged()
        notifyObservers(message)
    }
}
