package com.tencent.dorlevel.msgCenter

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam

/**
 * One conversation of the message tab (item type 43, layout item_chat): the peer's avatar and name, the last
 * message and its time, and the unread count (hidden at 0, "99+" above 99). A tap or a long press goes to
 * [ChatItemClickBehavior].
 */
class ChatItemViewHolder(itemView: View) : BaseFeedViewHolder<ChatData>(itemView) {

    override fun onBindData(data: ChatData?) {
        data ?: return
        findView<SimpleDraweeView>(R.id.chat_item_avatar).setImageURI(data.avatar)
        findView<TextView>(R.id.chat_item_name).text = data.name ?: data.identify
        findView<TextView>(R.id.chat_item_summary).text = data.lastMessageSummary
        findView<TextView>(R.id.chat_item_time).text = TimeUtils.getChatTimeStr(data.lastMessageTime)
        findView<TextView>(R.id.chat_item_unread).apply {
            visibility = if (data.unreadNum > 0) View.VISIBLE else View.GONE
            text = if (data.unreadNum > 99) "99+" else data.unreadNum.toString()
        }
    }

    override fun getExposureParam(): PvExposureParam? = null

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(ChatItemClickBehavior())
    }
}
