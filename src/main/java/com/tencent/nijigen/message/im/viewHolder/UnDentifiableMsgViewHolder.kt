/*
 * Shows a chat message whose type is not recognized as a white bubble holding a fixed localized
 * notice led by an icon. The base view holder supplies the item view and calls these hooks. This
 * class reacts to none of them beyond drawing: it does nothing on clicks or system-message layout,
 * and supplies null menu data.
 */
package com.tencent.nijigen.message.im.viewHolder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.imsdk.TIMMessage
import com.tencent.nijigen.R
import com.tencent.nijigen.im.utils.SpannaleStringUtils

class UnDentifiableMsgViewHolder (itemView: View) : BaseMsgViewHolder(itemView) {
    companion object {
        const val VIEW_TYPE_OF_UNDENTIFIABLE_MSG_ITEM = 0x00003
    }

    override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
        bubbleView.setBackgroundResource(R.drawable.shape_chat_white_bubble_bg)
    }

    override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
        val sourceText = bubbleView.findViewById<TextView>(R.id.chat_msg_undentifiable_item)

        /* "[/icon]" 占位文本会被替换为图标 */
        val undentifiableSpan = SpannableStringBuilder("[/icon]" + itemView.resources.getString(R.string.chat_undentifiable_msg_text))
        // The span runs from 0 to the length of the "[/icon]" marker, 7, so only the marker
        // characters become the icon. It is drawn square, since both sides use the same dimension.
        SpannaleStringUtils.setImageSpan(undentifiableSpan
                , 0
                , "[/icon]".length
                , R.drawable.chat_item_undentifiable_icon
                , itemView.resources.getDimensionPixelSize(R.dimen.chat_item_icon_size)
                , itemView.resources.getDimensionPixelSize(R.dimen.chat_item_icon_size))
        sourceText.text = undentifiableSpan
    }

    override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) { }

    override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) { }

    override fun getMessageMenuData(msg: TIMMessage): Array<String?>? = null
}
