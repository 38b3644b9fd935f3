package com.tencent.dorlevel.message.im.viewHolder

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.dorlevel.R
import com.tencent.dorlevel.im.chat.view.ChatRichTextView
import com.tencent.dorlevel.im.utils.ChatAttentionUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.ToastUtil

/**
 * Binds plain text messages; only the message's first element is read, both for display and for
 * copying.
 */
class TextMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE_OF_TEXT_MSG_ITEM = 0x00001
    }

    override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
        // The selected state picks the _selected drawable; own messages get the blue bubble,
        // others the white one.
        if (mIsMsgSelected) {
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

    override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
        // If the first element is not a TIMTextElem, nothing is set, so the view keeps whatever
        // text it last showed.
        val textElem = msg.getElement(0) as? TIMTextElem
        textElem?.run {
            val textMsg = bubbleView.findViewById<ChatRichTextView>(R.id.chat_msg_text_item)

            /* 先设置普通文本，再交给富文本处理 */
            textMsg.text = text

            textMsg.setRichText(text)
        }
    }

    override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) { }

    override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) { }

    /**
     * These labels are matched by string in onMsgMenuItemClick, so both places must use the same
     * resources.
     */
    override fun getMessageMenuData(msg: TIMMessage): Array<String?>? {
        return arrayOf(itemView.context.resources.getString(R.string.custom_menu_item_copy)
                , itemView.context.resources.getString(R.string.custom_menu_item_delete))
    }

    override fun onMsgMenuItemClick(position: Int, content: String) {
       // Only copy is handled here; any other label, including delete, does nothing in this
       // method.
       if (content == itemView.context.resources.getString(R.string.custom_menu_item_copy)) {
           // With no bound message, nothing is copied, toasted or reported.
           mBindMsg?.run {
               val textElem = getElement(0) as? TIMTextElem
               val clip = ContextUtil.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
               if (null != clip) clip.text = textElem?.text
               ToastUtil.show(itemView.context, "已复制")

               /* 上报复制操作，附带是否关注对方 */
               var isRed = ""
               conversation.peer.let { account ->
                   isRed = if (ChatAttentionUtil.isAttention(account)) {
                       "1"
                   } else {
                       ""
                   }

                   ReportManager.reportBizData("169"
                           , null
                           , null
                           , null
                           , "2"
                           , "29577"
                           , "1"
                           , null
                           , null
                           , "2"
                           , null
                           , null
                           , null
                           , null
                           , account
                           , 0L
                           , null
                           , 0
                           , null
                           , null
                           , isRed)
               }
           }
       }
    }

}
