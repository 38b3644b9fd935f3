package com.tencent.dorlevel.im.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * One conversation of the chat list (item type 43): the peer's avatar and name, the last message
 * and its time, and the unread count (hidden at 0, "99+" above 99). A tap goes to the list's
 * click listener.
 */
class ChatItemBuilder : BaseItemBuilder<ChatData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ChatData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        holder.findView<SimpleDraweeView>(R.id.chat_item_avatar).setImageURI(data.avatar)
        holder.findView<TextView>(R.id.chat_item_name).text = data.name ?: data.identify
        holder.findView<TextView>(R.id.chat_item_summary).text = data.lastMessageSummary
        holder.findView<TextView>(R.id.chat_item_time).text = TimeUtils.getChatTimeStr(data.lastMessageTime)
        val unread = holder.findView<TextView>(R.id.chat_item_unread)
        if (data.unreadNum > 0) {
            unread.visibility = View.VISIBLE
            unread.text = if (data.unreadNum > 99) "99+" else data.unreadNum.toString()
        } else {
            unread.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            mOnViewClickListener?.onViewClick(it, data, holder.layoutPosition)
        }
    }
}
