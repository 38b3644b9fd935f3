package com.tencent.dorlevel.view.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.MsgEntranceData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Binds the message entrance row (layout mine_tab_msg_center): interactions, private chats and
 * system notices, each with its icon, its unread count (hidden at 0) and a click handed to the
 * list's OnViewClickListener with the entry's view (interact_item / chat_item / notice_item), which
 * opens the page. Each bind reports the row's exposure under [setPageId]'s page.
 */
class MsgEntranceBindHelper {

    private var pageId = ""
    private var interactIcon = 0
    private var chatIcon = 0
    private var noticeIcon = 0

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    fun setInteractIcon(resId: Int) {
        interactIcon = resId
    }

    fun setChatIcon(resId: Int) {
        chatIcon = resId
    }

    fun setNoticeIcon(resId: Int) {
        noticeIcon = resId
    }

    fun bindData(holder: LaputaViewHolder, data: MsgEntranceData, listener: OnViewClickListener?) {
        bindEntry(holder, data, listener, R.id.interact_item, R.id.interact_icon, interactIcon, R.id.interact_unread, data.interactUnReadNum)
        bindEntry(holder, data, listener, R.id.chat_item, R.id.chat_icon, chatIcon, R.id.chat_unread, data.chatUnReadNum)
        bindEntry(holder, data, listener, R.id.notice_item, R.id.notice_icon, noticeIcon, R.id.notice_unread, data.noticeUnReadNum)
        holder.findView<TextView>(R.id.notice_name).text = data.noticeItemName
        if (!data.isPlaceHolder) {
            ReportManager2.sendReport(pageId = pageId, operObjType = "3", retId = data.reportRetId)
        }
    }

    private fun bindEntry(holder: LaputaViewHolder, data: MsgEntranceData, listener: OnViewClickListener?,
                          itemId: Int, iconId: Int, iconRes: Int, unreadId: Int, unread: Long) {
        if (iconRes != 0) {
            holder.findView<ImageView>(iconId).setImageResource(iconRes)
        }
        holder.findView<TextView>(unreadId).apply {
            visibility = if (unread > 0) View.VISIBLE else View.GONE
            text = if (unread > 99) "99+" else unread.toString()
        }
        val item = holder.findView<View>(itemId)
        item.setOnClickListener { listener?.onViewClick(item, data, holder.layoutPosition) }
    }
}
