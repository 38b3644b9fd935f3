/*
 * Routes taps and long presses on chat list rows. A tap on the row whose identify is the literal
 * "unAttentionIdentify" reports its unread count and opens the un-attention chat list, while a tap
 * on any other row opens a chat with that identify. A long press attaches a delete action whose
 * callback lowers the stored unread total and posts a ChatListEvent over RxBus.
 */
package com.tencent.dorlevel.msgCenter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.UnAttentionChatListActivity
import com.tencent.dorlevel.im.attention.ChatItemBinder
import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.dorlevel.message.im.ChatActivity
import com.tencent.dorlevel.navigation.attention.ImNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils

class ChatItemClickBehavior : BaseFeedBehavior<ChatData>() {

    companion object {
    }

    override fun onItemViewClick(view: View, data: ChatData, position: Int, activity: Activity) {
        // The aggregate row is told apart by its identify value alone, so a real chatter with that
        // exact identify would open the un-attention list instead of a chat.
        when (data.identify) {
            "unAttentionIdentify" -> {
                ReportManager2.sendReport(
                    pageId = "",
                    operModule = "",
                    ext1 = data.unreadNum.toString())
                toUnAttention(activity)
            }
            else -> {
                toAttentionChatter(activity, data)
            }
        }
    }

    private fun toAttentionChatter(activity: Activity, data: ChatData) {
        // An empty identify, which falls into the else branch above, is only logged, so neither
        // the chat screen nor the report is triggered.
        if (data.identify.isNotEmpty()) {
            ChatActivity.openChatActivity(
                activity,
                data.identify,
                data.name,
                data.medalId,
                data.medalIconUrl,
                data.medalDetailUrl
            )
            // The report is sent only after the chat is opened and, unlike the aggregate-row
            // report, carries the chatter's identify as toUin.
            ReportManager2.sendReport(
                pageId = "",
                operModule = "",
                toUin = data.identify,
                ext1 = data.unreadNum.toString())
        } else {
            LogUtil.debug(
                ClassNameUtils.getClassName(this), "open ChatActivity failed identify = ${data.identify}")
        }
    }

    private fun toUnAttention(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, UnAttentionChatListActivity::class.java)
        activity.startActivity(intent)
    }

    override fun onItemViewLongClick(view: View, data: ChatData, position: Int, activity: Activity) {

        LogUtil.debug(ClassNameUtils.getClassName(this), "position = $position  data = ${data.conversationExt}")
        // Rows with a negative position get no delete action.
        if (data.position >= 0) {
            ChatItemBinder.ChatInfoUpdater.bindDeleteAction(view, data) {
                LogUtil.debug(
                    ClassNameUtils.getClassName(this@ChatItemClickBehavior), "delete chat item at message tab list ")
                // The row's unread count is subtracted from the stored total before the event
                // carrying this row's position is posted.
                ImNavigator.UnreadStore.removeUnread(data.unreadNum)
                RxBus.instance.post(ChatListEvent(false, data.position))
            }
        }
    }
}
