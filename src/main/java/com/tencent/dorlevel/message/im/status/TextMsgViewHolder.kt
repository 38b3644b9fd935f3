package com.tencent.dorlevel.message.im.status

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.chat.view.ChatRichTextView
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.ToastUtil2

class TextMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {


  override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
    val elem = msg.getElement(0)
    if (elem is TIMTextElem) {
      val textView = bubbleView.findViewById<ChatRichTextView>(R.id.chat_msg_text_item)
      textView.text = elem.text
      textView.setRichText(elem.text)
    }
  }

  override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
    if (isSelectMode()) {
      if (msg.isSelf) {
        bubbleView.setBackgroundResource(R.drawable.shape_chat_blue_bubble_bg_selected)
      } else {
        bubbleView.setBackgroundResource(R.drawable.shape_chat_white_bubble_bg_selected)
      }
    } else {
      if (msg.isSelf) {
        bubbleView.setBackgroundResource(R.drawable.shape_chat_blue_bubble_bg)
      } else {
        bubbleView.setBackgroundResource(R.drawable.shape_chat_white_bubble_bg)
      }
    }
  }

  override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) {
    //no-op
  }

  override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) {

  }

  override fun getMessageMenuData(msg: TIMMessage): Array<String?>? {
    return arrayOf(itemView.context.resources.getString(R.string.custom_menu_item_copy), itemView.context.resources.getString(R.string.custom_menu_item_delete))
  }

  override fun onMsgMenuItemClick(position: Int, content: String) {
    val copyStr = itemView.context.resources.getString(R.string.custom_menu_item_copy)
    if (content == copyStr) {
      getCurrentMessage()?.let {
        val element = it.getElement(0) as? TIMTextElem
        val clipboard = ContextUtil.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.text = element?.text
        ToastUtil2.show2(itemView.context, "")

        val conversation = it.conversation
        val peerIdentity = conversation.peer
        val showAttention = ChatAttentionUtil.isAttention(peerIdentity)
        ReportHelper.ReportSender.report(
            ReportManager2,
            curChannelName = "",
            curEntranceId = "",
            curModuleId = "",
            curModuleName = "",
            curSpecialId = "",
            toBid = peerIdentity,
            operate = if (showAttention) "" else "")
      }
    }
  }
}
